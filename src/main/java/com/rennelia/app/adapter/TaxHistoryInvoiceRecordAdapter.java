/*
 * Shows a paged list of invoice records in a RecyclerView, with one extra trailing row that is
 * either an empty-state view or a load-more footer. getItemCount reports the record count plus
 * one, and getItemViewType uses that count to choose the empty view when there are no records and
 * the footer for the last position. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills record rows or sets footer visibility from loadState. setData resets on
 * the first page and appends later pages, setLoadState switches the footer state, and both rebind
 * the whole list.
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
import com.rennelia.app.bean.TaxInvoiceRecordBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

public class TaxHistoryInvoiceRecordAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TaxInvoiceRecordBean> mItems = new ArrayList<>();
    /**
     * Public load-state codes that callers pass to setLoadState; the footer switch in
     * onBindViewHolder maps each one to a visibility combination.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    /**
     * View-type codes returned by getItemViewType; they share numeric values with the load states
     * but are matched separately.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_EMPTY = 0;
    private final int TYPE_FOOTER = 2;

    /**
     * Starts at 2, the value of LOADING_COMPLETE, so a fresh footer shows neither the spinner nor
     * the end marker.
     */
    private int loadState = 2;

    private OnItemClickListener mClickListener;

    private Activity context;

    private String arrow = "";

    private LayoutInflater mInflater;

    public TaxHistoryInvoiceRecordAdapter(Activity context) {
        this.context = context;
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        /**
         * 默认为正常载入item
         * 如果位于 列表结尾
         * 且 当前适配器的数量大于1（没有数据的时候也有一个no data item）
         * 则 列表结尾为foot
         * 当 列表中只有一个 item并且列表为空的时候则为 no data
         * */
        if (getItemCount() == 1) {
            // items为0 只有1（即最后一个 Footer） 为空
            return TYPE_EMPTY;
        }
        // With 3 records the count is 4, so positions 0 to 2 are TYPE_ITEM and position 3, where
        // position + 1 equals 4, is TYPE_FOOTER; the empty case is handled first because with no
        // records position 0 would otherwise become the footer.
        return (position + 1 == getItemCount()) ?   // 判断是否结尾
                TYPE_FOOTER :
                TYPE_ITEM;      // 默认item

    }

    /**
     * 根据 viewType 新建视图
     * <p>
     * 此处已实现显示三种视图状态
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //如果items没有数据，返回nodata视图
        if (viewType == TYPE_EMPTY) {
            // Used when mItems is empty; it takes the single slot that otherwise holds the footer,
            // so no footer appears until records exist.
            View view = mInflater.inflate(R.layout.view_empty, parent, false);
            return new EmptyHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_footer, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_list_tax_history_invoice_record, parent, false);
            final Holder holder = new Holder(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so it reflects insertions or removals since the row was
                    // bound; the holder is passed along too so the listener can reach its views.
                    int position = holder.getAdapterPosition();
                    if (mClickListener != null) {
                        mClickListener.onItemClick(position, v, holder);
                    }
                }
            });
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder class rather than the view type; EmptyHolder matches neither
        // branch and needs no binding.
        if (viewHolder instanceof Holder) {
            // Record holders only sit at positions 0 to mItems.size() - 1, because the last
            // position is always the footer, so this index stays inside the list.
            final TaxInvoiceRecordBean rs = mItems.get(position);
            Holder viewType = (Holder) viewHolder;
            // The amount follows a fixed label and yuan sign, printed in the value's own toString
            // form.
            viewType.dutyParagraph.setText("开票金额：￥" + rs.getInvoiceTotalMoney().toString());
            viewType.companyName.setText(rs.getDraweeName());
            viewType.deliveryAddress.setText(rs.getExpressAddress());
            viewType.deliveryName.setText(rs.getExpressName());
            viewType.deliveryPhone.setText(rs.getExpressPhone());
            viewType.tvInvoiceStatus.setText(rs.getFlowName());
            viewType.tvTime.setText(StrKit.friendlyTime(rs.getGmtCreate()));
            // An empty remark collapses the view with GONE so it takes no space; the VISIBLE
            // branch is needed because a recycled holder may have been hidden by an earlier
            // record.
            if(rs.getRemark().equals("")){
                viewType.remark.setVisibility(View.GONE);
            }else{
                viewType.remark.setVisibility(View.VISIBLE);
                viewType.remark.setText(rs.getRemark());
            }
            // Produces text like "company:number"; with no company the text is cleared so a
            // recycled row does not keep the previous record's value.
            if(rs.getExpressCompany().equals("")){
                viewType.tvExpress.setText("");
            }else{
                viewType.tvExpress.setText(rs.getExpressCompany() + ":" + rs.getExpressNo());
            }
        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) viewHolder;
            // Each state sets all three footer views, because a recycled footer holder keeps
            // whatever visibility the last state gave it; an unknown loadState leaves them
            // unchanged.
            switch (loadState) {
                case LOADING: // 正在加载
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE: // 加载完成
                    // INVISIBLE keeps the spinner and text taking up space, so the footer keeps
                    // the same height as in the loading state, unlike GONE in the end state.
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END: // 全部加载完毕
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void setData(List<TaxInvoiceRecordBean> list,int page) {
        // A null list empties the adapter whatever the page, leaving only the empty-state row.
        if (list == null) {
            mItems.clear();
            notifyDataSetChanged();
            return;
        }
        // Pages below 2 (first page or refresh) replace the list and later pages append, e.g. page
        // 1 with 10 records then page 2 with 10 gives 20 records plus the trailing row.
        if (page < 2) {
            mItems.clear();
        }
        mItems.addAll(list);
        // A full rebind is used because the last position, and with it which row is the footer,
        // moves when records are added.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The extra one is the trailing footer or empty-state slot that getItemViewType gives to
        // the last position.
        return mItems.size() + 1;
    }

    /**
     * Indexes records only; the footer position, mItems.size(), is outside this list.
     */
    public TaxInvoiceRecordBean getItem(int position) {
        return mItems.get(position);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        TextView dutyParagraph, companyName,deliveryAddress,deliveryName,deliveryPhone,tvInvoiceStatus,tvTime,remark,tvExpress;

        Holder(View itemView) {
            super(itemView);
            dutyParagraph = (TextView) itemView.findViewById(R.id.duty_paragraph);
            companyName = (TextView) itemView.findViewById(R.id.company_name);
            deliveryAddress = (TextView) itemView.findViewById(R.id.delivery_address);
            deliveryName = itemView.findViewById(R.id.delivery_name);
            deliveryPhone = itemView.findViewById(R.id.delivery_phone);
            tvInvoiceStatus = itemView.findViewById(R.id.tv_invoice_status);
            tvTime = itemView.findViewById(R.id.tv_time);
            remark = itemView.findViewById(R.id.remark);
            tvExpress = itemView.findViewById(R.id.tv_express);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mClickListener = onItemClickListener;
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;

        FootViewHolder(View itemView) {
            super(itemView);
            pbLoading = (ProgressBar)itemView.findViewById(R.id.pb_loading);
            tvLoading = (TextView)itemView.findViewById(R.id.tv_loading);
            llEnd = (LinearLayout)itemView.findViewById(R.id.ll_end);
        }
    }

    /**
     * Wraps the empty-state view; it has no fields because nothing in it is bound.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState 1.正在加载 2.加载完成 3.加载到底
     */
    public void  setLoadState(int loadState) {
        // Rebinds every row, not just the footer, to apply the new footer state.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

}
