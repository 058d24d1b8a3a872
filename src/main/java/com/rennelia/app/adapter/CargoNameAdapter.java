/*
 * Shows cargo names in a RecyclerView list, one row per CargoNameBean, inflating
 * item_list_cargo_name. The adapter owns its list: addData copies items in and clear empties it.
 * Neither method tells the RecyclerView, so callers must call a notify method afterwards. Taps go
 * to a single listener that receives the tapped bean.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.CargoNameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cargo names found by the name search; addData appends to the rows shown, and clear empties them
 * before a new search's results.
 */
public class CargoNameAdapter extends RecyclerView.Adapter<CargoNameAdapter.ViewHolder> {
    /**
     * Owned by the adapter and final, so it is never swapped out, only filled and emptied.
     */
    private final List<CargoNameBean> listData = new ArrayList<>();
    private final Context context;
    private OnClickListener onClickListener;

    public CargoNameAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends in the given order and keeps duplicates; for example 3 rows plus 2 new items gives 5
     * rows once the list is notified.
     */
    public void addData(List<CargoNameBean> items) {
        listData.addAll(items);
    }

    public void clear() {
        listData.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_cargo_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CargoNameBean item = listData.get(position);
        holder.tvName.setText(item.getName());
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still takes effect; while it is null, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnItemClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(CargoNameBean item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
