/*
 * Shows UserVo records as rows with a name, a phone and a round avatar, and hands the tapped
 * record to an OnClickListener. setData builds up the list page by page. onBindViewHolder fills
 * each row from the record at its position and fetches the avatar through GlideUtils from an
 * address made from the record's avatar value.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;
import com.rennelia.app.bean.UserVo;
import com.rennelia.app.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {

    private OnClickListener mClickListener;
    /**
     * The owned list is filled only through setData; the click handler and getItem index into it
     * by adapter position.
     */
    private List<UserVo> listData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private Typeface typefaceMedium;

    public ChildAdapter(Context context) {
        this.mContext = context;
        typefaceMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/sansm.ttf");
        mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return sdf.format(date);
    }

    /**
     * Null empties the list. A page below 2 replaces it and later pages append, so pages 1 and 2
     * of 20 users each give 40 rows. The adapter is not notified here; the caller must do it.
     */
    public void setData(List<UserVo> data, int page) {
        // 清除上拉加载的无数据情况
        if (data == null) {
            listData.clear();
            return;
        }
        if (page<2) {
            listData.clear();
        }
        listData.addAll(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_list_child, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        holder.itemView.setOnClickListener(v -> {
            final int adapterPosition = holder.getAdapterPosition();
            // Taps on a holder that has lost its position (NO_POSITION) are dropped, so
            // listData.get is never called with -1.
            if (mClickListener!= null && adapterPosition != RecyclerView.NO_POSITION) {
                mClickListener.onClick(listData.get(adapterPosition));
            }
        });
        return holder;
    }

    public void setOnClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public UserVo getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        UserVo vo = listData.get(position);
        viewHolder.phone.setText(vo.getPhone());
        viewHolder.name.setText(vo.getName());
        // The avatar value is placed between a fixed base address and resize parameters for a 100
        // by 100 image. The result goes to GlideUtils together with the target image view.
        GlideUtils.loadImage(mContext, "http://oss.media-store.example/"+ vo.getAvatar()+"?x-oss-process=image/resize,m_fill,h_100,w_100", viewHolder.avatar);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, phone;
        private QMUIRadiusImageView avatar;

        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            this.name = view.findViewById(R.id.name);
            this.phone = view.findViewById(R.id.phone);
            this.avatar = view.findViewById(R.id.avatar);
        }

    }

    /**
     * 定义点击接口，通过回调的方式把点击的条目返回
     */
    public interface OnClickListener {
        void onClick(UserVo bean);
    }

}
