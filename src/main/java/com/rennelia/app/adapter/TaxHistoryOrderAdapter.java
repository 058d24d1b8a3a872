/*
 * Lists paged order history records in a RecyclerView with a trailing footer or empty-state row,
 * and keeps a checked flag per record for selection. getItemViewType picks empty, footer or record
 * from a count of records plus one; setData resets on the first page or appends, and setLoadState
 * switches the footer. The flag array is indexed by adapter position: setData replaces it with a
 * new all-false array, refresh installs a caller-built one, and each checkbox change writes its
 * slot and reports the position through OnCheckListener.
 */
package com.rennelia.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.OrderHistoryBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TaxHistoryOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mClickListener;


    private List<OrderHistoryBean> mItems = new ArrayList<>();
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    private final int TYPE_ITEM = 1;
    private final int TYPE_EMPTY = 0;
    private final int TYPE_FOOTER = 2;

    private int loadState = 2;

    private Activity context;
    private String arrow = "";
    /**
     * One checked flag per adapter position; setData sizes it to records plus one, so the footer
     * slot also has an entry.
     */
    private boolean[] flag;

    private LayoutInflater mInflater;

    public TaxHistoryOrderAdapter(Activity context) {
        this.context = context;
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With no records the only slot is the empty-state view, so no footer appears.
        if (getItemCount() == 1) {
            // items为0 只有1（即最后一个 Footer） 为空
            return TYPE_EMPTY;
        }
        // E.g. 5 records give a count of 6, so position 5 is the footer and positions 0 to 4 are
        // records.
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
        if (viewType == TYPE_EMPTY) {
            View view = mInflater.inflate(R.layout.view_empty, parent, false);
            return new EmptyHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_footer, parent, false);
            return new FootViewHolder(view);
        } else {
            // Record rows get no row-level click listener here; interaction goes through the
            // checkbox set up in onBindViewHolder.
            View view = mInflater.inflate(R.layout.item_list_tax_history_order, parent, false);
            final Holder holder = new Holder(view);
            return holder;
        }
    }

    /**
     * 绑定视图holder，根据 itemViewType来显示视图
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof Holder) {
            final OrderHistoryBean rs = mItems.get(position);
            Holder viewType = (Holder) viewHolder;
            viewType.tvOrderNo.setText("运单号：" + rs.getOrderNo());
            // Route text: start area, the arrow string loaded from resources, then end area, with
            // no spaces between them.
            viewType.tvName.setText(rs.getStartArea() + arrow + rs.getEndArea());
            // Truck attributes and handling type are joined with no separator.
            viewType.tvMsg.setText(rs.getTruckAttr() + rs.getHandType());
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            viewType.tvPayInfo.setText(rs.getMoneyInfo());
            // The old listener is removed first, otherwise setChecked on a recycled holder would
            // fire it and overwrite the flag and report for the position that holder showed
            // before.
            viewType.taxOrderSelect.setOnCheckedChangeListener(null);
            // Restores this position's stored state, so recycling never carries a check mark over
            // from another record.
            viewType.taxOrderSelect.setChecked(flag[position]);
            viewType.taxOrderSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The flag is updated before the callback runs, so the listener sees the array
                    // already holding the new state; position is the one captured at bind time.
                    flag[position] = isChecked;
                    if(isChecked){
                        // The state is passed as the string "true" or "false", not as a boolean.
                        mOnCheckListener.onCheck(position, "true");
                    }else{
                        mOnCheckListener.onCheck(position, "false");
                    }
                }
            });
            viewType.tvUserInfo.setText(rs.getDriverName() + " / " + rs.getDriverPhone());

        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) viewHolder;
            // Every state sets all three footer views because a recycled footer keeps its previous
            // visibility; LOADING_COMPLETE uses INVISIBLE so the footer keeps its height.
            switch (loadState) {
                case LOADING: // 正在加载
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE: // 加载完成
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

    public static class Holder extends RecyclerView.ViewHolder {

        TextView tvName, tvMsg,tvTime,tvPayInfo,tvUserInfo,tvOrderNo,tvCopyOrderNo;
        CheckBox taxOrderSelect;
        View buttonsLine;
        QMUIRoundButton rbCargoRefreshTop;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rbCargoRefreshTop =  (QMUIRoundButton) itemView.findViewById(R.id.cargo_refresh_top);
            // The shared app font and a synthetic bold are applied once per holder rather than on
            // each bind.
            tvName.setTypeface(BaseApplication.getFont());
            tvName.getPaint().setFakeBoldText(true);

            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPayInfo = itemView.findViewById(R.id.tv_pay_info);
            tvUserInfo = itemView.findViewById(R.id.tv_user_info);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvCopyOrderNo = itemView.findViewById(R.id.copy_order_no);
            taxOrderSelect = itemView.findViewById(R.id.tax_order_select);
        }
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

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public void setData(List<OrderHistoryBean> list, int page) {
        // A null list clears the records but leaves flag as it was; getItemCount then returns 1,
        // so only the empty view is bound and flag is not read.
        if (list == null) {
            mItems.clear();
            notifyDataSetChanged();
            return;
        }
        // Page numbers below 2 replace the list; later pages are appended.
        if (page < 2) {
            mItems.clear();
        }
        mItems.addAll(list);
        // Rebuilt after every page, so all check marks, earlier pages included, go back to
        // unchecked; e.g. 20 records give a 21-element array.
        flag = new boolean[mItems.size()+1];
        notifyDataSetChanged();
    }

    /**
     * The caller's array is used as given and needs an entry for every record position, or
     * flag[position] in onBindViewHolder goes out of range.
     */
    public void refresh(boolean[] flagTemp) {
        this.flag = flagTemp;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The extra one is the trailing footer or empty-state slot.
        return mItems.size() + 1;
    }

    public OrderHistoryBean getItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mClickListener = onItemClickListener;
    }

    public void setOnCheckListener(OnCheckListener checkListener) {
        mOnCheckListener = checkListener;
    }
    /**
     * Set through setOnCheckListener and called on every checkbox change of a bound record row.
     */
    private OnCheckListener mOnCheckListener;

    //订单中改变状态的回调
    public interface OnCheckListener {
        /**
         * position is the adapter position, which equals the record index because records start at
         * position 0.
         */
        void onCheck(int position, String checked);
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState 1.正在加载 2.加载完成 3.加载到底
     */
    public void  setLoadState(int loadState) {
        // Rebinds every row, which also reapplies each checkbox from flag.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

}
