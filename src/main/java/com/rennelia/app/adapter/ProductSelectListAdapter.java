/*
 * Shows ProductDetailBean rows with name, selected quantity and sale price, inflated from
 * item_product_select_list, and passes the tapped bean to an optional listener. The list comes
 * from the constructor and is kept by reference. Click handlers are reattached on every bind and
 * capture the bean for that position.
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

public class ProductSelectListAdapter extends RecyclerView.Adapter<ProductSelectListAdapter.ViewHolder> {
    private List<ProductDetailBean> mValues;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView avatar;
        TextView proName, proNum, proPrice;

        public ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar); //头像
            proName = view.findViewById(R.id.pro_name);
            proNum = view.findViewById(R.id.pro_num);
            proPrice = view.findViewById(R.id.pro_price);
        }
    }

    /**
     * The list is kept by reference and never copied, so the caller's later edits show up after
     * the adapter is notified.
     */
    public ProductSelectListAdapter(Context context, List<ProductDetailBean> items) {
        this.context = context;
        mValues = items;
    }

    @Override
    public ProductSelectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_select_list, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final ProductDetailBean rs = mValues.get(i);
        viewHolder.proName.setText(rs.getProductName());
        // The quantity field shows the bean's select-num value, while ProductListAdapter shows its
        // product-num value.
        viewHolder.proNum.setText(rs.getProductSelectNum());
        viewHolder.proPrice.setText(rs.getProductPriceSale());
        viewHolder.proName.setText(rs.getProductName());
        // A fresh listener on every bind ties the click to the bean currently bound, so recycled
        // rows report the right item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Taps are dropped while no listener is set; the field is read at tap time, so registering
     * later still takes effect.
     */
    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }
}
