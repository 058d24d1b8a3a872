/*
 * Shows drivers to choose for a cargo, each row holding a name, an intro, an avatar and a call
 * button tinted in the theme colour. A row click hands the driver at the clicked position to an
 * OnClickListener. The phone icon starts a call to that row's driver through IntentUtils.gotoCall.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CargoSelectDriverAdapter extends RecyclerView.Adapter<CargoSelectDriverAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private Typeface typefaceMedium;

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, intro;
        ImageView iv_phone;
        private QMUIRadiusImageView avatar;

        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            intro = (TextView) view.findViewById(R.id.intro);
            avatar = (QMUIRadiusImageView) view.findViewById(R.id.avatar);
            iv_phone = (ImageView) view.findViewById(R.id.iv_phone);

        }
    }

    public CargoSelectDriverAdapter(Context context) {
        this.mContext = context;
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        this.mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return sdf.format(date);
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the caller refreshes the view
     * after this call. A null list makes getItemCount throw NullPointerException.
     */
    public void setData(List<CargoDriverBean> items) {
        listData = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cargo_select, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION is skipped, so clicks on a row being removed do nothing.
            if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                mClickListener.onClick(listData.get(position));
            }
        });
        return holder;
    }

    private OnClickListener mClickListener;

    public void setOnClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public CargoDriverBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CargoDriverBean rs = listData.get(position);
        // A truck number with at least one character is shown; a null or empty value falls back to
        // the intro.
        if (rs.getTruckNo() != null && rs.getTruckNo().length() >= 1) {
            holder.name.setText(rs.getTruckNo());
        } else {
            holder.name.setText(rs.getIntro());
        }
        holder.intro.setText(rs.getName());
        GlideUtils.loadImage(mContext, rs.getAvatar(), holder.avatar);
        holder.iv_phone.setColorFilter(BaseConstant.THEME_COLOR);
        // The phone listener is replaced on every bind and captures rs, so a recycled holder
        // always calls the driver it currently shows.
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.gotoCall(mContext,rs.getPhone());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    private List<CargoDriverBean> listData = new ArrayList<CargoDriverBean>(); // 数据集合

    public interface OnClickListener {
        void onClick(CargoDriverBean info);
    }

}
