/*
 * Shows reference prices as rows of route and cargo text plus a price, inflated from
 * item_list_cargo_ref_price. addData replaces the whole list and notifies, so after each call the
 * rows match exactly the list passed in.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.RefPriceVO;

import java.util.ArrayList;
import java.util.List;

public class RefPriceAdapter extends RecyclerView.Adapter<RefPriceAdapter.VH> {

    private Context mContext;
    private List<RefPriceVO> mItems = new ArrayList<>();
    private LayoutInflater mInflater;

    public RefPriceAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null argument throws from addAll after the old rows have already been cleared.
     */
    public void addData(List<RefPriceVO> bean) {
        // The adapter keeps its own list and copies the given rows into it, so the
        // caller's list is neither kept by reference nor cleared.
        mItems.clear();
        mItems.addAll(bean);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.item_list_cargo_ref_price, parent, false);
        return new VH(view);

    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        RefPriceVO vo = mItems.get(position);
        StringBuilder builder = new StringBuilder();
        // Builds text such as A 到 B  coal, with two spaces before the cargo name; StringBuilder
        // appends a null part as the text null.
        builder.append(vo.getStartArea()).append(" 到 ").append(vo.getEndArea()).append("  ").append(vo.getCargoName());
        holder.tvName.setText(builder);
        holder.tvPrice.setText(vo.getPrice() + vo.getUnit());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class VH extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPrice;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
