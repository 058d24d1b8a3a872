/*
 * Shows a list of bids, one row per BidDetailBean, with the bidder intro and then either the bid
 * amount with action buttons or a no-quote label, chosen by the bean's version. The caller
 * supplies the list through setData and one shared OnItemClickListener. The select and price
 * buttons of a row both report the adapter position, the clicked view and the holder to that
 * listener, so the listener tells them apart by the view. The phone icon hands the bidder's phone
 * number to IntentUtils.gotoCall. Row views are looked up once in onCreateViewHolder and refilled
 * from listData in onBindViewHolder.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BidDetailBean;
import com.rennelia.app.bean.BidPriceListBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 报价列表信息适配器
 */

public class BidPriceListAdapter extends RecyclerView.Adapter<BidPriceListAdapter.ViewHolder> {


    private Context mContext;
    private OnItemClickListener mClickListener;
    /**
     * Starts empty so getItemCount returns 0 before setData is called; setData replaces this
     * reference with the caller's own list instead of copying its items.
     */
    private List<BidDetailBean> listData = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Loaded from the app assets once per adapter and passed to each ViewHolder it creates.
     */
    private Typeface typefaceMedium;

    public interface OnClickListener {
        void onClick(BidPriceListBean order);
    }

    public BidPriceListAdapter(Context context) {
        this.mContext = context;
        typefaceMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/sansm.ttf");
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Formats as month, day and 24-hour time in the Chinese locale, so March 5 at 14:07 becomes
     * 3月5日 14:07.
     */
    private String getDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return format.format(date);
    }

    /**
     * Only swaps the list; the adapter is not notified here, so the caller has to refresh it for
     * the new rows to appear.
     */
    public void setData(List<BidDetailBean> items) {
        this.listData = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_bid_price_list, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);

        // Both buttons send the same arguments to one listener, so only the view argument
        // distinguishes a select from a price click; the position is read at click time so it
        // reflects moves since the row was bound.
        holder.bidSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            }
        });

        holder.bidPrice.setOnClickListener(new View.OnClickListener() {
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

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public BidDetailBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BidDetailBean bean = listData.get(position);
        holder.name.setText(bean.getBidderIntro());
        // A version above zero counts as a quoted bid: the amount shows in orange at 16sp and the
        // button row appears; otherwise a grey placeholder at 14sp hides the buttons. Both
        // branches set text, colour, size and visibility because a recycled holder keeps whatever
        // the previous row left.
        if(bean.getVersion()>0){
            holder.intro.setText("￥ "+bean.getBidMoney().toString());
            holder.intro.setTextColor(Color.parseColor("#FF5700"));
            holder.intro.setTextSize(16);
            holder.llShowButton.setVisibility(View.VISIBLE);
        } else {
            holder.intro.setText("暂未报价");
            holder.intro.setTextColor(Color.parseColor("#656565"));
            holder.intro.setTextSize(14);
            holder.llShowButton.setVisibility(View.GONE);
        }
        // A new outline is built on every bind with 5 px corners and a 1 px stroke in the theme
        // colour, since GradientDrawable takes pixel values.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(5);
        bg.setStroke(1, BaseConstant.THEME_COLOR);
        holder.bidPrice.setBackgroundDrawable(bg);
        holder.bidPrice.setTextColor(BaseConstant.THEME_COLOR);
        holder.iv_phone.setColorFilter(BaseConstant.THEME_COLOR);
        // Replaced on every bind so the captured bean always matches the row this recycled holder
        // now shows.
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接拨号
                IntentUtils.gotoCall(mContext, bean.getBidderPhone());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Caches the row's child views once so binding does not repeat findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name, intro,bidSelect,bidPrice;
        ImageView iv_phone;
        LinearLayout llShowButton;

        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            intro = (TextView) view.findViewById(R.id.intro);
            bidSelect = (TextView) view.findViewById(R.id.bid_select);
            bidPrice = (TextView) view.findViewById(R.id.bid_price);
            iv_phone = (ImageView) view.findViewById(R.id.iv_phone);
            llShowButton = (LinearLayout) view.findViewById(R.id.ll_show_button);
        }
    }
}
