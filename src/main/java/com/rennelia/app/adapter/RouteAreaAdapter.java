/*
 * Shows route area entries in a RecyclerView, one row per item, with the destination area name, an
 * optional address line and a combined price line. The caller supplies the list with setData, and
 * removeData drops one row with an item-removed notification so the view animates it out.
 * onCreateViewHolder inflates each row and wires its delete button to the shared
 * OnItemClickListener. onBindViewHolder then fills the texts each time a row is shown. The edit
 * flag, fixed at construction, decides whether the delete button appears.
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
import com.rennelia.app.bean.RouteAreaLookPo;
import com.rennelia.app.fragment.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RouteAreaAdapter extends RecyclerView.Adapter<RouteAreaAdapter.ViewHolder> {

    /**
     * Receives delete-button taps; while it is null, taps are ignored.
     */
    private OnItemClickListener mClickListener;

    /**
     * Backing list; setData swaps in the caller's list itself rather than a copy, and removeData
     * mutates whichever list is current.
     */
    private List<RouteAreaLookPo> listData = new ArrayList<>();
    private Typeface typefaceMedium;
    private String arrow = "";
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * When true, every bound row shows its delete button.
     */
    boolean isEdit = false;

    private String getDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat( "M月d日 HH:mm", Locale.CHINESE);
        return format.format(date);
    }

    public void setData(List<RouteAreaLookPo> items) {
        listData = items;
    }

    /**
     * Only this position is notified, so later rows shift up by one; an out-of-range pos makes
     * List.remove throw.
     */
    public void removeData(int pos) {
        listData.remove(pos);
        notifyItemRemoved(pos);
    }

    public RouteAreaAdapter(Context context, boolean is_edit) {

        this.isEdit = is_edit;
        mContext = context;

        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RouteAreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_route_look, parent, false);
        final RouteAreaAdapter.ViewHolder holder = new RouteAreaAdapter.ViewHolder(view, typefaceMedium);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time, not captured at creation, because the holder is
            // reused for other items and rows shift after removeData; it can be
            // RecyclerView.NO_POSITION while the row is being removed.
            int adapterPosition = holder.getAdapterPosition();
            if (mClickListener != null)
                mClickListener.onItemClick(adapterPosition, v, holder);

        });
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public RouteAreaLookPo getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(RouteAreaAdapter.ViewHolder holder, int position) {
        RouteAreaLookPo po = listData.get(position);
        // Only null hides the address; an empty string leaves a visible but blank line.
        if (po.getEndAddress() == null) {
            holder.address.setVisibility(View.GONE);
        } else {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(po.getEndAddress());
        }
        holder.companyName.setText(po.getEndAreaName());
        // Each non-empty price is appended with its unit label and a trailing space, e.g. price1
        // "50" and price3 "800" give the per-ton part then the per-truck part, skipping
        // per-cubic-metre; with all three empty the line is blank.
        String price = "";
        if(po.getPrice1() != null && po.getPrice1().length() > 0){
            price = price + "每吨价格：￥" + po.getPrice1() + " ";
        }
        if(po.getPrice2() != null && po.getPrice2().length() > 0){
            price = price + "每方价格：￥" + po.getPrice2() + " ";
        }
        if(po.getPrice3() != null && po.getPrice3().length() > 0){
            price = price + "每车价格：￥" + po.getPrice3() + " ";
        }
        holder.intro.setText(price);
        // Both branches set visibility because a recycled holder keeps whatever state its last
        // bind left.
        if (isEdit) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }
    }

    public interface OnClickListener {
        void onClick(RouteAreaLookPo item);//回调方法
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView companyName;
        private TextView intro;
        private TextView address;
        private TextView delete;


        public ViewHolder(View view, Typeface fontMedium) {
            super(view);

            companyName = (TextView) view.findViewById(R.id.company_name);
            intro = (TextView) view.findViewById(R.id.intro);
            address = (TextView) view.findViewById(R.id.address);
            delete = (TextView) view.findViewById(R.id.delete);
            companyName.getPaint().setFakeBoldText(true);
        }
    }
}
