/*
 * Shows wallet transaction records in a RecyclerView, one WalletBean per row with signed amount,
 * icon, time, remark and balance. Pages of records come in through setData, which clears on the
 * first page and appends later ones. A tap on a row hands that row's bean to the OnClickListener.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;
import com.rennelia.app.bean.WalletBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {

    private List<WalletBean> listData = new ArrayList<>();
    private Context mContext;
    private Typeface typefaceMedium;
    private Typeface typefaceNormal;
    private Typeface typefaceYmm;
    private LayoutInflater mInflater;
    private int primaryColor, grayColor;
    private OnClickListener mClickListener;

    public WalletAdapter(Context context) {
        mContext = context;
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        typefaceNormal = Typeface.createFromAsset(context.getAssets(), "fonts/sansn.ttf");
        // Positive amounts are coloured with the accent colour, and all other amounts with gray28.
        primaryColor = ContextCompat.getColor(context, R.color.colorAccent);
        grayColor = ContextCompat.getColor(context, R.color.gray28);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Formats as month and day without leading zeros plus 24-hour time, with the Chinese month and
     * day characters between them; a new formatter is made on each call.
     */
    private String getDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return format.format(date);
    }

    /**
     * 设置数据
     *
     * @param items 待设置数据
     */
    public void setData(List<WalletBean> items, int currentPage) {
        // Null clears everything; page 1 or lower replaces the list, and higher pages append. No
        // change notification is sent here, so the caller must refresh the view.
        if (items == null) {
            listData.clear();
            return;
        }
        if (currentPage < 2) {
            listData.clear();
        }

        listData.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_wallet, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium, typefaceNormal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION is skipped, which RecyclerView reports while a row is being removed
                // or before layout, so listData.get never receives -1.
                if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                    mClickListener.onClick(listData.get(position));
                }
            }
        });
        return holder;
    }

    /**
     * 点击事件
     *
     * @param itemClickListener 点击事件
     */
    public void setOnClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * 获取item
     *
     * @param position 位置
     * @return WalletBean
     */
    public WalletBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WalletBean item = listData.get(position);
        // compareTo ignores scale, so 0.00 counts as zero and takes the payment branch. A positive
        // 12.50 shows "+12.50" in the accent colour; a negative amount already carries its own
        // minus sign, so -3.00 shows "-3.00" in gray.
        if (item.getAmount().compareTo(BigDecimal.ZERO) > 0) {
            //收款
            holder.amount.setText("+" + item.getAmount());
            holder.amount.setTextColor(primaryColor);
            holder.ivQian.setImageResource(R.drawable.iv_shoukuan);
        } else {
            //付款
            holder.amount.setText("" + item.getAmount());
            holder.amount.setTextColor(grayColor);
            holder.ivQian.setImageResource(R.drawable.iv_fukuan);
        }
        holder.time.setText(getDate(item.getGmtCreate()));
        holder.remark.setText(item.getRemark());
        // The balance is written right after the 余额 label, with no separator.
        holder.balance.setText(String.format("余额%s", item.getBalance()));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time;
        private TextView amount;
        private TextView remark;
        private TextView balance;
        QMUIRadiusImageView ivQian;

        /**
         * Balance uses the normal asset font, while amount and remark use the medium one; the time
         * view keeps the layout's font.
         */
        public ViewHolder(View view, Typeface fontMedium, Typeface fontNormal) {
            super(view);
            balance = view.findViewById(R.id.balance);
            balance.setTypeface(fontNormal);
            amount = view.findViewById(R.id.amount);
            amount.setTypeface(fontMedium);
            remark = view.findViewById(R.id.remark);
            remark.setTypeface(fontMedium);
            ivQian = view.findViewById(R.id.iv_qian);
            time = view.findViewById(R.id.time);
        }
    }

    public interface OnClickListener {
        /**
         * 点击事件
         *
         * @param bean 被点击的数据
         */
        void onClick(WalletBean bean);
    }


}
