/*
 * Shows a list of ActionBean entries as rows, each with an icon and a name, and reports a tapped
 * row's bean to an optional listener. The flag passed at construction decides whether icons are
 * tinted with the theme color, and bind checks it for every row. The listener is looked up only
 * when a row is tapped, so setOnClickListener works whether it is called before or after binding.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActionBean;

import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ViewHolder> {

    private Context context;
    private List<ActionBean> mValues;
    /**
     * Compared against the exact string "yes"; any other value leaves icons untinted.
     */
    String isColorTrue;
    private OnItemClickListener onItemClickListener;

    public ActionAdapter(Context context, List<ActionBean> items, String isColor) {
        this.context = context;
        this.mValues = items;
        isColorTrue = isColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_my, parent, false);
        // Replaces the constructor's context with the context of the inflated row view.
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final ActionBean rs = mValues.get(position);
        viewHolder.title.setText(rs.getName());
        viewHolder.icon.setImageResource(rs.getIcon());
        // The theme-color filter is applied only on the "yes" path; with any other flag the icon
        // keeps the colors of its own resource.
        if (isColorTrue.equals("yes")) {
            viewHolder.icon.setColorFilter(BaseConstant.THEME_COLOR);
        }
        // The handler captures this row's bean, so a tap reports the item bound here; the listener
        // field is read at tap time, and while it is null taps do nothing.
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
        TextView title;
        public ViewHolder(View mView) {
            super(mView);
            icon = (ImageView) mView.findViewById(R.id.tv_icon);
            title = (TextView) mView.findViewById(R.id.tv_title);
        }
    }

    public void setOnClickListener(ActionAdapter.OnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ActionBean rs);
    }

}
