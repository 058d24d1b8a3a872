/*
 * Shows paged cargo search results with one extra row at the end, which is either an empty-state
 * view or a load-more footer. getItemCount adds one to mItems.size(), getItemViewType picks the
 * row type from that count, and onCreateViewHolder and onBindViewHolder branch on the type.
 * setData replaces or appends pages without notifying the view. setLoadState stores the footer
 * state and refreshes the whole list. Four views in each cargo row report clicks to one
 * OnItemClickListener.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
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
import com.rennelia.app.bean.CargoSearchVo;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

public class CargoSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer states are held in loadState and chosen in the switch of onBindViewHolder. Their
     * numbers overlap the view type numbers below, but the two sets are never compared with each
     * other.
     */
    public final int LOADING = 1;//正在加载
    public final int LOADING_COMPLETE = 2;//加载完成
    public final int LOADING_END = 3;//加载到底
    /**
     * View types returned by getItemViewType; TYPE_EMPTY is used only when there are no cargo
     * items.
     */
    private final int TYPE_ITEM = 1;  //普通Item View
    private final int TYPE_EMPTY = 0; //EmptyView
    private final int TYPE_FOOTER = 2;  //FooterView，上拉加载更多
    private List<CargoSearchVo> mItems = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Starts as LOADING_COMPLETE (2), so a fresh footer shows neither the spinner nor the end
     * marker.
     */
    private int loadState = 2;
    private String arrow = "";

    public static class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView ivAvatar;
        TextView tvPhone, tvUserName, tvUserNum, tvUserLocate, tvStartName, tvArrow, tvEndName, tvAttr, tvIntro, tvDistance, tvMoney, tvInfo, tvTime;
        ImageView ivChat;
        ImageView bidIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (QMUIRadiusImageView) itemView.findViewById(R.id.iv_avatar);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            ivChat = (ImageView) itemView.findViewById(R.id.iv_chat);
            bidIcon = (ImageView) itemView.findViewById(R.id.bid_icon);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvUserNum = (TextView) itemView.findViewById(R.id.tv_user_num);
            tvUserLocate = (TextView) itemView.findViewById(R.id.tv_user_locate);
            tvStartName = (TextView) itemView.findViewById(R.id.tv_start_name);
            tvArrow = (TextView) itemView.findViewById(R.id.tv_arrow);
            tvEndName = (TextView) itemView.findViewById(R.id.tv_end_name);
            tvStartName.setTypeface(BaseApplication.getFont());
            tvStartName.getPaint().setFakeBoldText(true);
            tvStartName.getPaint().setStrokeWidth(1.5f);
            tvStartName.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            tvEndName.setTypeface(BaseApplication.getFont());
            tvEndName.getPaint().setFakeBoldText(true);
            tvEndName.getPaint().setStrokeWidth(1.5f);
            tvEndName.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            tvArrow.setTypeface(BaseApplication.getFont());
            tvArrow.getPaint().setFakeBoldText(true);
            tvAttr = (TextView) itemView.findViewById(R.id.tv_attr);
            tvIntro = (TextView) itemView.findViewById(R.id.tv_intro);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_start_area);
        }
    }

    public CargoSearchAdapter(Context context) {
        this.context = context;
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // A count of 1 means mItems is empty, since getItemCount always adds one. That single row
        // becomes the empty view instead of a footer.
        if (getItemCount() == 1) {
            //显示空View
            return TYPE_EMPTY;
        }
        // Example with three items: getItemCount is 4, positions 0 to 2 are TYPE_ITEM and position
        // 3 is TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            //最后一个item设置为FooterView
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            //这里加载的是显示无数据的页面
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the empty
            // view. onBindViewHolder matches neither holder class for it and binds nothing.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        if (viewType == TYPE_FOOTER) {
            //实例化FooterView
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_footer, parent, false);
            return new FootViewHolder(view);
        }

        View view = mInflater.inflate(R.layout.item_list_cargo, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Phone, chat, avatar and the whole row share one listener, which tells them apart by v.
        // The position comes from getAdapterPosition at click time, not bind time, and is passed
        // on without a NO_POSITION check.
        holder.tvPhone.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, holder);
            }
        });
        holder.ivChat.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, holder);
            }
        });
        holder.ivAvatar.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, holder);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, holder);
            }
        });
        return holder;
    }

    /**
     * Converts dp to whole pixels using the screen density, rounding to the nearest pixel. At
     * density 2.75, 10 dp gives 27.5, which rounds to 28.
     */
    private int dp2px(int dp) {
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            // Only cargo rows reach here, so position is below mItems.size() and get stays in
            // range.
            final CargoSearchVo cargo = mItems.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            GlideUtils.loadImage(context, cargo.getUserAvatar(), holder.ivAvatar);
            // The route is shown only when an end area name exists. Otherwise all three texts are
            // cleared so a recycled row does not keep the previous route.
            if (cargo.getEndAreaName() != null) {
                holder.tvStartName.setText(cargo.getStartAreaName());
                holder.tvArrow.setText(arrow);
                holder.tvEndName.setText(cargo.getEndAreaName());
            } else {
                holder.tvStartName.setText("");
                holder.tvArrow.setText("");
                holder.tvEndName.setText("");
            }
            // The bid icon appears only for the exact string "Y". null or any other value hides it
            // with GONE, so it takes no space.
            if (mItems.get(position).getCargoBid() != null && mItems.get(position).getCargoBid().equals("Y")) {
                holder.bidIcon.setVisibility(View.VISIBLE);
                holder.bidIcon.setColorFilter(BaseConstant.THEME_COLOR);
            } else {
                holder.bidIcon.setVisibility(View.GONE);
            }
            // A new rounded background in the theme colour is built on each bind; the 5.0f radius
            // is in pixels.
            GradientDrawable myGrad = new GradientDrawable();
            myGrad.setColor(BaseConstant.THEME_COLOR);
            myGrad.setCornerRadius(5.0f);
            holder.tvPhone.setBackgroundDrawable(myGrad);
            holder.tvAttr.setText(cargo.getAttr());
            holder.tvIntro.setText(cargo.getIntro());
            holder.tvMoney.setText(cargo.getMoney());
            holder.tvInfo.setText(cargo.getHandDate());
            holder.tvTime.setText(StrKit.friendlyTime(cargo.getUpdateTime()));
            holder.tvUserName.setText(cargo.getUserName());
            holder.tvUserNum.setText(cargo.getUserDesc());
        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) viewHolder;
            // Any loadState other than the three constants leaves the footer views as they were
            // last set.
            switch (loadState) {
                case LOADING:
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Does not call notify, so the caller refreshes the view, for example through setLoadState.
     * null clears everything. A page below 2 starts over, while page 2 or higher appends. Example:
     * page 1 with 10 items, then page 2 with 10 items, gives 20 items.
     */
    public void setData(List<CargoSearchVo> items, int page) {
        if (items == null) {
            mItems.clear();
            return;
        }
        if (page < 2) {
            mItems.clear();
        }
        mItems.addAll(items);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, or the empty view when mItems is empty.
        return mItems.size() + 1;
    }

    /**
     * Valid only for cargo rows. The footer position equals mItems.size() and would throw
     * IndexOutOfBoundsException.
     */
    public CargoSearchVo getItem(int position) {
        return mItems.get(position);
    }

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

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

    /**
     * 设置上拉加载更多的状态并刷新列表
     */
    public void setLoadState(int loadState) {
        // notifyDataSetChanged rebinds every row, not just the footer, which is how the new state
        // reaches the footer holder.
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
