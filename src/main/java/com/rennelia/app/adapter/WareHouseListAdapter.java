package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.bean.WareHouseBean;
import com.rennelia.app.databinding.ItemWareHouseBinding;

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
        return new ViewHolder(ItemWareHouseBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        WareHouseBean rs = mValues.get(i);
        viewHolder.binding.proType.setText(rs.getWareType());
        viewHolder.binding.proName.setText(rs.getWareName());
        viewHolder.binding.proNum.setText(rs.getWarePerson());
        viewHolder.binding.proPrice.setText(rs.getWareAddress());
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
        final ItemWareHouseBinding binding;

        ViewHolder(ItemWareHouseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
