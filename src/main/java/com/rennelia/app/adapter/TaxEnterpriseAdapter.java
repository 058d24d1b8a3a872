/*
 * Shows a paged list of tax enterprise records in a RecyclerView, with a load-more footer after
 * the last record, or a single empty view when there are none. getItemCount always reports one
 * extra row, and getItemViewType turns that row into the footer, or into the empty view when there
 * are no records. setData replaces or appends records by page number, and setLoadState switches
 * the footer between loading, idle and all-loaded; both refresh the whole list. Record rows
 * forward taps to one OnItemClickListener with their position, which equals the mItems index
 * because the footer comes last.
 */
package com.rennelia.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.TaxEnterpriseBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

public class TaxEnterpriseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mClickListener;


    /**
     * Footer states kept in loadState; they share numbers with the view types below but are
     * compared only with loadState.
     */
    public final int LOADING = 1;//正在加载
    public final int LOADING_COMPLETE = 2;//加载完成
    public final int LOADING_END = 3;//加载结束
    private final int TYPE_ITEM = 1;
    private final int TYPE_EMPTY = 0;
    private final int TYPE_FOOTER = 2;

    private List<TaxEnterpriseBean> mItems = new ArrayList<>();

    private LayoutInflater mInflater;
    private Activity context;
    /**
     * Starts idle, so the footer shows neither the spinner nor the end text until setLoadState
     * changes it.
     */
    private int loadState = LOADING_COMPLETE;

    private String arrow = "";

    public TaxEnterpriseAdapter(Activity context) {
        this.context = context;
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // A count of 1 means mItems is empty, so the only row is the empty view and no footer
        // appears; otherwise the last position is the footer, e.g. 10 records give a count of 11,
        // with positions 0 to 9 as records and position 10 as the footer.
        if (getItemCount() == 1) {
            return TYPE_EMPTY;
        } else if (position + 1 == getItemCount()) {//最后一项
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = mInflater.inflate(R.layout.view_empty, parent, false);
            return new TaxEnterpriseAdapter.EmptyHolder(view);
        } else if (viewType == TYPE_FOOTER){
            // The footer layout is inflated from the parent's context and gets no click listener.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_footer, parent, false);
            return new TaxEnterpriseAdapter.FootViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_list_tax_enterprise, parent, false);
            final Holder holder = new Holder(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This position is also the mItems index, since records fill positions 0 to
                    // size-1 and the footer follows them.
                    int adapterPosition = holder.getAdapterPosition();
                    if(mClickListener != null)
                        mClickListener.onItemClick(adapterPosition,v,holder);
                }
            });
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class; the empty holder matches neither branch and stays as
        // inflated.
        if (viewHolder instanceof Holder) {
            // Only positions below mItems.size() get a Holder, so this get stays in range.
            TaxEnterpriseBean bean =  mItems.get(position);
            Holder holder = (Holder) viewHolder;
            holder.dutyParagraph.setText("税号：" + bean.getTaxNo());
            holder.companyName.setText(bean.getCompanyName());
            holder.deliveryAddress.setText(bean.getDeliveryAddress());
            holder.tvContactName.setText(bean.getName());
            holder.tvContactPhone.setText(bean.getPhone());
            // StrKit.friendlyTime turns the creation time into the text shown.
            holder.tvTime.setText(StrKit.friendlyTime(bean.getGmtCreat()));
        }else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder holder = (FootViewHolder) viewHolder;
            // Loading shows spinner and text; complete makes them INVISIBLE, which keeps their
            // space so the footer height holds; end hides both with GONE and shows the end layout;
            // any other value leaves the views as last bound.
            switch (loadState) {
                case LOADING:
                    holder.pbLoading.setVisibility(View.VISIBLE);
                    holder.tvLoading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_COMPLETE:
                    holder.pbLoading.setVisibility(View.INVISIBLE);
                    holder.tvLoading.setVisibility(View.INVISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_END:
                    holder.pbLoading.setVisibility(View.GONE);
                    holder.tvLoading.setVisibility(View.GONE);
                    holder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    /**
     * 设置底部刷新VIEW
     *
     * @param loadState 1正在加载、2隐藏、3全部加载
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, not only the footer, so the footer picks up the new state.
        notifyDataSetChanged();
    }

    /**
     * A null list clears all items, notifies and returns. Page 0 or 1 replaces the items,
     * and later pages append. For example, page 1 with 10 items and then page 2 with 10 items
     * gives 20 items and 21 rows.
     */
    public void setData(List<TaxEnterpriseBean> items, int page) {
        if (items == null) {
            mItems.clear();
            notifyDataSetChanged();
            return;
        }
        // Any page below 2, including 0 or a negative value, starts over from an empty list.
        if (page < 2) {
            mItems.clear();
        }
        mItems.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, or the empty view when there are no records.
        return mItems.size() + 1;
    }

    public TaxEnterpriseBean getItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.mClickListener = itemClickListener;
    }

    /**
     * Record row; its views are looked up once here and refilled on every bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        TextView dutyParagraph;
        TextView companyName;
        TextView deliveryAddress;
        TextView tvContactName;
        TextView tvContactPhone;
        TextView tvTime;

        Holder(View itemView) {
            super(itemView);
            dutyParagraph = (TextView) itemView.findViewById(R.id.duty_paragraph);
            companyName = (TextView) itemView.findViewById(R.id.company_name);
            deliveryAddress = (TextView) itemView.findViewById(R.id.delivery_address);
            tvContactName = (TextView) itemView.findViewById(R.id.tv_contact_name);
            tvContactPhone = (TextView) itemView.findViewById(R.id.tv_contact_phone);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;

        FootViewHolder(View itemView) {
            super(itemView);

            pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
            tvLoading = (TextView) itemView.findViewById(R.id.tv_loading);
            llEnd = (LinearLayout) itemView.findViewById(R.id.ll_end);
        }

    }


    /**
     * Holds the empty-state layout; it needs no view lookups since nothing is bound into it.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);

        }
    }


}
