/*
 * Shows a list of ActionMyBean entries as rows, each with an icon, a name and an info line, and
 * hands a tapped row's bean to an optional listener. One medium typeface is loaded from the app
 * assets in the constructor and given to each ViewHolder, which applies it only to the info line.
 * Binding reads the bean at the given position, and the listener is checked only when a tap
 * happens, so it can be set at any time.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.ActionMyBean;

import java.util.List;

public class ActionMyAdapter extends RecyclerView.Adapter<ActionMyAdapter.ViewHolder> {

    private Context context;
    private List<ActionMyBean> mValues;
    private Typeface typefaceMedium;
    private OnItemClickListener onItemClickListener;

    public ActionMyAdapter(Context context, List<ActionMyBean> items) {
        this.context = context;
        // Loaded once per adapter and shared by every holder, so creating a row never reads the
        // font file again.
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        this.mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_my_info, parent, false);
        // Replaces the constructor's context with the context of the inflated row view.
        context = view.getContext();
        return new ViewHolder(view, typefaceMedium);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final ActionMyBean rs = mValues.get(position);
        viewHolder.title.setText(rs.getName());
        // The info line shows the bean's title, while the view named title shows the bean's name.
        viewHolder.tvInfo.setText(rs.getTitle());
        viewHolder.icon.setImageResource(rs.getIcon());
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title, tvInfo;

        public ViewHolder(View mView, Typeface typefaceMedium) {
            super(mView);
            icon = (ImageView) mView.findViewById(R.id.tv_icon);
            title = (TextView) mView.findViewById(R.id.tv_title);
            // Looked up through itemView, which is the same view as mView once super(mView) has
            // run.
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            tvInfo.setTypeface(typefaceMedium);
        }
    }

    public void setOnClickListener(ActionMyAdapter.OnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ActionMyBean rs);
    }

}
