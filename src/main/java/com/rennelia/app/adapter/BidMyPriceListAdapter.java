/*
 * Lists BidMyPriceListBean bids as cards showing an avatar, a route, attributes, a user name and
 * number taken from an intro string, a deadline, a remark and a row of action buttons built at
 * bind time. setData keeps the caller's list object itself, so later changes to that list appear
 * here on the next bind. Each bind clears the button row and rebuilds it from the bean's button
 * labels, styling each button by its label. Every button reports the holder's adapter position,
 * the clicked view and the holder to the shared OnItemClickListener.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BidMyPriceListBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.DensityUtils;
import com.rennelia.app.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BidMyPriceListAdapter extends RecyclerView.Adapter<BidMyPriceListAdapter.ViewHolder> {
    private List<BidMyPriceListBean> listData = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;
    private Typeface typefaceMedium;
    private Context mContext;
    /**
     * Arrow text read from the icon_arrow string resource, placed between the start and end area
     * names.
     */
    private String arrow = "";
    /**
     * Holds the button labels of the row bound most recently; every bind overwrites it.
     */
    List<String> buttonList = new ArrayList<>();

    public BidMyPriceListAdapter(Context context) {
        mContext = context;
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return formatter.format(date);
    }

    public void setData(List<BidMyPriceListBean> items) {
        // Stores the reference rather than a copy, so the caller and this adapter share one list.
        listData = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_bid_my_price_list, parent, false);
        ViewHolder holder = new ViewHolder(view, typefaceMedium);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public BidMyPriceListBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BidMyPriceListBean bean = listData.get(position);

        GlideUtils.loadImage(mContext, bean.getUserAvatar(), holder.ivAvatar);

        // Only the end area name decides the branch. When it is present, the route is start name,
        // arrow and end name joined with nothing between them.
        if (bean.getEndAreaName() != null) {
            holder.tvName.setText(String.format("%s%s%s", bean.getStartAreaName(), arrow, bean.getEndAreaName()));
        } else {
            holder.tvName.setText("");
        }

        holder.tvMsg.setText(bean.getAttr());

        // The intro is split on ':'. The text before the first colon becomes the user name and the
        // next piece the user number, so "abc:12" shows "abc" and "12". The intro needs at least
        // one colon for a second piece to exist.
        String[] ss = bean.getIntro().split(":");
        holder.tvUserName.setText(ss[0]);
        holder.tvUserNum.setText(ss[1]);
        if (bean.getGmtBid() == null) {
            holder.tvTime.setText("截止日期：");
        } else {
            // Only the first 16 characters of the bid time follow the deadline label, so that
            // string must be at least 16 characters long.
            holder.tvTime.setText("截止日期：" + bean.getGmtBid().substring(0, 16));
        }
        holder.intro.setText(listData.get(position).getBidRemark());
        buttonList = listData.get(position).getButtonList();
        // An empty label list hides the button row. A non-empty one first removes the buttons a
        // reused holder still carries, so a row never shows buttons left over from an earlier
        // item.
        if (buttonList.size() == 0) {
            holder.buttons.setVisibility(View.GONE);
        } else {
            holder.buttons.removeAllViews();
            holder.buttons.setVisibility(View.VISIBLE);
            for (int i = 0; i < buttonList.size(); i++) {
                final TextView view = new TextView(mContext);
                // Minimum width 75, side padding 5 and height 30 all pass through
                // DensityUtils.dip2px; the text size of 14 is in scaled pixels, the TextView
                // default unit.
                view.setMinWidth(DensityUtils.dip2px(mContext, 75));
                view.setPadding(DensityUtils.dip2px(mContext, 5), 0, DensityUtils.dip2px(mContext, 5), 0);
                view.getPaint().setFakeBoldText(true);
                view.setHeight(DensityUtils.dip2px(mContext, 30));
                view.getPaint().setFakeBoldText(true);
                view.setTextSize(14);
                view.setGravity(Gravity.CENTER);
                view.setText(buttonList.get(i));
                GradientDrawable sd = new GradientDrawable();//创建drawable
                // This corner radius and the stroke width of 1 below are raw pixel values and are
                // not converted.
                sd.setCornerRadius(5);
                // The first two labels tested get a theme-colored outline and text. The other two
                // named labels, and any label not matched, share a gray outline with #666666 text.
                if (buttonList.get(i).equals("报价")) {
                    sd.setStroke(1, BaseConstant.THEME_COLOR);
                    view.setTextColor(BaseConstant.THEME_COLOR);
                } else if (buttonList.get(i).equals("议价")) {
                    sd.setStroke(1, BaseConstant.THEME_COLOR);
                    view.setTextColor(BaseConstant.THEME_COLOR);
                } else if (buttonList.get(i).equals("同意")) {
                    sd.setStroke(1, BaseConstant.GRAY9);
                    view.setTextColor(Color.parseColor("#666666"));
                } else if (buttonList.get(i).equals("拒绝")) {
                    sd.setStroke(1, BaseConstant.GRAY9);
                    view.setTextColor(Color.parseColor("#666666"));
                } else {
                    sd.setStroke(1, BaseConstant.GRAY9);
                    view.setTextColor(Color.parseColor("#666666"));
                }

                view.setBackgroundDrawable(sd);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                // A right margin of 5 pixels spaces consecutive buttons apart.
                lp.setMargins(0, 0, 5, 0);
                view.setLayoutParams(lp);

                // Each button sits inside its own horizontal LinearLayout, and that wrapper is
                // what gets added to the buttons container.
                LinearLayout ll = new LinearLayout(mContext);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.addView(view);
                holder.buttons.addView(ll, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not when the button was
                        // built, so it follows the row if items move. v is the tapped TextView,
                        // and its text is the button's label.
                        int position = holder.getAdapterPosition();
                        if (mClickListener != null) {
                            mClickListener.onItemClick(position, v, holder);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView ivAvatar;
        ImageView ivChat;
        TextView tvName, tvMsg, tvTime, tvUserName, tvDistance, tvUserNum, intro;

        LinearLayout buttons;

        /**
         * The route and attribute views use BaseApplication.getFont(), and the route is also drawn
         * in fake bold.
         */
        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            ivAvatar = (QMUIRadiusImageView) itemView.findViewById(R.id.iv_avatar);
            ivChat = (ImageView) itemView.findViewById(R.id.iv_chat);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvName.setTypeface(BaseApplication.getFont());
            tvName.getPaint().setFakeBoldText(true);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            tvMsg.setTypeface(BaseApplication.getFont());
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvUserNum = (TextView) itemView.findViewById(R.id.tv_user_num);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_start_area);

            intro = (TextView) itemView.findViewById(R.id.intro);

            buttons = (LinearLayout) view.findViewById(R.id.buttons);
        }
    }

    public interface OnClickListener {
        void onClick(BidMyPriceListBean bean);
    }

}
