/*
 * Lists insurance entries in a RecyclerView, one row per InsuranceBean, showing the entry's name
 * and code. setData replaces or extends the backing list depending on the page number. A tap on a
 * row passes that row's bean to the registered OnClickListener. The adapter keeps no other per-row
 * state; every row is drawn only from its bean.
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
import com.rennelia.app.bean.InsuranceBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.ViewHolder> {
    private List<InsuranceBean> listData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private int grayColor;
    private int primaryColor;

    public InsuranceAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        grayColor = ContextCompat.getColor(context, R.color.gray9);
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return sf.format(date);
    }

    /**
     * A page below 2, for example 1, starts over; higher pages append. Null empties the list. No
     * notify call is made here, so the screen updates only after the adapter is notified
     * elsewhere.
     */
    public void setData(List<InsuranceBean> items, int page) {
        if (items == null) {
            listData.clear();
            return;
        }
        if (page < 2) {
            listData.clear();
        }
        listData.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_insurance, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // The listener is skipped when no row position exists, such as during a removal
                // animation, which keeps the list lookup in range.
                if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                    mClickListener.onClick(listData.get(position));
                }
            }
        });
        return holder;
    }


    public void setOnClickListener(OnClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public InsuranceBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InsuranceBean bean = listData.get(position);
        // Only two fields are bound: the code goes into the view held as time, and the name into
        // title.
        holder.time.setText(bean.getCode());
        holder.title.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView time;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
        }
    }

    public interface OnClickListener {
        void onClick(InsuranceBean item);
    }
}
