/*
 * Shows company listings in a RecyclerView, each with company name, truck details, address,
 * remark, a route line and a phone icon that dials a contact number. setData stores the caller's
 * list without notifying, so the caller must refresh the view. onCreateViewHolder inflates a row
 * and attaches a click listener that finds the record at click time. onBindViewHolder fills the
 * text fields and hides optional ones whose value is null or empty.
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
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.TaxRailwayBean;
import com.rennelia.app.util.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TaxRailwayAdapter  extends RecyclerView.Adapter<TaxRailwayAdapter.ViewHolder> {

    /**
     * Empty until setData, so getItemCount returns 0 before then; setData replaces it by
     * reference.
     */
    private List<TaxRailwayBean> listData = new ArrayList<TaxRailwayBean>();

    private String arrow = "";

    private OnClickListener mClickListener;

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_EMPTY = 0;

    private Typeface typefaceMedium;

    private LayoutInflater mInflater;

    private Context mContext;

    public interface OnClickListener {
        void onClick(TaxRailwayBean pojo);
    }

    public TaxRailwayAdapter(Context context) {
        this.mContext = context;
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        // Resource arrow string placed between start area and end area in the route line.
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE).format(date);
    }

    @Override
    public int getItemViewType(int position) {
        /**
         * 默认为正常载入item
         * 当 列表为空的时候则为 no data
         * */
        if (getItemCount() < 1) {
            // items为0
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;      // 默认item
    }

    public void setData(List<TaxRailwayBean> list) {
        // Stores the reference only; without a notify call from the caller, the view keeps showing
        // the old rows.
        listData = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == TYPE_EMPTY){
            // The empty-state layout is wrapped in an anonymous ViewHolder subclass, which runs
            // the same constructor and view lookups as record rows.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_empty, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(v, typefaceMedium) {
            };//数据为空时显示提示
            return viewHolder;
        }
        View v = mInflater.inflate(R.layout.item_tax_railway, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v, typefaceMedium);
        // Attached once per holder; the position is resolved at click time so the right record is
        // used after data changes, and NO_POSITION clicks are ignored.
        viewHolder.itemView.setOnClickListener(v1 -> {
            int position = viewHolder.getAdapterPosition();
            if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                mClickListener.onClick(listData.get(position));
            }
        });
        return viewHolder;
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        this.mClickListener = onItemClickListener;
    }

    public TaxRailwayBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final TaxRailwayBean rs = listData.get(i);
        viewHolder.companyName.setText(rs.getCompanyName());

        // Shown only when truck length is non-empty, e.g. length "9.6" and type "flat" give
        // "9.6米，flat"; the explicit VISIBLE undoes a GONE left on a recycled holder by an earlier
        // record.
        if(rs.getTruckLength() != null && rs.getTruckLength().length()>0){
            viewHolder.intro.setVisibility(View.VISIBLE);
            viewHolder.intro.setText(String.format("%s米，%s", rs.getTruckLength(), rs.getTruckType()));
        }else{
            viewHolder.intro.setVisibility(View.GONE);
        }

        // Null and empty address both hide the view with GONE, so it takes no space.
        if(rs.getAddress() != null && rs.getAddress().length()>0){
            viewHolder.companyAddress.setVisibility(View.VISIBLE);
            viewHolder.companyAddress.setText(rs.getAddress());
        }else{
            viewHolder.companyAddress.setVisibility(View.GONE);
        }

        // Same show-or-hide rule as the address: a null or empty remark hides the view.
        if(rs.getRemark()!=null && rs.getRemark().length()>0){
            viewHolder.remark.setVisibility(View.VISIBLE);
            viewHolder.remark.setText(rs.getRemark());
        } else{
            viewHolder.remark.setVisibility(View.GONE);
        }

        // Only the start area is checked; start "A" and end detail "B" give A, the arrow, then B
        // with no spaces, and clearing to "" stops a recycled row from keeping an old route.
        if(rs.getStartAreaName() != null){
            viewHolder.tvMsg.setText(String.format("%s%s%s", rs.getStartAreaName(), arrow, rs.getEndAreaDetail()));
        }else{
            viewHolder.tvMsg.setText("");
        }

        viewHolder.iv_phone.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The number is chosen at click time: phone wins when both are non-empty, tel is
                // used when only it is set, and an empty string is passed when neither is.
                String tel = "";
                if(rs.getTel()!=null && rs.getTel().length()>0){
                    tel = rs.getTel();
                }
                if(rs.getPhone()!=null && rs.getPhone().length() > 0){
                    tel = rs.getPhone();
                }
                IntentUtils.gotoCall(mContext, tel);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Caches the row views; it also serves as the holder for the empty-state layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView companyName,intro,companyAddress,remark,tvMsg;

        ImageView iv_phone;

        public ViewHolder(View itemView, Typeface fontMedium) {
            super(itemView);
            this.companyName = (TextView) itemView.findViewById(R.id.company_name);
            this.intro = (TextView) itemView.findViewById(R.id.intro);
            this.companyAddress = itemView.findViewById(R.id.company_address);
            this.remark = itemView.findViewById(R.id.remark);
            this.tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            // The shared app font and a synthetic bold are applied once per holder instead of on
            // each bind.
            tvMsg.setTypeface(BaseApplication.getFont());
            tvMsg.getPaint().setFakeBoldText(true);
            this.iv_phone = (ImageView) itemView.findViewById(R.id.iv_phone);
        }
    }
}
