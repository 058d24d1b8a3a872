/*
 * Shows price entries in a RecyclerView, each row with a name, an optional address, an optional
 * delivery-days line and a price text. Data comes from setData, which keeps the caller's list, and
 * removeData removes one row with an item-removed notification. Taps on the whole row and on its
 * delete button both reach the single OnItemClickListener with the current adapter position, so
 * the listener must look at the clicked view to tell a selection from a delete. The edit flag from
 * the constructor controls whether delete is shown.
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
import com.rennelia.app.bean.RoutePriceBeanPo;
import com.rennelia.app.fragment.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RoutePriceAdapter extends RecyclerView.Adapter<RoutePriceAdapter.ViewHolder> {

    private OnItemClickListener mClickListener;
    /**
     * Replaced wholesale by setData; removeData mutates whichever list is current, so that list
     * must support remove.
     */
    private List<RoutePriceBeanPo> listData = new ArrayList<>();
    private Typeface typefaceMedium;
    private String arrow = "";
    private Context mContext;
    private LayoutInflater mInflater;
    boolean isEdit = false;

    private String getDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat( "M月d日 HH:mm", Locale.CHINESE);
        return format.format(date);
    }

    public void setData(List<RoutePriceBeanPo> items) {
        // Keeps the caller's list itself, not a copy; no change notification is sent here.
        listData = items;
    }

    public void removeData(int pos) {
        // An out-of-range pos makes List.remove throw; otherwise only that position is notified
        // and later rows shift up.
        listData.remove(pos);
        notifyItemRemoved(pos);
    }

    public RoutePriceAdapter(Context context, boolean is_edit) {

        this.isEdit = is_edit;
        mContext = context;

        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RoutePriceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_route_railway, parent, false);
        final RoutePriceAdapter.ViewHolder holder = new RoutePriceAdapter.ViewHolder(view, typefaceMedium);

        holder.delete.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (mClickListener != null)
                mClickListener.onItemClick(adapterPosition, v, holder);

        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time since the holder may now show another item; it can be
                // NO_POSITION while the row is being removed.
                int adapterPosition = holder.getAdapterPosition();
                if (mClickListener != null)
                    mClickListener.onItemClick(adapterPosition, v, holder);
            }
        });
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public RoutePriceBeanPo getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(RoutePriceAdapter.ViewHolder holder, int position) {
        RoutePriceBeanPo po = listData.get(position);

        holder.companyName.setText(po.getName());
        // Only null hides the address; an empty string keeps a blank visible line.
        if (po.getAddress() == null) {
            holder.address.setVisibility(View.GONE);
        } else {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(po.getAddress());
        }
        // Zero or negative days hide the line; for example 3 shows an estimated delivery of 3
        // days.
        if(po.getDays() > 0){
            holder.days.setVisibility(View.VISIBLE);
            holder.days.setText("预计送达天数："+po.getDays()+"天");
        }else {
            holder.days.setVisibility(View.GONE);
        }
        // The price text is shown exactly as supplied, with no labels or currency added.
        holder.intro.setText(po.getPrice());

        // Both branches set visibility because a recycled holder keeps the state of its previous
        // bind.
        if (isEdit) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }
    }

    public interface OnClickListener {
        void onClick(RoutePriceBeanPo item);//回调方法
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView companyName;
        private TextView intro;
        private TextView address;
        private TextView days;
        private TextView delete;


        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            companyName = (TextView) view.findViewById(R.id.company_name);
            intro = (TextView) view.findViewById(R.id.intro);
            address = (TextView) view.findViewById(R.id.address);
            days = (TextView) view.findViewById(R.id.days);
            delete = (TextView) view.findViewById(R.id.delete);
            // Fake bold is set on the paint once per holder, so it persists across every rebind.
            companyName.getPaint().setFakeBoldText(true);

        }
    }
}
