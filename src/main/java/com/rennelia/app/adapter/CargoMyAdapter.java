/*
 * Lists the user's own cargo postings with paging: each position before the last is a posting row,
 * and the last is a footer showing loading, idle or end-of-list state. With no postings the only
 * position is an empty view instead. The flag string picks which action buttons a row shows.
 * setData appends pages into mItems, setLoadState changes the footer state and rebinds everything,
 * and removeData drops one row with a removal animation. The row and its buttons forward clicks to
 * one OnItemClickListener with the position, clicked view and holder, leaving the listener to tell
 * the actions apart by view.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoSearchVo;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户货源列表信息适配器
 */

public class CargoMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater mInflater;
    private List<CargoSearchVo> mItems = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType; they only need to differ from one another.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_EMPTY = 0;
    private final int TYPE_FOOTER = 2;  //底部footView
    /**
     * Footer states passed to setLoadState and matched in the footer bind; LOADING shares the
     * value 1 with TYPE_ITEM, but the two sets are never compared with each other.
     */
    public final int LOADING = 1; //正在加载
    public final int LOADING_COMPLETE = 2; //加载完成
    public final int LOADING_END = 3; //加载到底
    /**
     * 表示当前状态
     */
    private int loadState = 2;
    private OnItemClickListener mClickListener;
    /**
     * Arrow text from resources, placed between the start and end area names.
     */
    private String arrow = "";
    private Context context;
    //列表类型标记，决定各按钮的显示
    private String flag = "A";

    public CargoMyAdapter(Context context) {
        this.context = context;
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Only A and D are matched; any other value, null included, gets the copy-only layout. The new
     * flag applies from the next bind.
     */
    public void setFlag(String flag){
        this.flag = flag;
    }
    /**
     * The position must index mItems, which excludes the footer slot; a single removal notice
     * shifts the footer and later rows up by one.
     */
    public void removeData(int pos) {
        mItems.remove(pos);
        notifyItemRemoved(pos);


    }
    @Override
    public int getItemViewType(int position) {
        // With no postings the count is 1, so that lone slot becomes the empty view rather than a
        // footer.
        if (getItemCount() == 1) {
            return TYPE_EMPTY;
        }
        // The last slot is the footer: with 3 postings the count is 4, positions 0 to 2 are rows
        // and 3 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty and footer layouts inflate from the parent's context; the empty view needs no
        // fields, and the anonymous subclass is there because RecyclerView.ViewHolder is abstract.
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_footer, parent, false);
            return new FootViewHolder(view);
        }
        View view = mInflater.inflate(R.layout.item_list_cargo_my, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The row and each button send the same three arguments to one listener, so only the view
        // tells which action was chosen; the position is read at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            }
        });
        holder.rbCargoCalls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            }
        });
        holder.rbCargoFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            }
        });
        holder.rbCargoBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            }
        });
        holder.cargoUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            }
        });

        holder.rbCargoCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            }
        });

        holder.rbCargoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            }
        });
        holder.rbCargoRefreshTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            }
        });
        return holder;
    }


    /**
     * Converts dp to pixels with rounding: 10 dp at density 2.75 is 27.5, which rounds to 28.
     */
    private int dp2px(int dps) {
        return Math.round(context.getResources().getDisplayMetrics().density * dps);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder type picks the branch; empty-view holders match neither and keep their
        // inflated layout.
        if (viewHolder instanceof ViewHolder) {


            CargoSearchVo vo = mItems.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            // The route appears only when an end area exists; otherwise all three texts are
            // cleared so a recycled row does not keep another posting's route.
            if (vo.getEndAreaName() != null) {
                holder.tvStartName.setText(vo.getStartAreaName());
                holder.tvArrow.setText(arrow);
                holder.tvEndName.setText(vo.getEndAreaName());
            } else {
                holder.tvStartName.setText("");
                holder.tvArrow.setText("");
                holder.tvEndName.setText("");
            }
            holder.tvTime.setText(StrKit.friendlyTime(vo.getUpdateTime()));
            String msg;
            // Postings the user does not own get a second line with the poster's name and phone;
            // owned ones show only attributes and intro. A null field appears as the text null in
            // either format.
            if (!vo.isOwner()) {
                msg = String.format("%s %s\n%s", vo.getAttr(), vo.getIntro(), vo.getUserName() + " " + vo.getUserPhone());
            } else {
                msg = String.format("%s %s", vo.getAttr(), vo.getIntro());
            }
            holder.tvMsg.setText(msg);
            holder.tvMoney.setText(vo.getMoney());
            holder.tvInfo.setText(vo.getHandDate());
            // A new outline is built on every bind with 5 px corners and a 1 px stroke, since
            // GradientDrawable takes pixel values.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(5);
            bg.setStroke(1, BaseConstant.THEME_COLOR);
            holder.rbCargoCopy.setBackgroundDrawable(bg);
            holder.rbCargoCopy.setTextColor(BaseConstant.THEME_COLOR);

            holder.tvTime.setText(StrKit.friendlyTime(vo.getUpdateTime()));
//           是否已收藏
            if (vo.isFavStatus()) {
                holder.rbCargoFav.setText("已存常发货源");
            } else {
                holder.rbCargoFav.setText("存为常发货源");
            }

            // Flag A shows delete, plus the bid and change-money buttons when their markers are Y
            // and the bid count when it is nonzero; D shows copy and delete; any other flag shows
            // copy only. Every branch sets the visibility of each button it manages because
            // holders are recycled, while the fav button keeps its layout visibility.
            if ("A".equals(flag)) {
                // Only the exact string Y shows the button; null or any other value hides it.
                if (mItems.get(position).getCargoBid() != null && mItems.get(position).getCargoBid().equals("Y")) {
                    holder.rbCargoBid.setVisibility(View.VISIBLE);
                } else {
                    holder.rbCargoBid.setVisibility(View.GONE);
                }


                // The count is compared as a string, so 0 hides the line while 3 shows 已有3人参与报价;
                // the text is also cleared so a recycled row keeps no old count.
                if (mItems.get(position).getBidCount()!=null&&!mItems.get(position).getBidCount().equals("0")) {
                    holder.tvBidCount.setVisibility(View.VISIBLE);
                    holder.tvBidCount.setText("已有" + mItems.get(position).getBidCount() + "人参与报价");
                } else {
                    holder.tvBidCount.setVisibility(View.GONE);
                    holder.tvBidCount.setText("");
                }



                if (mItems.get(position).getUpdateMoney() != null && mItems.get(position).getUpdateMoney().equals("Y")) {
                    holder.cargoUpdate.setVisibility(View.VISIBLE);
                } else {
                    holder.cargoUpdate.setVisibility(View.GONE);
                }
                holder.rbCargoCopy.setVisibility(View.GONE);
                holder.rbCargoDelete.setVisibility(View.VISIBLE);
                holder.rbCargoCalls.setVisibility(View.GONE);
                holder.rbCargoRefreshTop.setVisibility(View.GONE);
            } else if ("D".equals(flag)) {
                holder.cargoUpdate.setVisibility(View.GONE);
                holder.rbCargoBid.setVisibility(View.GONE);
                holder.rbCargoCopy.setVisibility(View.VISIBLE);
                holder.rbCargoDelete.setVisibility(View.VISIBLE);
                holder.rbCargoCalls.setVisibility(View.GONE);
                holder.rbCargoRefreshTop.setVisibility(View.GONE);
                holder.tvBidCount.setVisibility(View.GONE);
            } else {
                holder.cargoUpdate.setVisibility(View.GONE);
                holder.rbCargoBid.setVisibility(View.GONE);
                holder.rbCargoCopy.setVisibility(View.VISIBLE);
                holder.rbCargoDelete.setVisibility(View.GONE);
                holder.rbCargoCalls.setVisibility(View.GONE);
                holder.rbCargoRefreshTop.setVisibility(View.GONE);
                holder.tvBidCount.setVisibility(View.GONE);
            }


        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder holder = (FootViewHolder) viewHolder;

            // A loadState outside the three constants matches no case and leaves the footer views
            // as they were last set.
            switch (loadState) {

                case LOADING: //正在加载
                    holder.pbLoading.setVisibility(View.VISIBLE);
                    holder.tvLoading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;


                case LOADING_COMPLETE://加载完成
                    // INVISIBLE keeps the spinner and text in the layout, whereas LOADING_END uses
                    // GONE to drop them.
                    holder.pbLoading.setVisibility(View.INVISIBLE);
                    holder.tvLoading.setVisibility(View.INVISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;


                case LOADING_END://加载到底
                    holder.pbLoading.setVisibility(View.GONE);
                    holder.tvLoading.setVisibility(View.GONE);
                    holder.llEnd.setVisibility(View.VISIBLE);
                    break;


            }
        }
    }

    /**
     * A null list empties the postings and leaves only the empty view; page 1 or lower replaces,
     * and later pages append. The adapter is not notified here.
     */
    public void setData(List<CargoSearchVo> items, int page) {
        if (items == null) {
            this.mItems.clear();
            return;
        }
        if (page < 2) {
            this.mItems.clear();
        }
        this.mItems.addAll(items);

    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, or the empty view when mItems is empty.
        return mItems.size() + 1;
    }

    /**
     * The position must be a posting index; the footer position is past the end of mItems.
     */
    public CargoSearchVo getItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * The route texts get the application font and a fake-bold paint drawn as fill plus a 1.5 px
     * stroke, so they render heavier than the typeface alone.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        QMUIRoundButton rbCargoDelete, rbCargoCalls, rbCargoBid, rbCargoFav;
        TextView rbCargoCopy;
        QMUIRoundButton rbCargoRefreshTop, cargoUpdate;
        TextView tvStartName, tvArrow, tvEndName, tvMoney, tvInfo, tvMsg, tvTime, tvUser, tvDistance, tvBidCount;// tvBidCount 已有多少人参与报价

        public ViewHolder(View itemView) {
            super(itemView);
            rbCargoDelete = (QMUIRoundButton) itemView.findViewById(R.id.cargo_delete);
            rbCargoCalls = (QMUIRoundButton) itemView.findViewById(R.id.cargo_calls);
            rbCargoBid = (QMUIRoundButton) itemView.findViewById(R.id.cargo_bid);
            rbCargoFav = (QMUIRoundButton) itemView.findViewById(R.id.cargo_fav);
            rbCargoCopy = (TextView) itemView.findViewById(R.id.cargo_copy);
            rbCargoRefreshTop = (QMUIRoundButton) itemView.findViewById(R.id.cargo_refresh_top);
            cargoUpdate = (QMUIRoundButton) itemView.findViewById(R.id.cargo_update);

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
            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_start_area);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            tvBidCount = (TextView) itemView.findViewById(R.id.tv_bid_count);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
        }
    }

    /**
     * Holds the spinner, loading text and end-of-list block that loadState toggles.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {

        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;

        FootViewHolder(View mFootView) {
            super(mFootView);
            pbLoading = (ProgressBar) mFootView.findViewById(R.id.pb_loading);
            tvLoading = (TextView) mFootView.findViewById(R.id.tv_loading);
            llEnd = (LinearLayout) mFootView.findViewById(R.id.ll_end);
        }
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState 1.正在加载 2.加载完成 3.加载到底
     */
    public void setLoadState(int loadState) {
        // notifyDataSetChanged rebinds every visible row, not only the footer.
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
