/*
 * Shows a paged list of order summaries in a RecyclerView, with one extra trailing slot that is
 * either the empty placeholder or a load-more footer. The caller feeds pages through setData and
 * drives the footer through setLoadState; both refresh the whole list. Each order row shows its
 * route, cargo, parsed update time, price, status and contact. It also builds a row of action
 * buttons from the order's button list. Clicks on a row or a button first pass the verification
 * and password checks. They then open the order detail, open a flow submission screen, or go back
 * to the caller's listener.
 */
package com.rennelia.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.activity.OrderDetailActivity;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ButtonsBean;
import com.rennelia.app.bean.OrderSimpleBean;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.fragment.order.OrderDetailFragment;
import com.rennelia.app.util.DensityUtils;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.view.EmptyView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The adapter's count is always mItems.size() + 1, so it always has at least one slot. View types
 * are picked from that count, and the external EmptyView is shown or hidden as a side effect of
 * choosing them.
 */
public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TYPE_EMPTY = 0, TYPE_ITEM = 1, TYPE_FOOTER = 2;

    private Activity context;
    private LayoutInflater mInflater;

    /**
     * Footer states accepted by setLoadState and switched on when the footer is bound.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    private int loadState;

    private List<OrderSimpleBean> mItems = new ArrayList<>();
    private OnItemClickListener mClickListener;

    /**
     * Icon string from resources, placed between the start and end areas in each row title.
     */
    private String arrow = "";
    EmptyView emptyView;

    /**
     * Holds the button list of whichever row was bound most recently; it is overwritten on every
     * bind that has a non-null list.
     */
    List<ButtonsBean> buttonList = new ArrayList<>();

    public OrderAdapter(Activity context, EmptyView emptyView) {
        this.context = context;
        // Starts in the complete state, so the footer's spinner and text are invisible until a
        // load begins.
        this.loadState = LOADING_COMPLETE;
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
        this.emptyView = emptyView;
    }

    /**
     * Runs per position, so the EmptyView visibility is reset each time a type is requested.
     * Example: with 0 orders the count is 1, so position 0 is TYPE_EMPTY and the EmptyView is
     * shown. With 3 orders the count is 4, so positions 0–2 are TYPE_ITEM, position 3 is
     * TYPE_FOOTER and the EmptyView is hidden.
     */
    @Override
    public int getItemViewType(int position) {
        // Only the footer is present: the list has no data
        if(getItemCount() == 1) {
            emptyView.setVisibility(View.VISIBLE);
            return TYPE_EMPTY;
        } else {
            emptyView.setVisibility(View.GONE);
            if (position + 1 == getItemCount())
                return TYPE_FOOTER;
            else
                return TYPE_ITEM;
        }
    }

    /**
     * Any view type other than empty or footer falls through to the order row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = mInflater.inflate(R.layout.view_empty, parent, false);
            return new EmptyHolder(view);
        }else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_refresh_footer, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_list_order_my, parent, false);
            return new Holder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Only order rows read from mItems; footer and empty holders have no backing item, which
        // keeps the get within range.
        if (viewHolder instanceof Holder) {
            final OrderSimpleBean rs = mItems.get(position);
            final Holder holder = (Holder) viewHolder;
            holder.tvName.setText(rs.getStartArea() + " " + arrow + " " + rs.getEndArea());
            holder.tvMsg.setText(rs.getCargoText());

            // The update time must match this exact pattern. If it is null or fails to parse, date
            // stays null and null is what is handed to friendlyTime.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;

            if (rs.getUpdateTime() != null){
                try {
                    date = sdf.parse(rs.getUpdateTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            holder.ivPhone.setColorFilter(BaseConstant.THEME_COLOR);
            holder.ivChat.setColorFilter(BaseConstant.THEME_COLOR);
            holder.tvTime.setText(StrKit.friendlyTime(date));
            holder.tvPayInfo.setText(mItems.get(position).getMoneyText());
            holder.tvPayInfo.setTextColor(ContextCompat.getColor(context, R.color.gray6));

            // With no status text, the label prefix is followed by a fixed placeholder instead of
            // the word "null".
            if (rs.getStatusText() == null)
                holder.tvStatus.setText("订单状态：" + "无");
            else
                holder.tvStatus.setText("订单状态：" + rs.getStatusText());

            // A null list and an empty list both hide the button row; only a non-empty list builds
            // buttons.
            if(mItems.get(position).getButtonList() != null) {
                buttonList = mItems.get(position).getButtonList();
                if (buttonList.size() == 0) {
                    holder.buttons.setVisibility(View.GONE);
                } else {
                    // Holders are recycled, so the old buttons must be removed first. Without
                    // this, the buttons of an earlier order would pile up beside the new ones.
                    holder.buttons.removeAllViews();
                    holder.buttons.setVisibility(View.VISIBLE);
                    for (int i = 0; i < buttonList.size(); i++) {
                        TextView tv = new TextView(context);
                        // Width, height and padding are converted from dp, while the text size of
                        // 12 is set in sp by setTextSize's default unit.
                        tv.setMinWidth(DensityUtils.dip2px(context, 50));
                        tv.getPaint().setFakeBoldText(true);
                        tv.setHeight(DensityUtils.dip2px(context, 25));
                        tv.setPadding(DensityUtils.dip2px(context, 8), 0, DensityUtils.dip2px(context, 8), 0);
                        tv.setTextSize(12);
                        tv.setGravity(Gravity.CENTER);
                        tv.setText(buttonList.get(i).getTitle());

                        GradientDrawable gd = new GradientDrawable();//创建drawable
                        gd.setCornerRadius(5);
                        // The last button is drawn in the theme color
                        if(i < buttonList.size()-1) {
                            gd.setStroke(1, Color.parseColor("#666666"));
                            tv.setTextColor(Color.parseColor("#454545"));
                        } else {
                            gd.setStroke(1, BaseConstant.THEME_COLOR);
                            tv.setTextColor(BaseConstant.THEME_COLOR);
                        }

                        tv.setBackgroundDrawable(gd);

                        tv.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                        // This right margin of 8 is in raw pixels, unlike the sizes above, which
                        // go through dip2px.
                        layoutParams.setMargins(0, 0, 8, 0);
                        tv.setLayoutParams(layoutParams);


                        // Each button is wrapped in its own horizontal LinearLayout before being
                        // added to the holder's button container.
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.addView(tv);
                        holder.buttons.addView(linearLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        // Copies the loop index into a final local so the click handler can tell
                        // which button was pressed.
                        final int clickPos = i;
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // Both checks must pass before any action. A failed verification
                                // stops silently here, and a user without a password is sent to
                                // the set-password dialog instead.
                                if (!DialogUtils.goVerify(context))
                                    return;
                                if (!Session.getUser(context).isPassword()) {
                                    DialogUtils.setPwd(context);
                                    return;
                                }

                                // An empty flow id means the button is handled by the caller's
                                // listener, which gets the holder's current adapter position. Any
                                // other flow id opens the submission screen with that id and a
                                // fixed fromTag.
                                if (mItems.get(position).getButtonList().get(clickPos).getFlow_id().equals("")) {
                                    int pos = holder.getAdapterPosition();
                                    if (mClickListener != null) {
                                        mClickListener.onItemClick(pos, v, holder);
                                    }
                                } else {
                                    Intent it = new Intent(context, OrderMachineSubmitActivity.class);
                                    it.putExtra("flow_id", mItems.get(position).getButtonList().get(clickPos).getFlow_id());
                                    it.putExtra("fromTag", "OrderSearchFragment");
                                    context.startActivity(it);
                                }

                            }
                        });

                    }
                }
            } else {
                holder.buttons.setVisibility(View.GONE);
            }

            holder.tvUserInfo.setText(rs.getUserName() + " / " + rs.getUserPhone());
            holder.ivPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials the phone number of the order's user, captured from this bind.
                    IntentUtils.gotoCall(context, rs.getUserPhone());
                }
            });
            holder.ivChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // A tap on the row runs the same verification and password gates as the buttons, then
            // opens the detail screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!DialogUtils.goVerify(context))
                        return;
                    if (!Session.getUser(context).isPassword()) {
                        DialogUtils.setPwd(context);
                        return;
                    }

                    // The order id must be a decimal string within long range, or Long.parseLong
                    // throws NumberFormatException.
                    OrderDetailActivity.start(context, OrderDetailFragment.newInstance(Long.parseLong(rs.getOrderId())));
                }
            });
        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder holder = (FootViewHolder) viewHolder;
            // INVISIBLE keeps the spinner's space in the layout, while GONE in the end state frees
            // it so only the end layout shows. Values other than the three constants leave the
            // footer as it was.
            switch (loadState) {
                case LOADING: // 正在加载
                    holder.pbLoading.setVisibility(View.VISIBLE);
                    holder.tvLoading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE: // 加载完成
                    holder.pbLoading.setVisibility(View.INVISIBLE);
                    holder.tvLoading.setVisibility(View.INVISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END: // 加载到底
                    holder.pbLoading.setVisibility(View.GONE);
                    holder.tvLoading.setVisibility(View.GONE);
                    holder.llEnd.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * A null list clears everything. A page below 2 replaces the current items, and higher pages
     * append. Example: page 1 with 10 orders gives 10 rows; page 2 with 10 more gives 20 rows plus
     * the footer.
     */
    public void setData(List<OrderSimpleBean> items, int page) {
        if (items == null) {
            mItems.clear();
            notifyDataSetChanged();
            return;
        }
        if (page < 2)
            mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // The +1 is the trailing slot used for the footer, or for the empty view when there are no
        // orders.
        return mItems.size() + 1;
    }


    /**
     * Positions index mItems directly, so the footer position is out of range here.
     */
    public OrderSimpleBean getItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Looks up the order row's child views once per inflated layout.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ImageView ivPhone, ivChat;
        TextView
                tvName,
                tvMsg,
                tvTime,
                tvPayInfo,
                tvUserInfo,
                tvStatus;
        LinearLayout
                buttons;
        View buttonsLine;
        QMUIRoundButton
                rbCargoRefreshTop;

        Holder(View itemView) {
            super(itemView);
            ivPhone = (ImageView) itemView.findViewById(R.id.iv_phone);
            ivChat = (ImageView) itemView.findViewById(R.id.iv_chat);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rbCargoRefreshTop = (QMUIRoundButton) itemView.findViewById(R.id.cargo_refresh_top);
            // Uses the app font, then fake bold plus a 1.5 stroke with FILL_AND_STROKE to thicken
            // the title further.
            tvName.setTypeface(BaseApplication.getFont());
            tvName.getPaint().setFakeBoldText(true);
            tvName.getPaint().setStrokeWidth(1.5f);
            tvName.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvPayInfo = (TextView) itemView.findViewById(R.id.tv_pay_info);
            tvUserInfo = (TextView) itemView.findViewById(R.id.tv_user_info);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            buttons = (LinearLayout) itemView.findViewById(R.id.buttons);
            buttonsLine = (View) itemView.findViewById(R.id.buttons_line);

        }

    }

    /**
     * Holds the three footer views toggled by loadState.
     */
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
     * Holds no views; the empty layout is only inflated and displayed.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState: 1.正在加载 2.加载完成 3.加载到底
     */
    public void setLoadState(int loadState) {
        // Notifies the whole data set because the footer is the last item and is rebound from
        // loadState.
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
