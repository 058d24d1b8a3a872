/*
 * Shows a list of child orders, each row with its route, cargo text, driver and truck number, and
 * a friendly update time. The list is replaced wholesale by setData. A tap resolves the row's
 * current position back to its order and passes that bean to one listener.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.OrderSimpleBean;
import com.rennelia.app.util.kit.StrKit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderChildAdapter extends RecyclerView.Adapter<OrderChildAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<OrderSimpleBean> listData = new ArrayList<>();
    private Typeface typefaceMedium;
    private String arrow = "";
    private Context mContext;
    private OnClickListener mClickListener ;

    public OrderChildAdapter(Context context) {
        this.mContext = context;
        this.arrow = context.getResources().getString(R.string.icon_arrow);
        // Loads the font asset each time an adapter is constructed; the result is handed to every
        // ViewHolder.
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        mInflater = LayoutInflater.from(context);
    }
    private String getDate(Date date){
        String pattern = "M月d日 HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
        return sdf.format(date);
    }

    /**
     * Stores the given list object itself as the backing list, with no copy. No change
     * notification is sent from here.
     */
    public void setData(List<OrderSimpleBean> newsList){
        listData = newsList;
    }

    @Override
    public OrderChildAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_child, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        // The NO_POSITION check skips taps on a row that is being removed or not yet laid out, so
        // listData.get never gets -1.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if(mClickListener != null && pos != RecyclerView.NO_POSITION)
                mClickListener.onClick(listData.get(pos));
        });

        return holder;
    }

    public void setOnClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public OrderSimpleBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        OrderSimpleBean orderSimpleBean = listData.get(position);
        holder.tvName.setText(orderSimpleBean.getStartArea() + arrow + orderSimpleBean.getEndArea());
        holder.tvMsg.setText(orderSimpleBean.getCargoText());
        // Two spaces separate the driver name from the truck number.
        holder.tvUserInfo.setText(orderSimpleBean.getDriverName() + "  " + orderSimpleBean.getTruckNo());

        // Update times must match this pattern. If the value is null or unparsable, null is passed
        // to friendlyTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        if (orderSimpleBean.getUpdateTime() != null) {
            try {
                date = sdf.parse(orderSimpleBean.getUpdateTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        holder.tvTime.setText(StrKit.friendlyTime(date));

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        private TextView
                tvName,
                tvMsg,
                tvTime,
                tvPayInfo,
                tvUserInfo;

        /**
         * The font argument is not applied here; the title uses the app font plus fake bold.
         */
        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            //加粗标题
            tvName = (TextView) itemView.findViewById(R.id.tv_name);

            tvName.setTypeface(BaseApplication.getFont());
            tvName.getPaint().setFakeBoldText(true);

            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvPayInfo = (TextView) itemView.findViewById(R.id.tv_pay_info);
            tvUserInfo = (TextView) itemView.findViewById(R.id.tv_user_info);

        }
    }

    /**
     * Receives the order bean of the clicked row, not its position.
     */
    public interface OnClickListener {

        void onClick(OrderSimpleBean order);
    }
}
