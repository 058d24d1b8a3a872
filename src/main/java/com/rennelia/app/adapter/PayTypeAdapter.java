/*
 * Shows payment types as a single-choice list of radio rows. A tap marks only that entry checked
 * in the beans, rebinds every row so the radio buttons match, then reports the chosen bean. The
 * check state lives in the beans themselves, so it survives recycling and rebinding.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.PayTypeBean;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<PayTypeBean> listData = new ArrayList<>();
    private Typeface typefaceMedium;
    private OnClickListener mClickListener;
    private Context mContext;

    public PayTypeAdapter(Context context) {
        this.mContext = context;
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null list clears the entries; otherwise the items are appended to what is already held.
     */
    public void setData(List<PayTypeBean> adsList, int page) {
        if (adsList == null) {
            listData.clear();
            notifyDataSetChanged();
            return;
        }
        listData.addAll(adsList);
        notifyDataSetChanged();
    }

    @Override
    public PayTypeAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_cash, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Ignores taps while the holder has no adapter position, such as during removal.
                if (pos == RecyclerView.NO_POSITION)
                    return;
                // Selection is updated before the listener runs, so the listener sees the new
                // check state on the beans.
                setStatus(holder, pos);
                if (mClickListener != null)
                    mClickListener.onClick(listData.get(pos));
            }
        });

        return holder;
    }

    /**
     * Walks the whole list with a counter, so exactly the entry at position is checked and all
     * others are cleared. Example: with 3 types and position 1, the flags become false, true,
     * false.
     */
    private void setStatus(ViewHolder v, int position) {
        int i = 0;
        for (PayTypeBean t : listData) {
            t.setCheck(i == position);
            i++;
        }
        // Rebinds every row, because the previously checked row may be anywhere in the list.
        notifyDataSetChanged();

    }


    public void setOnClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public PayTypeBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayTypeBean cash = listData.get(position);
        holder.remark.setText(cash.getIntro());
        // The radio state comes only from the bean, so it stays correct when holders are recycled.
        holder.check.setChecked(cash.isCheck());
        holder.title.setText(cash.getName());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title, remark;
        private RadioButton check;

        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            // Only the title uses the medium font loaded from assets.
            title.setTypeface(fontMedium);
            remark = (TextView) view.findViewById(R.id.remark);
            check = (RadioButton) view.findViewById(R.id.check);
        }
    }

    public interface OnClickListener {
        void onClick(PayTypeBean item);
    }
}
