/*
 * Lists call-log entries, showing per row the update time, driver name, driver phone and remark.
 * Pages arrive through setData, which empties the list on null, replaces it on page 1 or lower and
 * appends on later pages. A click anywhere on a row hands the CargoCallLogBean at that position to
 * the OnClickListener set by setOnClickListener.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.CargoCallLogBean;
import com.rennelia.app.util.kit.StrKit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 货源通话记录适配器
 */

public class CargoCallLogAdapter extends RecyclerView.Adapter<CargoCallLogAdapter.ViewHolder> {


    private Context mContext;
    private OnClickListener mClickListener;
    /**
     * Never reassigned: setData clears and fills this same list, so the caller's list is copied in
     * rather than kept.
     */
    private List<CargoCallLogBean> listData = new ArrayList<>();
    private LayoutInflater mInflater;
    private int grayColor;
    private int primaryColor;

    /**
     * Receives the bean of the clicked row.
     */
    public interface OnClickListener {
        void onClick(CargoCallLogBean order);
    }

    public CargoCallLogAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // Colours are resolved from resources once here.
        grayColor = ContextCompat.getColor(context, R.color.gray9);
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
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
     * Paging example: page 1 with 20 items leaves 20 rows, then page 2 with 20 more leaves 40. A
     * null list clears everything whatever the page. The adapter is not notified here, so the
     * caller must refresh it.
     */
    public void setData(List<CargoCallLogBean> items, int page) {
        if (items == null) {
            this.listData.clear();
            return;
        }
        if(page<2){
            this.listData.clear();
        }
        this.listData.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_call_log, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the holder is being removed or the data changed before the
                // next layout; skipping it keeps listData.get from receiving -1.
                if (mClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mClickListener.onClick(listData.get(pos));
                }
            }
        });
        return holder;
    }

    public void setOnClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public CargoCallLogBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CargoCallLogBean bean = listData.get(position);
        // The time comes from StrKit.friendlyTime rather than getDate.
        holder.time.setText(StrKit.friendlyTime(bean.getGmtUpdate()));
        holder.name.setText(bean.getDriverName());
        holder.phone.setText(bean.getDriverPhone());
        holder.remark.setText(bean.getRemark());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView remark, name, phone,time;

        public ViewHolder(View view) {
            super(view);
            remark = (TextView) view.findViewById(R.id.remark);
            name = (TextView) view.findViewById(R.id.name);
            phone = (TextView) view.findViewById(R.id.phone);
            time = (TextView) view.findViewById(R.id.time);
        }
    }
}
