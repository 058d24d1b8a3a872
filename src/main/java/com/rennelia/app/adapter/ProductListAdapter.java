/*
 * Shows ProductDetailBean rows with type, name, quantity and sale price, inflated from
 * item_product_list, and hands the tapped bean to an optional listener. The list is given at
 * construction and kept by reference. The click listener is set again on every bind and captures
 * the bean for that position.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;
import com.rennelia.app.bean.ProductDetailBean;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    private List<ProductDetailBean> mValues;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView avatar;
        TextView proType, proName, proNum, proPrice;

        public ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar); //头像
            proType = view.findViewById(R.id.pro_type);
            proName = view.findViewById(R.id.pro_name);
            proNum = view.findViewById(R.id.pro_num);
            proPrice = view.findViewById(R.id.pro_price);

        }
    }

    /**
     * Keeps the caller's list by reference, so rows added to it later appear only after the
     * adapter is notified.
     */
    public ProductListAdapter(Context context, List<ProductDetailBean> items) {
        this.context = context;
        mValues = items;
    }

    @Override
    public ProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final ProductDetailBean rs = mValues.get(i);
        viewHolder.proType.setText(rs.getProductType());
        viewHolder.proName.setText(rs.getProductName());
        viewHolder.proNum.setText(rs.getProductNum());
        viewHolder.proPrice.setText(rs.getProductPriceSale());
        viewHolder.proName.setText(rs.getProductName());
        // Each bind replaces the previous listener, so a recycled row reports the bean it was last
        // bound to, not the one it first showed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(rs);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ProductDetailBean data);
    }

    /**
     * Can be called before or after rows are bound, because the bound click handlers read this
     * field at tap time.
     */
    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }

}
