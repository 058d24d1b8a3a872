/*
 * Shows a list of Area rows as tappable text items in a RecyclerView and keeps single selection
 * through each Area's own click flag. When an item is tapped, the click handler sets that flag
 * only on the tapped row and clears it on every other row. It then redraws the whole list and
 * passes the position and Area to the registered listener. onBindViewHolder reads the flag to
 * choose between the selected style (primary color, selected background) and the normal one.
 */
package com.rennelia.app.view.region;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
    /**
     * May stay null; the click handler checks before calling it.
     */
    private OnAreaItemClickListener mClickListener;
    private List<Area> listData;
    private Context context;
    private Area selectedData;
    /**
     * Applied in sp on each bind; setTextSize does not notify, so a new size shows only on rows
     * bound after the call.
     */
    private float textSize = 16;
    private int textColor = Color.parseColor("#333333");
    /**
     * Resolved once at construction from colorPrimary and used as the text color of the selected
     * row.
     */
    private int primaryColor;
    /**
     * Drawable resource ids for the selected and normal item backgrounds, loaded on every bind.
     */
    private int itemSelectedBg;
    private int itemNormalBg;

    private List<Boolean> isClicks;

    public AreaAdapter(Context context, List<Area> listData, Area selectedData, int itemNormalBg, int itemSelectedBg) {
        this.context = context;
        this.listData = listData;
        this.selectedData = selectedData;
        this.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        this.itemNormalBg = itemNormalBg;
        this.itemSelectedBg = itemSelectedBg;
    }

    @Override
    public AreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_list_region, parent, false);
        AreaAdapter.ViewHolder holder = new ViewHolder(view);
        // Attached once per holder when it is created, so it reads the holder's current position
        // at click time rather than capturing one that recycling would make stale.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // A holder that is being removed or is waiting for layout reports NO_POSITION, and
                // the tap is ignored.
                if (position == RecyclerView.NO_POSITION) return;
                // 重置其他数据
                for (int i = 0; i < listData.size(); i++) {
                    // Leaves exactly one flag set; tapping row 2 of 5 sets row 2 and clears rows
                    // 0, 1, 3 and 4.
                    listData.get(i).setClick(i == position);
                }
                // Every row may have changed style, so the whole list is rebound.
                notifyDataSetChanged();
                // The listener runs after the flags are updated, so it sees the new selection.
                if (mClickListener != null)
                    mClickListener.onClick(position, listData.get(position));
            }
        });
        return holder;
    }

    /**
     * Sets both background and text color so a recycled view never keeps the style of the row it
     * showed before.
     */
    public void setSelected(ViewHolder holder) {
        Drawable drawable = ContextCompat.getDrawable(this.context, this.itemSelectedBg);
        holder.textView.setBackgroundDrawable(drawable);
        holder.textView.setTextColor(this.primaryColor);
    }

    public void setUnSelected(ViewHolder holder) {
        Drawable drawable = ContextCompat.getDrawable(this.context, this.itemNormalBg);
        holder.textView.setBackgroundDrawable(drawable);
        holder.textView.setTextColor(this.textColor);
    }

    @Override
    public void onBindViewHolder(AreaAdapter.ViewHolder holder, final int position) {
        Area area = listData.get(position);
        holder.textView.setText(area.getName());
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize); //设置成sp
        // Both branches are needed because holders are reused across rows.
        if (area.isClick()) {
            setSelected(holder);
        } else {
            setUnSelected(holder);
        }
    }

    /**
     * Null becomes an empty list so getItemCount never fails; passing isOff false lets the caller
     * delay the refresh.
     */
    public void setData(List<Area> data, boolean isOff) {
        this.listData = data == null ? new ArrayList<Area>() : data;
        if (isOff) notifyDataSetChanged();
    }

    /**
     * Always refreshes the list.
     */
    public void setData(List<Area> data) {
        this.setData(data, true);
    }


    private boolean isSelected(Area area) {
        if (this.selectedData == null) {
            return false;
        }
        return area.getId().equals(this.selectedData.getId());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return listData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_view);
        }

    }

    // allows clicks events to be caught
    public void setClickListener(OnAreaItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public void setTextSize(float tSize) {
        this.textSize = tSize;
    }

}
