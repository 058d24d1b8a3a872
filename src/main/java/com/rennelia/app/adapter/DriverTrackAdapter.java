/*
 * Shows a paged list of driver track records in a RecyclerView, with one extra row after the
 * records. That extra row is an empty-state view when there are no records, and otherwise a footer
 * that shows the paging state. setData fills the record list and setLoadState switches the footer;
 * both trigger a full redraw. getItemViewType chooses the row kind from the item count,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills record rows or sets
 * footer visibility. Taps on record rows are forwarded to a registered OnItemClickListener with
 * the row's position, view and holder.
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
import com.rennelia.app.bean.DriverTrackBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DriverTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These three values are stored through setLoadState and read only by the footer switch in
     * onBindViewHolder. They overlap numerically with the TYPE_ constants, but the two sets are
     * never compared with each other.
     */
    public final int LOADING = 1;//正在加载中
    public final int LOADING_COMPLETE = 2;//加载完成(或加载失败)
    public final int LOADING_END = 3;//全部加载完成
    private final int TYPE_EMPTY = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    private List<DriverTrackBean> mItems = new ArrayList<>();
    private String arrow = "";
    private Activity context;
    private OnItemClickListener mClickListener;
    private LayoutInflater mInflater;
    /**
     * Starts at 2 (LOADING_COMPLETE), so a new footer hides its spinner and text while still
     * keeping its height.
     */
    private int loadState = 2;

    public DriverTrackAdapter(Activity context) {
        this.context = context;
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The count always includes one extra row. With no records the count is 1, so position 0
        // becomes the empty view. With 3 records the count is 4: positions 0–2 are items and
        // position 3 (position + 1 == 4) is the footer.
        if (getItemCount() == 1) {
            return TYPE_EMPTY;
        } else if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        if (viewType == TYPE_EMPTY) {
            View view = mInflater.inflate(R.layout.view_empty, parent, false);
            return new EmptyHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            // Only the footer is inflated from the parent's context; the other row kinds use the
            // inflater built in the constructor.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_footer, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_driver_track, parent, false);
            final Holder holder = new Holder(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than when the holder is created,
                    // because a holder is reused for different rows.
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
        //定位位置
        if (viewHolder instanceof Holder) {
            // Only record rows reach this lookup. The footer's position equals mItems.size() and
            // lies past the end of the list, so the type check must come first. EmptyHolder rows
            // need no binding.
            DriverTrackBean bean = mItems.get(position);
            Holder holder = (Holder) viewHolder;
            // Province and city are joined with a single space, for example "Hebei Baoding".
            holder.tvAddress.setText(bean.getProvinceName() + " " + bean.getCityName());
            holder.tvAddressDetail.setText(bean.getAddress());
            holder.tvTime.setText(bean.getCreateTime());
        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder holder = (FootViewHolder) viewHolder;
            // LOADING shows the spinner and text. LOADING_COMPLETE makes them INVISIBLE so the
            // footer keeps its height. LOADING_END removes them (GONE) and shows the end row
            // instead. Any other value leaves the footer as it was last bound.
            switch (loadState) {
                case LOADING:
                    //正在加载
                    holder.pbLoading.setVisibility(View.VISIBLE);
                    holder.tvLoading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    //加载完成
                    holder.pbLoading.setVisibility(View.INVISIBLE);
                    holder.tvLoading.setVisibility(View.INVISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    //全部加载完成
                    holder.pbLoading.setVisibility(View.GONE);
                    holder.tvLoading.setVisibility(View.GONE);
                    holder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }


        }
    }


    /**
     * Page 1 or lower replaces the list and page 2 and above append. Null empties the list,
     * notifies and returns.
     */
    public void setData(List<DriverTrackBean> items, int page) {
        if (items == null) {
            mItems.clear();
            notifyDataSetChanged();
            return;
        }
        // A page of 0 or 1 counts as a refresh. For example, page 1 with 10 items leaves 10 rows,
        // and a following page 2 with 10 items gives 20.
        if (page < 2) {
            mItems.clear();
        }
        mItems.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The +1 is the footer or empty row, so the count is never 0. Record positions run from 0
        // to mItems.size() - 1.
        return mItems.size() + 1;
    }

    /**
     * Valid only for record positions; the extra row's position is out of range for mItems.
     */
    public DriverTrackBean getItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;

        FootViewHolder(View itemView) {
            super(itemView);
            pbLoading = itemView.findViewById(R.id.pb_loading);
            tvLoading = itemView.findViewById(R.id.tv_loading);
            llEnd = itemView.findViewById(R.id.ll_end);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView tvAddress, tvAddressDetail, tvTime;

        Holder(View itemView) {
            super(itemView);

            tvAddress = itemView.findViewById(R.id.tv_address);
            tvAddressDetail = itemView.findViewById(R.id.tv_address_detail);
            tvTime = itemView.findViewById(R.id.tv_time);

        }
    }


    /**
     * Every row is rebound, not just the footer, so a state change costs a full redraw.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
