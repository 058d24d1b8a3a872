package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.NoticeBean;
import com.rennelia.app.util.kit.StrKit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Pages notices into one adapter-owned list. Each row shows read or unread state, title and a
 * friendly time.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private int grayColor=0;
    private int primaryColor=0;
    /**
     * The adapter owns this list. setData copies elements in, so later changes to the caller's
     * list are not seen.
     */
    private List<NoticeBean> listData = new ArrayList<NoticeBean>();
    public NoticeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Colors are resolved once here rather than on every bind.
        grayColor=ContextCompat.getColor(context,R.color.gray3);
        primaryColor=ContextCompat.getColor(context,R.color.colorPrimary);
        mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE).format(date);
    }

    /**
     * A null list clears everything whatever the page. Page below 2 replaces the list; later pages
     * append. For example, 10 items on page 1 and 10 on page 2 give 20 rows. No notify is issued.
     */
    public void setData(List<NoticeBean> list, final int page) {
        if(list==null){
            listData.clear();
            return;
        }
        if (page < 2) listData.clear();
        listData.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = mInflater.inflate(R.layout.item_list_notice, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Attached once per holder. The notice is read at click time from the current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = holder.getAdapterPosition();
                if (mClickListener != null && position != RecyclerView.NO_POSITION) mClickListener.onClick(listData.get(position));
            }
        });
        return holder;
    }

    public void setOnClickListener(final OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public NoticeBean getItem(final int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NoticeBean notice = listData.get(position);
        holder.time.setText(StrKit.friendlyTime(notice.getCreateTime()));
        // Read state drives text, color and icon together. Each branch sets all of them so
        // recycled rows do not keep the previous state.
        holder.status.setText(notice.isRead() ? "已读" : "未读");
        if(notice.isRead()){
            holder.status.setTextColor(grayColor);
            holder.ivStatus.setImageResource(R.drawable.msg_yidu);
        }else {
            holder.status.setTextColor(BaseConstant.THEME_COLOR);
            holder.ivStatus.setImageResource(R.drawable.msg_weidu);
        }
        holder.title.setText(notice.getTitle());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView status, title, time;
        ImageView ivStatus;

        public ViewHolder(final View view) {
            super(view);
            status = (TextView) view.findViewById(R.id.status);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            ivStatus=view.findViewById(R.id.iv_status);
        }
    }



    /**
     * Receives the notice of the clicked row.
     */
    public interface OnClickListener {
        void onClick(NoticeBean notice);
    }
}
