/*
 * Lists fuel cards in a RecyclerView, one row per FuelCardBean. setData replaces or extends the
 * backing list by page number, onBindViewHolder writes the card number, name, remark and formatted
 * update time into each row, and a tap on a row hands that row's bean to the registered
 * OnClickListener. A medium typeface is loaded once in the constructor and applied to the card
 * number of every holder.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.FuelCardBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FuelCardAdapter extends RecyclerView.Adapter<FuelCardAdapter.ViewHolder> {
    private List<FuelCardBean> listData = new ArrayList<>();
    private Context mContext;
    private Typeface typefaceMedium;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;

    public FuelCardAdapter(Context context) {

        mContext = context;
        // The font file is read from assets once per adapter and shared by all holders, not loaded
        // again for each row.
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        // A new formatter is built on each call. Example: 5 March at 14:07 formats as "3月5日
        // 14:07", with no year and no zero padding on month or day.
        SimpleDateFormat sf = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return sf.format(date);
    }

    /**
     * Same paging rule as the other list adapters: page below 2 clears, then the items are
     * appended; null clears. This method does not notify the adapter, so the screen changes only
     * after a later notify call.
     */
    public void setData(List<FuelCardBean> items, int page) {
        if (items == null) {
            listData.clear();
            return;
        }
        if (page < 2) {
            listData.clear();
        }
        listData.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_fuel_card, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Skips clicks that land while the row is being removed or rebound, when the
                // position is NO_POSITION. This keeps listData.get from being called with -1.
                if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                    mClickListener.onClick(listData.get(position));
                }
            }
        });
        return holder;
    }


    public void setOnClickListener(OnClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public FuelCardBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FuelCardBean bean = listData.get(position);
        holder.time.setText(getDate(bean.getGmtUpdate()));
        // A null remark is set to an empty string so a reused holder does not keep the previous
        // row's remark.
        if (bean.getRemark() != null) {
            holder.remark.setText(bean.getRemark());
        } else {
            holder.remark.setText("");
        }
        holder.no.setText(bean.getCardNo());
        holder.title.setText(bean.getCardName());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView no;
        private TextView title;
        private TextView remark;
        private TextView time;

        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            no = (TextView) view.findViewById(R.id.card_no);
            no.setTypeface(fontMedium);
            title = (TextView) view.findViewById(R.id.title);
            remark = (TextView) view.findViewById(R.id.remark);
            time = (TextView) view.findViewById(R.id.time);
        }
    }

    public interface OnClickListener {
        void onClick(FuelCardBean item);
    }
}
