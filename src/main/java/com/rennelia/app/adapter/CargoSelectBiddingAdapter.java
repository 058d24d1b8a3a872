/*
 * Shows drivers to pick for a bid, each row holding a name, an intro, an avatar and a selection
 * checkbox. Selection lives in the flag array, indexed in step with listData. setData sizes the
 * array to the new list, refresh swaps in an array from the caller, and the checkbox listener
 * writes to it and reports each change through mOnCheckListener. Separately, a row click passes
 * the driver at that position to an OnClickListener.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CargoSelectBiddingAdapter extends RecyclerView.Adapter<CargoSelectBiddingAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private Typeface typefaceMedium;
    private TaxHistoryOrderAdapter.OnCheckListener mOnCheckListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, intro;
        private QMUIRadiusImageView avatar;
        CheckBox bidSelect;

        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            intro = (TextView) view.findViewById(R.id.intro);
            avatar = (QMUIRadiusImageView) view.findViewById(R.id.avatar);
            bidSelect = itemView.findViewById(R.id.bid_select);
        }
    }

    public CargoSelectBiddingAdapter(Context context) {
        this.mContext = context;
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        this.mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return sdf.format(date);
    }

    /**
     * The list is kept by reference, not copied. Every flag starts false, so setData clears any
     * earlier selection. A null list throws NullPointerException at items.size().
     */
    public void setData(List<CargoDriverBean> items) {
        listData = items;
        flag = new boolean[items.size()];
        notifyDataSetChanged();
    }

    /**
     * The given array becomes the selection state as it is. It must have at least as many entries
     * as listData, or onBindViewHolder throws ArrayIndexOutOfBoundsException.
     */
    public void refresh(boolean[] flagList) {
        this.flag = flagList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cargo_select_bidding, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // Clicks on a row being removed yield NO_POSITION and are ignored.
            if (position != RecyclerView.NO_POSITION && mClickListener != null) {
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CargoDriverBean rs = listData.get(position);
        // The truck number is shown when it has at least one character; a null or empty value
        // falls back to the intro.
        if (rs.getTruckNo() != null && rs.getTruckNo().length() >= 1) {
            holder.name.setText(rs.getTruckNo());
        } else {
            holder.name.setText(rs.getIntro());
        }
        holder.intro.setText(rs.getName());
        GlideUtils.loadImage(mContext, rs.getAvatar(), holder.avatar);
        // The listener is cleared before setChecked. Otherwise, restoring this row's state would
        // fire the listener left over from the holder's earlier row and overwrite that row's flag.
        holder.bidSelect.setOnCheckedChangeListener(null);
        holder.bidSelect.setChecked(flag[position]);
        holder.bidSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the bind-time position. The flag is updated before the listener is
                // told. The listener is called without a null check, so setOnCheckListener must
                // run before rows can be toggled.
                flag[position] = isChecked;
                if (isChecked) {
                    mOnCheckListener.onCheck(position, "true");
                } else {
                    mOnCheckListener.onCheck(position, "false");
                }
            }
        });
    }

    //设置监听
    public void setOnCheckListener(TaxHistoryOrderAdapter.OnCheckListener checkListener) {
        this.mOnCheckListener = checkListener;
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    private List<CargoDriverBean> listData = new ArrayList<CargoDriverBean>(); // 数据集合

    private boolean[] flag;//用来判断是否选择

    public interface OnClickListener {
        void onClick(CargoDriverBean info);
    }

    public interface OnCheckListener {
        void onCheck(int position, String checked);
    }

}
