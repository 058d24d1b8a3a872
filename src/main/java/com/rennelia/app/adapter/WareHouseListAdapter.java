/*
 * Shows warehouse rows from a list of WareHouseBean in a RecyclerView, inflating item_ware_house
 * for each row. onBindViewHolder copies four fields of the bean into the row's text views and sets
 * a tap handler. Taps go to one optional listener that receives the bean for that row.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.WareHouseBean;

import java.util.List;

/**
 * Warehouse rows show type, name, person in charge and address. The list is kept by reference, so
 * changes to the caller's list appear after a notify call.
 */
public class WareHouseListAdapter extends RecyclerView.Adapter<WareHouseListAdapter.ViewHolder> {
    private List<WareHouseBean> mValues;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public WareHouseListAdapter(Context context, List<WareHouseBean> items) {
        this.context = context;
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ware_house, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Reads mValues, which is the caller's list itself, so positions must match the list as it
        // was when the caller last notified.
        WareHouseBean rs = mValues.get(i);
        viewHolder.proType.setText(rs.getWareType());
        viewHolder.proName.setText(rs.getWareName());
        // The view ids do not match the data: pro_num shows the person in charge and pro_price
        // shows the address.
        viewHolder.proNum.setText(rs.getWarePerson());
        viewHolder.proPrice.setText(rs.getWareAddress());
        // The listener is looked up at tap time, so setOnClickListener works even after rows are
        // bound; while it is null, taps do nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(rs);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public interface OnItemClickListener {
        void onItemClick(WareHouseBean data);
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView proType, proName, proNum, proPrice;

        ViewHolder(View view) {
            super(view);
            proType = view.findViewById(R.id.pro_type);
            proName = view.findViewById(R.id.pro_name);
            proNum = view.findViewById(R.id.pro_num);
            proPrice = view.findViewById(R.id.pro_price);
        }
    }
}
