/*
 * Lists trucks in a RecyclerView with a load-more footer: the adapter reports one slot more than
 * its data, and the last slot is the footer. When there is no data, that single slot shows an
 * empty placeholder instead. setData appends or replaces pages of TruckListBean, setLoadState
 * switches the footer between loading, idle and end-of-list states and redraws, and taps on a row
 * or its icons go to one OnItemClickListener.
 */
package com.rennelia.app.adapter;

import android.content.Context;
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
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.TruckListBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

public class TruckPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer states accepted by setLoadState and switched on in onBindViewHolder; they are
     * separate from the view-type constants even where the values coincide.
     */
    public final int LOADING = 1; //正在加载中
    public final int LOADING_COMPLETE = 2;//完成加载
    public final int LOADING_END = 3;//加载到底
    private List<TruckListBean> mItems = new ArrayList<>();
    private final int TYPE_ITEM = 1;
    private final int TYPE_EMPTY = 0; //空白占位布局
    private final int TYPE_FOOTER = 2;
    /**
     * Starts at 2, LOADING_COMPLETE, so the footer is idle until setLoadState is called.
     */
    private int loadState = 2;// 上拉加载状态，默认完成加载

    private OnItemClickListener mClickListener;
    private LayoutInflater mInflater;
    private Context context;
    private String arrow = "";

    public TruckPageAdapter(Context context) {
        this.context = context;
        arrow = this.context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemViewType(int position) {
        // A count of 1 means mItems is empty, since getItemCount adds one for the footer, so
        // position 0 becomes the empty placeholder. With 3 trucks the count is 4: positions 0 to 2
        // are rows and position 3 is the footer.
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
            // The placeholder holder is an anonymous plain ViewHolder, so onBindViewHolder matches
            // neither branch and binds nothing to it.
            return new RecyclerView.ViewHolder(view) {
            };
        } else if (viewType == TYPE_FOOTER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_footer, parent, false);
            return new FootViewHolder(view);
        }
        View view = mInflater.inflate(R.layout.item_list_truck, parent, false);
        VH vh = new VH(view);
        // All four listeners read the position at tap time and pass the tapped view, which is how
        // the listener tells phone, locate, avatar and whole-row taps apart.
        vh.ivPhone.setOnClickListener(v -> {
            int position = vh.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, vh);
            }
        });
        vh.ivLocate.setOnClickListener(v -> {
            int position = vh.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, vh);
            }
        });
        vh.ivAvatar.setOnClickListener(v -> {
            int position = vh.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, vh);
            }
        });
        vh.itemView.setOnClickListener(v -> {
            int position = vh.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, vh);
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            TruckListBean item = mItems.get(position);
            VH vh = (VH) holder;
            GlideUtils.loadImage(context,item.getUserAvatar(),vh.ivAvatar);
            vh.tvName.setText(item.getUserName());
            vh.tvTruckNo.setText(item.getTruckNo());
            vh.tvMsg.setText(item.getTruckAttr());
            // The phone and locate icons are tinted with the theme colour on every bind.
            vh.ivPhone.setColorFilter(BaseConstant.THEME_COLOR);
            vh.ivLocate.setColorFilter(BaseConstant.THEME_COLOR);
            //赋值
            if (StrKit.notBlank(item.getStartArea())) {
                vh.tvStartArea.setText(String.format("\uE6CC 出发地： %s", item.getStartArea().replaceAll("\\|", " ")));
                vh.tvStartArea.setVisibility(View.VISIBLE);
            } else {
                vh.tvStartArea.setVisibility(View.GONE);
            }

            if (StrKit.notBlank(item.getEndArea())) {
                vh.tvEndArea.setText(String.format("\uE6F1 目的地： %s", item.getEndArea().replaceAll("\\|", " ")));
                vh.tvEndArea.setVisibility(View.VISIBLE);
            } else {
                vh.tvEndArea.setVisibility(View.GONE);
            }
        } else if (holder instanceof FootViewHolder){

            FootViewHolder footViewHolder = (FootViewHolder) holder;
            switch (loadState) {
                case LOADING: // 正在加载
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE: // 加载完成
                    // In the complete state the progress views are INVISIBLE and keep their space,
                    // whereas the end state uses GONE and shows the end layout instead.
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END: // 加载到底
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 设置数据
     *
     * @param items 待设置数据
     */
    public void setData(List<TruckListBean> items, int currentPage) {
        // Null clears all data. Page 1 or lower replaces the list, and higher pages append. For
        // example, page 1 with 10 items followed by page 2 with 10 leaves 20 items and a count of
        // 21. No change notification is sent here.
        if (items == null) {
            mItems.clear();
            return;
        }
        if (currentPage < 2) {
            mItems.clear();
        }

        mItems.addAll(items);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, or the empty placeholder when there is no data.
        return mItems.size() + 1;
    }

    /**
     * Positions map straight onto mItems, so the footer's position is not a valid argument here.
     */
    public TruckListBean getItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState 1表示正在加载 2表示加载完成 3表示加载到底
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every visible row, not only the footer, so the new state is drawn at once.
        notifyDataSetChanged();
    }

    public static class VH extends RecyclerView.ViewHolder {
        QMUIRadiusImageView ivAvatar;
        ImageView ivPhone;
        ImageView ivLocate;
        TextView tvName;
        TextView tvMsg;
        TextView tvTruckNo;
        TextView tvStartArea;
        TextView tvEndArea;

        VH(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            ivPhone = itemView.findViewById(R.id.iv_phone);
            ivLocate = itemView.findViewById(R.id.iv_locate);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            tvTruckNo = itemView.findViewById(R.id.tv_truck_no);
            tvStartArea = itemView.findViewById(R.id.tv_start_area);
            tvStartArea.setTypeface(BaseApplication.getFont());
            tvEndArea = itemView.findViewById(R.id.tv_end_area);
            tvEndArea.setTypeface(BaseApplication.getFont());
        }
    }

    /**
     * 上拉加载的ViewHolder
     */
    private static class FootViewHolder extends RecyclerView.ViewHolder {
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
}
