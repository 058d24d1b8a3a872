/*
 * Lists payee accounts in a RecyclerView, each row showing payee name, account number and bank
 * name, with a phone icon and a delete icon. Row taps and delete-icon taps both go to one
 * OnItemClickListener, while the phone icon is handled here by starting a call through IntentUtils
 * with the bound item's phone. getItemViewType chooses between an empty-state layout and the
 * normal row layout, and onCreateViewHolder inflates to match. setData keeps the caller's list,
 * and removeData removes one row with an item-removed notification.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.FreightChargeBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectPayeeAdapter extends RecyclerView.Adapter<SelectPayeeAdapter.ViewHolder> {

    private OnItemClickListener mClickListener;
    private List<FreightChargeBean> listData = new ArrayList<>();
    private Typeface typefaceMedium;
    private String arrow = "";
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_EMPTY = 0;
    private Context mContext;
    private LayoutInflater mInflater;


    private String getDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat( "M月d日 HH:mm", Locale.CHINESE);
        return format.format(date);
    }

    public void removeData(int pos) {
        // The list set by setData must support remove; an out-of-range pos makes it throw.
        listData.remove(pos);
        notifyItemRemoved(pos);
    }

    public SelectPayeeAdapter(Context context) {

        mContext = context;

        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The choice depends only on list size, not on position, so whenever any item exists every
        // row is TYPE_ITEM.
        if (getItemCount() < 1) {
            return TYPE_EMPTY;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setData(List<FreightChargeBean> items) {
        listData = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_EMPTY) {
            // The empty layout is inflated from the parent's context instead of the stored
            // inflater, and gets no click listeners.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);

            // Uses the same holder class as item rows, so its constructor runs the same id lookups
            // against the empty layout.
            return new ViewHolder(view, typefaceMedium) {

            };
        } else {

            View view = mInflater.inflate(R.layout.item_select_payee, parent, false);
            final ViewHolder holder = new ViewHolder(view, typefaceMedium);
            holder.itemView.setOnClickListener(v -> {
                // Row taps and delete taps go to the same listener with the position read at click
                // time; the listener tells them apart by the view v.
                int adapterPosition = holder.getAdapterPosition();
                if (mClickListener != null)
                    mClickListener.onItemClick(adapterPosition, v, holder);

            });
            holder.ivDel.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (mClickListener != null)
                    mClickListener.onItemClick(adapterPosition, v, holder);

            });
            return holder;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public FreightChargeBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        FreightChargeBean rs = listData.get(position);
        holder.tvMsg.setText(rs.getPayeeName());
        holder.intro.setText(rs.getAccountNo());
        holder.companyName.setText(rs.getBankName());
        // A fresh listener is set on every bind so the call targets the item bound now; the lambda
        // captures rs, the bean for this position.
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty payee phone falls back to an empty string, so gotoCall is always
                // given a non-null number.
                String phone = "";
                if(rs.getPayeePhone() != null && rs.getPayeePhone().length() > 0){
                    phone = rs.getPayeePhone();
                }
                //拨打电话
                IntentUtils.gotoCall(mContext, phone);
            }
        });
    }

    public interface OnClickListener {
        void onClick(FreightChargeBean item);//回调方法
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView companyName;
        private TextView intro;
        private TextView companyAddress;
        private TextView remark;
        private TextView tvMsg;
        ImageView iv_phone;
        ImageView ivDel;


        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            companyName = (TextView) view.findViewById(R.id.company_name);
            intro = (TextView) view.findViewById(R.id.intro);
            companyAddress = (TextView) view.findViewById(R.id.company_address);
            remark = (TextView) view.findViewById(R.id.remark);

            tvMsg = (TextView) view.findViewById(R.id.tv_msg);
            // The payee name uses the app-wide font plus fake bold.
            tvMsg.setTypeface(BaseApplication.getFont());
            tvMsg.getPaint().setFakeBoldText(true);
            iv_phone = (ImageView) view.findViewById(R.id.iv_phone);
            ivDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }
}
