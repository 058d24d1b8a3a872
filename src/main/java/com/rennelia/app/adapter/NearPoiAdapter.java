/*
 * Holds a list of strings for rows inflated from item_near_poi. Tapping a row gives the listener
 * the string at the tapped position. setData swaps the list without notifying the adapter, and the
 * font loaded in the constructor is passed to each holder.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NearPoiAdapter extends RecyclerView.Adapter<NearPoiAdapter.ViewHolder> {
    private Context mContext;
    private Typeface typefaceMedium;
    private LayoutInflater mInflater;
    private NearPoiAdapter.OnClickListener mClickListener;
    /**
     * Starts empty, so the list shows no rows before setData.
     */
    private List<String> listData = new ArrayList<String>();
    public NearPoiAdapter(Context context) {
        mContext = context;
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE).format(date);
    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter.
     */
    public void setData(List<String> list) {
        listData = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = mInflater.inflate(R.layout.item_near_poi, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        // Attached once per holder; the position is read at click time and skipped when it is
        // NO_POSITION, as it is for a detached holder, or when no listener is set.
        holder.itemView.setOnClickListener((view1) -> {
            final int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && mClickListener != null) mClickListener.onClick(listData.get(position));
        });
        return holder;
    }

    public void setOnClickListener(final NearPoiAdapter.OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public String getItem(final int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String app = listData.get(position);

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView intro;

        public ViewHolder(final View view, final Typeface fontMedium) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            intro= (TextView) view.findViewById(R.id.intro);
        }
    }



    /**
     * Gets the string of the tapped row, not its position.
     */
    public interface OnClickListener {
        void onClick(String mp);
    }
}
