/*
 * Lists freight entrustments in a RecyclerView and shows, for each one, route, company, price,
 * contact, cargo details and load date, plus action controls that depend on its status and on who
 * responded. For status "N" the current user id from Session is compared with the entrustment's
 * responder. Bargain, agree and cancel are shown only when someone other than the current user has
 * responded; otherwise the row waits for a reply. Status "C" and "Y" show a fixed message. All
 * three action views report taps to the same OnItemClickListener, which tells them apart by the
 * view passed in.
 */
package com.rennelia.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.MyAuthorListBean;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyAuthorListAdapter extends RecyclerView.Adapter<MyAuthorListAdapter.ViewHolder> {
    private List<MyAuthorListBean> listData = new ArrayList<>();
    private String arrow = "";
    private Context mContext;
    private Typeface typefaceMedium;
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;

    public MyAuthorListAdapter(Context context) {

        mContext = context;
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return sf.format(date);
    }

    public void setData(List<MyAuthorListBean> items) {
        // Keeps the caller's list object itself rather than a copy, so later changes the caller
        // makes to that list appear here after the next notify.
        listData = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_author_list, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        // All three action views send the same position and holder; the listener must use v to
        // tell agree, cancel and bargain apart.
        holder.authorAgree.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, holder);
            }
        });
        holder.authorCancel.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, holder);
            }
        });
        holder.authorPrice.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, holder);
            }
        });
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public MyAuthorListBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyAuthorListBean bean = listData.get(position);
        // The route is shown only when an end area exists. For example, start "Jinan", the arrow
        // icon and end "Qingdao" are joined with no spaces.
        if (bean.getEndAreaName() != null) {
            holder.tvName.setText(String.format("%s%s%s", bean.getStartAreaName(), arrow, bean.getEndAreaName()));
        } else {
            holder.tvName.setText("");
        }
        holder.tvCompany.setText(bean.getCompanyName());
        holder.money.setText("¥" + bean.getPrice());
        holder.tvUser.setText(bean.getUserName() + " " + bean.getUserPhone());
        // Only the cargo name is followed by a space. For example, "Steel", "10t", "9.6m",
        // "Flatbed" and "Full" give "Steel 10t9.6mFlatbedFull".
        String msgStr = bean.getCargoName() + " " + bean.getTruckLoad() + bean.getTruckLength() + bean.getTruckType() + bean.getHandType();
        holder.tvMsg.setText(String.format("%s", msgStr));
        holder.tvTime.setText("装车日期：" + bean.getHandDate() + bean.getHandTime());

        // A new outline is built on every bind, with a 5 px corner radius and a 1 px stroke in the
        // theme color, and is given to the agree button with matching text color.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(5);
        gradientDrawable.setStroke(1, BaseConstant.THEME_COLOR);
        holder.authorAgree.setBackgroundDrawable(gradientDrawable);
        holder.authorAgree.setTextColor(BaseConstant.THEME_COLOR);


        if (listData.get(position).getStatus().equals("N")) {//未操作
            // mContext must be an Activity for this cast to work. The numeric user id is turned
            // into a String because responderId is compared as a String.
            long sessionId = Session.getUser((Activity) mContext).getId();
            //对方
            if (listData.get(position).getResponderId() == null) {//没有对方的
                holder.authorPrice.setText("等待对方回复");
                holder.authorPrice.setTextColor(Color.parseColor("#333333"));
                holder.authorPrice.setBackgroundResource(0);
                holder.authorAgree.setVisibility(View.GONE);
                holder.authorCancel.setVisibility(View.GONE);
            } else if (String.valueOf(sessionId).equals(listData.get(position).getResponderId())) {//我自己
                holder.authorPrice.setText("等待对方回复");
                holder.authorPrice.setTextColor(Color.parseColor("#333333"));
                holder.authorPrice.setBackgroundResource(0);
                holder.authorAgree.setVisibility(View.GONE);
                holder.authorCancel.setVisibility(View.GONE);
            } else {
                // Another user has responded. The bargain view gets a gray outlined background,
                // and agree and cancel become visible so the current user can answer.
                holder.authorPrice.setText("议价");
                holder.authorPrice.setTextColor(Color.parseColor("#393939"));
                holder.authorPrice.setBackgroundResource(R.drawable.shape_button_line_gray_5);
                holder.authorAgree.setVisibility(View.VISIBLE);
                holder.authorCancel.setVisibility(View.VISIBLE);
            }


        } else if (listData.get(position).getStatus().equals("C"))//已取消
        {
            // A cancelled entrustment shows its message in red with no background. The buttons are
            // hidden because a reused holder may still have them visible from an "N" row.
            holder.authorPrice.setText("该委托已取消");
            holder.authorPrice.setTextColor(Color.parseColor("#FF552E"));
            holder.authorPrice.setBackgroundResource(0);
            holder.authorAgree.setVisibility(View.GONE);
            holder.authorCancel.setVisibility(View.GONE);

        } else if (listData.get(position).getStatus().equals("Y"))//成功
        {
            // A successful entrustment shows its waybill message in the theme color. The
            // background and both buttons are cleared, as in the cancelled case.
            holder.authorPrice.setText("该委托已成功形成运单");
            holder.authorPrice.setTextColor(BaseConstant.THEME_COLOR);
            holder.authorPrice.setBackgroundResource(0);
            holder.authorAgree.setVisibility(View.GONE);
            holder.authorCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvMsg;
        TextView tvTime;
        TextView tvCompany;
        TextView tvUser;
        TextView money;
        TextView authorPrice;
        TextView authorAgree;
        TextView authorCancel;

        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvName.setTypeface(BaseApplication.getFont());
            tvName.getPaint().setFakeBoldText(true);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            money = (TextView) itemView.findViewById(R.id.money);
            money.setTypeface(fontMedium);
            authorPrice = (TextView) view.findViewById(R.id.author_price);
            authorAgree = (TextView) view.findViewById(R.id.author_agree);
            authorCancel = (TextView) view.findViewById(R.id.author_cancel);
        }
    }
}
