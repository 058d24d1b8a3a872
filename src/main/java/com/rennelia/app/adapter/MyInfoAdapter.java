/*
 * Shows ActionMyBean items as rows. A bean with an empty title becomes a single text view
 * (tvIsShow) in place of the title and info layout. An icon value of 0 hides both the icon and
 * ivJt. Tapping a row hands that row's bean to the listener set through setOnClickListener.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.ActionMyBean;

import java.util.List;

/**
 * function: 我的信息
 */
public class MyInfoAdapter extends  RecyclerView.Adapter<MyInfoAdapter.ViewHolder>{
    /**
     * Held by reference from the constructor, so changes to it appear only after the adapter is
     * notified.
     */
    private List<ActionMyBean> mValues;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public MyInfoAdapter(Context context, List<ActionMyBean> beans) {
        this.context = context;
        this.mValues = beans;
    }


    @Override
    public MyInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_info_item, parent, false);
        // Replaces the stored context with the context of the inflated view.
        context = view.getContext();
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ActionMyBean bean = mValues.get(position);
        // An empty title switches the row to the other layout; a null title would throw
        // NullPointerException, since equals is called on it.
        if (bean.getTitle().equals("")){
            holder.llIsShow.setVisibility(View.GONE);
            holder.tvIsShow.setVisibility(View.VISIBLE);
        }else {
            holder.llIsShow.setVisibility(View.VISIBLE);
            holder.tvIsShow.setVisibility(View.GONE);
            holder.title.setText(bean.getTitle());
            holder.tvInfo.setText(bean.getName());

            // 0 stands for no drawable resource here. Every branch sets the visibility of the
            // views it touches, because recycled holders keep earlier values.
            if (bean.getIcon() == 0) {
                holder.icon.setVisibility(View.GONE);
                holder.ivJt.setVisibility(View.GONE);
            }else {
                holder.ivJt.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(bean.getIcon());

            }
        }

        // A new listener is attached on each bind and captures the bean bound at that moment, so
        // clicks report the bean and not a position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (onItemClickListener != null){
                   onItemClickListener.onItemClick(bean);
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
        TextView title,tvInfo,tvIsShow;
        LinearLayout llIsShow;
        ImageView ivJt;
        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.tv_icon);
            title = itemView.findViewById(R.id.tv_title);
            tvInfo = itemView.findViewById(R.id.tv_info);
            llIsShow = itemView.findViewById(R.id.ll_is_show);
            tvIsShow = itemView.findViewById(R.id.tv_is_show);
            ivJt = itemView.findViewById(R.id.iv_jt);
        }
    }

    /**
     * Callback for row taps; it gets the bound bean directly.
     */
    public interface OnItemClickListener{
       public void onItemClick(ActionMyBean bean);
    }
    /**
     * Replacing the listener affects clicks on rows already bound, because each click handler
     * reads the field when it runs.
     */
    public void setOnClickListener(OnItemClickListener onClickListener){
        onItemClickListener = onClickListener;
    }
}
