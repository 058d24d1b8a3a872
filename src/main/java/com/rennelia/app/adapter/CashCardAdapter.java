/*
 * Lists BankCardBean cards as rows with a radio button and lets the user pick one card at a time.
 * The selection lives in each bean's check flag. A tap runs setStatus, which sets the flag on the
 * tapped bean, clears it on the rest and rebinds every row so the radio buttons follow the flags.
 * Only after that is the tapped bean handed to the OnClickListener. setData fills the list page by
 * page.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.BankCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类似单选的 Adapter
 */
public class CashCardAdapter extends RecyclerView.Adapter<CashCardAdapter.ViewHolder> {

    private OnClickListener mClickListener;
    private List<BankCardBean> listData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Loaded once from the app assets in the constructor and shared by the card number text of
     * every row.
     */
    private Typeface typefaceMedium;

    public CashCardAdapter(Context context) {
        this.mContext = context;
        typefaceMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/sansm.ttf");
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null list empties the adapter. A page below 2 replaces the contents and any higher page
     * appends, so page 1 with 10 cards then page 2 with 5 leaves 15. No notify call is made here,
     * so the caller has to refresh the view.
     */
    public void setData(List<BankCardBean> data, int page) {
        // 清除上拉加载的无数据情况
        if (data == null) {
            listData.clear();
            return;
        }
        if (page<2) {
            listData.clear();
        }
        listData.addAll(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_list_cash, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        holder.itemView.setOnClickListener(v -> {
            final int adapterPosition = holder.getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a row, for instance while it is
            // being removed, so the tap is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Runs before the listener so the bean it receives already has its check flag set.
            setStatus(holder, adapterPosition);
            if (mClickListener!= null) {
                mClickListener.onClick(listData.get(adapterPosition));
            }
        });
        return holder;
    }

    private void setStatus(ViewHolder v, int position) {
        int index = 0;
        for (BankCardBean bean : listData) {
            if (index == position) {
                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
            index++;
        }
        // Refreshes all rows because the card that was checked before may be anywhere in the list.
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public BankCardBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        BankCardBean bean = listData.get(position);
        if (bean.getBankName() != null) {
            viewHolder.remark.setText(bean.getBankName());
        } else {
            // Clears the text explicitly so a recycled row does not keep the bank name of the card
            // it showed before.
            viewHolder.remark.setText("");
        }
        viewHolder.check.setChecked(bean.isCheck());
        String cardNo = bean.getCardNo();
        viewHolder.title.setText(cardNo);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView remark;
        private RadioButton check;

        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.title.setTypeface(fontMedium);
            this.remark = (TextView) view.findViewById(R.id.remark);
            this.check = (RadioButton) view.findViewById(R.id.check);
        }

    }

    /**
     * 定义点击接口，通过回调的方式把点击的条目返回
     */
    public interface OnClickListener {
        void onClick(BankCardBean bean);
    }

}
