/*
 * Lists DriverCallBean records with one extra slot at the end. That slot is a paging footer, or an
 * empty-state view when there are no records. getItemCount adds the slot to the record count and
 * getItemViewType picks the view type from the position. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches on the holder class. The footer's look follows
 * loadState, which setLoadState changes before rebinding the whole list. setData adds pages of
 * records without notifying, so callers refresh afterwards, and taps on record rows pass the
 * record to the OnClickListener.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.DriverCallBean;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

public class DriverCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnClickListener mClickListener;
    private List<DriverCallBean> mItems = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;

    /**
     * Filled from the icon_arrow string resource in the constructor and placed between the start
     * and end area in each route title.
     */
    private String arrow = "";

    /**
     * LOADING, LOADING_COMPLETE and LOADING_END are the values setLoadState expects. Any other
     * value leaves the footer as it was last bound.
     */
    public final int LOADING = 1;                   //正在加载
    public final int LOADING_COMPLETE = 2;          //加载完成
    public final int LOADING_END = 3;               //加载到底
    /**
     * These are view type codes. They share values with the load states, but the two sets are
     * never compared with each other.
     */
    private final int TYPE_ITEM = 1;                //要加载的item
    private final int TYPE_EMPTY = 0;
    /**
     * Starts as LOADING_COMPLETE, so the footer is blank until another state is set.
     */
    private int loadState = 2;// 加载状态

    private final int TYPE_FOOTER = 2;              //底部fooView


    public DriverCallAdapter(Context context) {
        this.context = context;
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // A count of 1 means there are no records, only the extra slot, which then shows the empty
        // view instead of a footer. With 3 records the count is 4: positions 0 to 2 are items and
        // position 3 is the footer.
        if (getItemCount() == 1) {
            return TYPE_EMPTY;
        } else if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // empty-state view. onBindViewHolder does nothing for it.
            return new RecyclerView.ViewHolder(v) {
            };
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_footer, parent, false);
            return new FootViewHolder(v);
        } else {
            View view = mInflater.inflate(R.layout.item_list_driver_call, parent, false);
            final ViewHolder holder = new ViewHolder(view);
            holder.itemView.setOnClickListener(v -> {
                final int adapterPosition = holder.getAdapterPosition();
                if (mClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    // Record rows sit at positions 0 to size-1, before the footer, so the adapter
                    // position indexes mItems directly.
                    mClickListener.onClick(mItems.get(adapterPosition));
                }
            });
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            DriverCallBean bean = mItems.get(position);
            ViewHolder mHolder = (ViewHolder) viewHolder;
            // The avatar address is a fixed base, then the shipper avatar value, then resize
            // parameters for a 100 by 100 image.
            GlideUtils.loadImage(context, "http://oss.media-store.example/" + bean.getShipperAvatar()+ "?x-oss-process=image/resize,m_fill,h_100,w_100", mHolder.ivAvatar);
            mHolder.tvName.setText(bean.getStartArea() + arrow + bean.getEndArea());
            mHolder.tvMsg.setText(bean.getCargoDesc());
            mHolder.tvTime.setText(StrKit.friendlyTime(bean.getUpdateTime()));
            mHolder.tvStatus.setText(bean.getCargoStatus());
        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder mHolder = (FootViewHolder) viewHolder;
            switch (loadState) {
                case LOADING:       //正在加载
                    mHolder.pbLoading.setVisibility(View.VISIBLE);
                    mHolder.tvLoading.setVisibility(View.VISIBLE);
                    mHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:      //加载完成
                    // INVISIBLE hides the spinner and text but keeps their space. LOADING_END
                    // below uses GONE to drop them and shows the end layout instead.
                    mHolder.pbLoading.setVisibility(View.INVISIBLE);
                    mHolder.tvLoading.setVisibility(View.INVISIBLE);
                    mHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:       //加载结束
                    mHolder.pbLoading.setVisibility(View.GONE);
                    mHolder.tvLoading.setVisibility(View.GONE);
                    mHolder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Null clears the records, so the empty view shows once the list is refreshed. A page below 2
     * replaces the records and higher pages append.
     */
    public void setData(List<DriverCallBean> data, int page) {
        // 清除上拉加载的无数据情况
        if (data == null) {
            mItems.clear();
            return;
        }
        if (page < 2) {
            mItems.clear();
        }
        mItems.addAll(data);
    }

    @Override
    public int getItemCount() {
        return mItems.size() + 1;
    }

    public DriverCallBean getItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemClickListener(DriverCallAdapter.OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, which is what makes the footer pick up the new state.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView ivAvatar;
        TextView tvUser;
        TextView tvName, tvMsg, tvTime, tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ivAvatar = (QMUIRadiusImageView) itemView.findViewById(R.id.iv_avatar);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_name);
            this.tvName.setTypeface(BaseApplication.getFont());
            this.tvName.getPaint().setFakeBoldText(true);
            this.tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            this.tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            this.tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            this.tvUser = (TextView) itemView.findViewById(R.id.tv_user);
        }
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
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
     * 定义点击接口，通过回调的方式把点击的条目返回
     */
    public interface OnClickListener {
        void onClick(DriverCallBean bean);
    }

}
