/*
 * Adapts a list of strings to RecyclerView rows inflated from item_near_poi, and reports the
 * tapped row's string to a registered listener. setData replaces the list by reference. The click
 * handler is attached once per created holder and looks up the row's position only when the row is
 * tapped.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PoiSearchAdapter extends RecyclerView.Adapter<PoiSearchAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<String> listData = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickListener mClickListener;
    private Typeface typefaceMedium;

    public interface OnClickListener{
        void onClick(String data);
        }

    public PoiSearchAdapter(Context context){
        mContext = context;
        // The font is loaded from the app's assets once per adapter and handed to each holder the
        // adapter creates.
        typefaceMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/sansm.ttf");
        mInflater = LayoutInflater.from(mContext);
    }

    private String getDate(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return simpleDateFormat.format(date);
    }

    /**
     * Keeps the caller's list by reference and sends no change notification, so rows change on
     * screen only after the adapter is notified or rebound; a null list makes getItemCount throw.
     */
    public void setData(List<String> items) {
        listData = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_near_poi, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at creation, because a
            // recycled holder shows a different row; NO_POSITION, which a holder has while it is
            // being removed, is skipped.
            int pos = holder.getAdapterPosition();
            if (mClickListener != null && pos != RecyclerView.NO_POSITION) {
                mClickListener.onClick(listData.get(pos));
            }
        });

        return holder;
    }

    public void setOnClickListener(OnClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public String getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String rs = listData.get(position);

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, intro;

        public ViewHolder(View view, Typeface fontMedium){
            super(view);
            name = view.findViewById(R.id.name);
            intro = view.findViewById(R.id.intro);
        }
    }

}
