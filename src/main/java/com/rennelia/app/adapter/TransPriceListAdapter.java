/*
 * Shows route price inquiries as RecyclerView rows, binding each RouteInqueryPo's company, route,
 * contact, cargo and price text into a cached ViewHolder. The list comes in through setData and is
 * read by getItemCount, getItem and onBindViewHolder, so all three see the same list object. Taps
 * on the detail, author and collect views go to one OnItemClickListener, which tells them apart by
 * the clicked view. The tag given to the constructor decides at bind time whether the collect view
 * is shown.
 */
package com.rennelia.app.adapter;

import android.content.Context;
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
import com.rennelia.app.bean.RailwayBean;
import com.rennelia.app.bean.RouteInqueryPo;
import com.rennelia.app.fragment.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransPriceListAdapter extends RecyclerView.Adapter<TransPriceListAdapter.ViewHolder> {

    private List<RouteInqueryPo> listData = new ArrayList<>();
    private Context mContext;
    private Typeface typefaceMedium;
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;
    private String arrow = "";
    /**
     * Compared in onBindViewHolder against "TransPriceInquiryFragment" and "collect" to set the
     * collect view's visibility.
     */
    String fromTag;
    private final int TYPE_ITEM = 1;
    private final int TYPE_EMPTY = 0; //空白占位布局

    public TransPriceListAdapter(Context context,String tag) {
        fromTag = tag;
        mContext = context;
        // Loaded once per adapter and handed to every ViewHolder, where it styles the price text.
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        // Read once here and placed between the start and end area names in each bound row.
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }


    private String getDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return format.format(date);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the placeholder type only when the list has no items; otherwise every position
        // is a normal row.
        if (getItemCount() < 1) {
            return TYPE_EMPTY;
        } else {
            return TYPE_ITEM;
        }

    }

    /**
     * 设置数据
     *
     * @param items 待设置数据
     */
    public void setData(List<RouteInqueryPo> items) {
        // Keeps the caller's list object itself rather than copying it, and sends no change
        // notification, so rows update only when the caller notifies the adapter.
        listData = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The placeholder row reuses the same ViewHolder class, so the adapter needs only one
        // holder type.
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
            return new ViewHolder(view, typefaceMedium) {
            };
        }
        View view = mInflater.inflate(R.layout.item_trans_price_list, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        // The position is read at tap time through getAdapterPosition rather than captured at
        // creation, so it stays correct after rows move; the listener receives the tapped view to
        // tell the three targets apart.
        holder.detail.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, holder);
            }
        });

        holder.author.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, holder);
            }
        });

        holder.collect.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null) {
                mClickListener.onItemClick(position, v, holder);
            }
        });

        return holder;
    }

    /**
     * 点击事件
     *
     * @param itemClickListener 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * 获取item
     *
     * @param position 位置
     * @return RouteInqueryPo
     */
    public RouteInqueryPo getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RouteInqueryPo item = listData.get(position);

        holder.companyName.setText(item.getCompanyName());
        // Joins start area, the icon_arrow string and end area with no spaces. When the start area
        // is null, the route text is cleared.
        if (item.getStartAreaName() != null) {
            holder.tvMsg.setText(String.format("%1$s%2$s%3$s", item.getStartAreaName(), arrow, item.getEndAreaName()));
        } else {
            holder.tvMsg.setText("");
        }

        // With a name the row shows name, two spaces, phone; with only a phone it shows a labelled
        // phone; with no phone the remark is cleared.
        if (item.getUserPhone() != null) {
            if (item.getUserName() != null) {
                holder.remark.setText(item.getUserName() + "  " + item.getUserPhone());
            } else {
                holder.remark.setText("联系电话：" + item.getUserPhone());
            }
        } else {
            holder.remark.setText("");
        }
        // Volume and weight are joined into one labelled line with units, e.g. size 3 and weight
        // 1.5 give "体积：3 方，重量：1.5 吨".
        holder.cargoInfo.setText("体积：" + item.getCargoSize() + " 方，重量：" + item.getCargoWeight() + " 吨");
        holder.price.setText(item.getPrice() + "元");

        // A fresh outlined background is built on each bind, with 5 px corners and a 1 px stroke
        // in the theme colour, matching the author text colour set below.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(5);
        drawable.setStroke(1, BaseConstant.THEME_COLOR);

        holder.author.setBackgroundDrawable(drawable);
        holder.author.setTextColor(BaseConstant.THEME_COLOR);

        // Any other tag leaves the collect view's visibility as it already was.
        if (fromTag.equals("TransPriceInquiryFragment")){
            holder.collect.setVisibility(View.VISIBLE);
        } else if (fromTag.equals("collect")){
            holder.collect.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the row's text views once, so binding avoids repeated findViewById calls; price
     * gets the medium asset font, and the route text gets the application font drawn with fake
     * bold.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView companyName;
        private TextView remark;
        private TextView detail;
        private TextView collect;
        private TextView price;
        private TextView author;
        private TextView tvMsg;
        private TextView cargoInfo;


        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            companyName = view.findViewById(R.id.company_name);
            remark = view.findViewById(R.id.remark);

            detail = view.findViewById(R.id.detail);
            collect = view.findViewById(R.id.collect);
            price = view.findViewById(R.id.price);
            author = view.findViewById(R.id.author);
            tvMsg = view.findViewById(R.id.tv_msg);
            cargoInfo = view.findViewById(R.id.cargo_info);
            price.setTypeface(fontMedium);
            tvMsg.setTypeface(BaseApplication.getFont());
            tvMsg.getPaint().setFakeBoldText(true);
        }
    }

    public interface OnClickListener {
        /**
         * 点击事件
         *
         * @param bean 被点击的数据
         */
        void onClick(RailwayBean bean);
    }
}
