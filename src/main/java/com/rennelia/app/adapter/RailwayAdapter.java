/*
 * Lists RailwayBean rows with company, cargo, address, remark and route text, inflated from
 * item_railway_new, each with a phone icon that starts a call through IntentUtils. Row taps pass
 * the bean at the tapped position to an optional listener. setData replaces the data by reference
 * without any change notification, so the caller decides when the view refreshes.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.RailwayBean;
import com.rennelia.app.util.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RailwayAdapter extends RecyclerView.Adapter<RailwayAdapter.ViewHolder> {
    private List<RailwayBean> listData = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickListener mClickListener;
    private Typeface typefaceMedium;
    /**
     * Separator taken from the icon_arrow string resource and placed between the start area and
     * the end area in tvMsg.
     */
    private String arrow = "";
    private final int TYPE_ITEM = 1, TYPE_EMPTY = 0;

    public interface OnClickListener{
        void onClick(RailwayBean data);
        }

    public RailwayAdapter(Context context){
        mContext = context;
        // The font is loaded from the assets once per adapter and passed to every holder created.
        typefaceMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/sansm.ttf");
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return simpleDateFormat.format(date);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns TYPE_EMPTY only when the count is below one; whenever there are rows, every
        // position is TYPE_ITEM.
        if (getItemCount() < 1) return TYPE_EMPTY;
        else return TYPE_ITEM;
    }

    /**
     * Keeps the caller's list by reference and does not notify; a null list makes getItemCount
     * throw.
     */
    public void setData(List<RailwayBean> items) {
        listData = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        if (i==TYPE_EMPTY) {
            View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_empty, viewGroup, false);
            return new ViewHolder(layout, typefaceMedium) {
            };
        }
        else {
                View view = mInflater.inflate(R.layout.item_railway_new, viewGroup, false);
                final ViewHolder holder = new ViewHolder(view, typefaceMedium);
                holder.itemView.setOnClickListener(v -> {
                    // The position is resolved at tap time so recycled holders report their
                    // current row; NO_POSITION, which a holder has while it is being removed, is
                    // skipped.
                    int pos = holder.getAdapterPosition();
                    if (mClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mClickListener.onClick(listData.get(pos));
                    }
                });
                return holder;
        }
    }

    public void setOnClickListener(OnClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public RailwayBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RailwayBean rs = listData.get(position);
        holder.companyName.setText(rs.getCompanyName());
        // intro shows the cargo name and is always visible, while address and remark are toggled
        // below.
        holder.intro.setText(rs.getCargoName());
        // Address and remark are hidden when null or empty and shown otherwise, so each bind
        // resets the visibility left on a recycled holder.
        if (rs.getAddress() != null && rs.getAddress().length() > 0) {
            holder.companyAddress.setVisibility(View.VISIBLE);
            holder.companyAddress.setText(rs.getAddress());
        } else {
            holder.companyAddress.setVisibility(View.GONE);
        }
        if (rs.getRemark() != null && rs.getRemark().length() > 0) {
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText(rs.getRemark());
        } else {
            holder.remark.setVisibility(View.GONE);
        }
        // The route line is filled only when a start area is present, and cleared otherwise.
        if (rs.getStartAreaName() != null)
            holder.tvMsg.setText(String.format("%s%s%s", rs.getStartAreaName(), arrow, rs.getEndAreaDetail()));
        else
            holder.tvMsg.setText("");


        // Phone wins over tel when both are non-empty, because it is checked last; when both are
        // empty, an empty string reaches gotoCall.
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String t = "";
                if (rs.getTel() != null && rs.getTel().length() > 0) {
                    t = rs.getTel();
                }
                if (rs.getPhone() != null && rs.getPhone().length() > 0) {
                    t = rs.getPhone();
                }
                IntentUtils.gotoCall(mContext, t);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView companyName;
        private TextView intro;
        private TextView companyAddress;
        private TextView remark;
        private TextView tvMsg;
        ImageView iv_phone;

        public ViewHolder(View view, Typeface fontMedium){
            super(view);
            companyName = view.findViewById(R.id.company_name);
            intro = view.findViewById(R.id.intro);
            companyAddress = view.findViewById(R.id.company_address);
            remark = view.findViewById(R.id.remark);
            tvMsg = view.findViewById(R.id.tv_msg);
            // The route line uses the app-wide font from BaseApplication with fake bold, set once
            // per holder.
            tvMsg.setTypeface(BaseApplication.getFont());
            tvMsg.getPaint().setFakeBoldText(true);
            iv_phone = view.findViewById(R.id.iv_phone);
        }
    }
}
