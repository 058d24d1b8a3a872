/*
 * Lists CargoDriverBean records. Each row has a name, an avatar, a truck number or intro line, and
 * a phone icon that starts a call. One extra slot follows the rows: a paging footer, or an
 * empty-state view when there are no records. getItemCount adds the slot, getItemViewType chooses
 * its type by position, onCreateViewHolder inflates the matching layout and onBindViewHolder
 * dispatches on the holder class. setLoadState stores the footer state and rebinds the whole list,
 * and setData loads pages without notifying. Row taps report the adapter position, the view and
 * the holder to the OnItemClickListener.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class DriverPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mClickListener;
    private List<CargoDriverBean> mItems = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    private Typeface typefaceMedium;

    private String arrow = "";

    public final int LOADING = 1;                   //正在加载
    public final int LOADING_COMPLETE = 2;          //加载完成
    public final int LOADING_END = 3;               //加载到底
    private final int TYPE_ITEM = 1;                //要加载的item
    private final int TYPE_EMPTY = 0;            // 空布局Item
    /**
     * Starts as LOADING_COMPLETE, which shows a blank footer. Only LOADING, LOADING_COMPLETE and
     * LOADING_END change the footer when it is bound.
     */
    private int loadState = 2;// 加载状态

    private final int TYPE_FOOTER = 2;              //底部fooView




    public DriverPageAdapter(Context context) {
        this.context = context;
        arrow = context.getResources().getString(R.string.icon_arrow);
        this.typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // One slot means there are no records, so position 0 is the empty view. With 5 records the
        // count is 6 and position 5 is the footer.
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
            // empty-state view, and binding skips it.
            return new RecyclerView.ViewHolder(v) {
            };
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_footer, parent, false);
            return new FootViewHolder(v);
        } else {
            View view = mInflater.inflate(R.layout.item_cargo_select, parent, false);
            final VH holder = new VH(view);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time because the holder is reused for other rows as
                // the list scrolls.
                final int adapterPosition = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(adapterPosition, v, holder);

                }
            });
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            final CargoDriverBean rs = mItems.get(position);
            VH vh = (VH) holder;
            // The truck number wins when present. A null or empty truck number falls back to the
            // intro text, so a truck number of "" shows the intro.
            if (rs.getTruckNo()==null || rs.getTruckNo().length() < 1) {
                vh.intro.setText(rs.getIntro());
            } else {
                vh.intro.setText(rs.getTruckNo());
            }

            vh.name.setText(rs.getName());
            // The avatar value goes to GlideUtils as it is, with no base address or resize
            // parameters added.
            GlideUtils.loadImage(context, rs.getAvatar(), vh.avatar);
            // A new listener is set on each bind and captures this row's record, so a recycled row
            // dials the phone of the record it now shows.
            vh.iv_phone.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    IntentUtils.gotoCall(context, rs.getPhone());
                }
            });
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder mHolder = (FootViewHolder) holder;
            switch (loadState) {
                case LOADING:       //正在加载
                    mHolder.pbLoading.setVisibility(View.VISIBLE);
                    mHolder.tvLoading.setVisibility(View.VISIBLE);
                    mHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:      //加载完成
                    // INVISIBLE hides the spinner and text but keeps their space. LOADING_END uses
                    // GONE to remove them and shows the end layout.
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
     * Null clears the records, so the empty view appears after the next refresh. A page below 2
     * replaces the records and later pages append: pages 1 and 2 of 10 drivers give 10 rows plus
     * the footer slot, which makes a count of 21.
     */
    public void setData(List<CargoDriverBean> data, int page) {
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

    public CargoDriverBean getItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row so the footer redraws with the new state.
        notifyDataSetChanged();
    }

    public static class VH extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView intro;
        private QMUIRadiusImageView avatar;
        ImageView iv_phone;

        VH(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.intro = itemView.findViewById(R.id.intro);
            this.avatar = itemView.findViewById(R.id.avatar);
            this.iv_phone = itemView.findViewById(R.id.iv_phone);
        }
    }

    /**
     * Static, so it holds no reference to the adapter. It only looks up the footer's spinner,
     * loading text and end layout.
     */
    private static class FootViewHolder extends RecyclerView.ViewHolder {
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

}
