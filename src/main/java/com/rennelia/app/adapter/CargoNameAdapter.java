package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.bean.CargoNameBean;
import com.rennelia.app.databinding.ItemListCargoNameBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Cargo names found by the name search; addData appends to the rows shown.
 */
public class CargoNameAdapter extends RecyclerView.Adapter<CargoNameAdapter.ViewHolder> {
    private final List<CargoNameBean> listData = new ArrayList<>();
    private final Context context;
    private OnClickListener onClickListener;

    public CargoNameAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<CargoNameBean> items) {
        listData.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemListCargoNameBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CargoNameBean item = listData.get(position);
        holder.binding.tvName.setText(item.getName());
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
        final ItemListCargoNameBinding binding;

        ViewHolder(ItemListCargoNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
