/*
 * Turns a list of TaxDriverBean records into RecyclerView rows showing the truck name, a
 * type/length/plate line and a phone icon that dials that record's number through
 * IntentUtils.gotoCall. setData stores the caller's list without any notify call, so the caller
 * must refresh the view itself. Row clicks are wired once per holder in onCreateViewHolder and
 * find their record at click time, while the phone listener is set again on every bind in
 * onBindViewHolder.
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
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.TaxDriverBean;
import com.rennelia.app.util.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TaxFamiliarDriverAdapter extends RecyclerView.Adapter<TaxFamiliarDriverAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Empty until setData is called, so getItemCount returns 0 before then; setData replaces it
     * with the caller's list by reference.
     */
    private List<TaxDriverBean> listData = new ArrayList<TaxDriverBean>();

    private Typeface typefaceMedium;

    private LayoutInflater mInflater;

    private OnClickListener mClickListener;

    public interface OnClickListener {
        void onClick(TaxDriverBean pojo);
    }

    public TaxFamiliarDriverAdapter(Context context) {
        this.mContext = context;
        // Loaded from assets once per adapter rather than once per row; every ViewHolder receives
        // this same instance.
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE).format(date);
    }

    public void setData(List<TaxDriverBean> list) {
        listData = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.item_tax_familiar_driver, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v, typefaceMedium);
        // Attached once per created holder, not on each bind, so recycling never stacks listeners;
        // the record is looked up from the live adapter position when the row is tapped.
        viewHolder.itemView.setOnClickListener(v1 -> {
            int position = viewHolder.getAdapterPosition();
            // NO_POSITION (-1) comes back while the row is being removed or after the data changed
            // but before the next layout pass; returning here keeps listData.get from receiving
            // -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (mClickListener != null) {
                mClickListener.onClick(listData.get(position));
            }
        });
        return viewHolder;
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        this.mClickListener = onItemClickListener;
    }

    public TaxDriverBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final TaxDriverBean rs = listData.get(i);
        // E.g. type "Van", length "4.2" and plate "A123" give "Van/4.2   A123"; a null plate
        // leaves only "Van/4.2   ".
        viewHolder.intro.setText(rs.getTruckType() + "/" + rs.getTruckLength() + "   " + (rs.getTruckNo() == null ? "" : rs.getTruckNo()));
        viewHolder.name.setText(rs.getTruckName());
        viewHolder.iv_phone.setColorFilter(BaseConstant.THEME_COLOR);
        // Replaced on every bind because it captures rs; a recycled holder would otherwise dial
        // the number of the record it showed earlier.
        viewHolder.iv_phone.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                IntentUtils.gotoCall(mContext, rs.getTruckPhone());
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name,intro;

        ImageView iv_phone;

        public ViewHolder(View itemView, Typeface fontMedium) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.intro = (TextView) itemView.findViewById(R.id.intro);
            this.iv_phone = (ImageView) itemView.findViewById(R.id.iv_phone);
        }
    }


}
