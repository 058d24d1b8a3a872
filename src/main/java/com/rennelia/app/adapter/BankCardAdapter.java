/*
 * Lists BankCardBean records as rows showing card number, account name, bank name and update time,
 * and passes a tapped row's bean to an optional listener. setData fills the adapter's own list
 * page by page: page numbers below 2 start over and later pages append, so callers must feed pages
 * in order. The click handler is attached once per holder when the holder is created. It resolves
 * the row from the holder's current position at tap time, so it stays correct after the holder is
 * reused for another row.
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
import com.rennelia.app.bean.BankCardBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.ViewHolder> {
    private List<BankCardBean> listData = new ArrayList<>();
    private LayoutInflater mInflater;

    private OnClickListener mClickListener;
    private Typeface typefaceMedium;
    private Context mContext;

    public BankCardAdapter(Context context) {
        mContext = context;
        this.typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        this.mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        // Builds a new formatter on each call, giving month and day plus a 24-hour time in the
        // Chinese locale; for example, 5 March at 14:07 becomes "3月5日 14:07".
        SimpleDateFormat formatter = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return formatter.format(date);
    }

    public void setData(List<BankCardBean> items, int page) {
        // A null list empties the adapter, whatever page number is given.
        if (items == null) {
            listData.clear();
            return;
        }

        // Example: page 1 with 10 items leaves 10, then page 2 with 10 more leaves 20; passing
        // page 1 again drops back to only the new items.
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
                // getAdapterPosition returns NO_POSITION when the holder is no longer tied to a
                // row, so the tap is dropped instead of indexing the list with -1.
                if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                    mClickListener.onClick(listData.get(position));
                }
            }
        });
        return holder;
    }

    public void setOnClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public BankCardBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BankCardBean bean = listData.get(position);

        holder.time.setText(getDate(bean.getGmtUpdate()));

        // The else branch matters because holders are reused: without it, a row with no bank name
        // would keep the text of the row bound before it.
        if (bean.getBankName() != null) {
            holder.remark.setText(bean.getBankName());
        } else {
            holder.remark.setText("");
        }
        String cardNo = bean.getCardNo();
        holder.no.setText(cardNo);

        holder.title.setText(bean.getAccountName());

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView no, title, remark, time;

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
        void onClick(BankCardBean bean);
    }

}
