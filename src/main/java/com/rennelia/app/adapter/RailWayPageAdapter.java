/*
 * Pages TaxRailwayBean rows into a RecyclerView. A footer row at the end shows loading progress or
 * an end marker, and a single empty-state view is shown when there are no rows. Callers append
 * pages through setData, which does not notify, and change the footer through setLoadState, which
 * triggers a full rebind. Each item row shows company, truck, address, remark and route text, plus
 * a phone icon that starts a call through IntentUtils. Row taps go to the shared
 * OnItemClickListener with the position, the view and the holder.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.TaxRailwayBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class RailWayPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int TYPE_EMPTY = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    private List<TaxRailwayBean> mItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private OnItemClickListener mClickListener;
    /**
     * Starts at 2, which equals LOADING_COMPLETE, so the footer begins with its progress views
     * invisible and the end marker gone.
     */
    private int loadState = 2;
    private String arrow = "";

    /**
     * Codes for setLoadState; any other value matches no case in the footer switch, so the reused
     * holder keeps its previous visibility.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    public RailWayPageAdapter(Context context) {
        this.context = context;
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount always adds one extra position, so a count of 1 means there are no data
        // rows, and that single position shows the empty view instead of the footer.
        if (getItemCount() == 1) return TYPE_EMPTY;
        // With 3 rows the count is 4: positions 0 to 2 are items, and position 3, where position +
        // 1 equals the count, is the footer.
        if (position + 1 == getItemCount())
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_EMPTY){
            View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_empty, viewGroup, false);
            // The empty view gets an anonymous holder that is neither VH nor FootViewHolder, so
            // onBindViewHolder leaves it as inflated.
            return new RecyclerView.ViewHolder(layout) {};
        }else if (i == TYPE_FOOTER){
            View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_refresh_footer, viewGroup, false);
                return new FootViewHolder(layout);
        }else {
            View view = mInflater.inflate(R.layout.item_railway, viewGroup, false);
            final VH holder = new VH(view);
            // The position is read at tap time, not at creation, so a recycled holder reports the
            // row it currently shows.
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            });
            return holder;
        }
    }

    //根据viewType确定type:item、footer
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Item rows index mItems directly by position; this works because the footer always sits
        // after the last item.
        if(holder instanceof RailWayPageAdapter.VH){
            final TaxRailwayBean rs = mItems.get(position);
            VH vh = (VH)holder; //转型Item
            vh.companyName.setText(rs.getCompanyName());
            vh.iv_phone.setColorFilter(BaseConstant.THEME_COLOR);
            // Truck info is hidden when the length is null or empty; otherwise the type follows
            // the length, e.g. length 13 and type 平板 give 13米，平板, and a null type prints as null.
            if (rs.getTruckLength() != null && rs.getTruckLength().length() > 0) {
                vh.intro.setVisibility(View.VISIBLE);
                vh.intro.setText(String.format("%s米，%s", rs.getTruckLength(), rs.getTruckType()));
            }
            else vh.intro.setVisibility(View.GONE);
            if (rs.getAddress() != null && rs.getAddress().length() > 0) {
                vh.companyAddress.setVisibility(View.VISIBLE);
                vh.companyAddress.setText(rs.getAddress());
            } else {
                vh.companyAddress.setVisibility(View.GONE);
            }
            if (rs.getRemark() != null && rs.getRemark().length() > 0) {
                vh.remark.setVisibility(View.VISIBLE);
                vh.remark.setText(rs.getRemark());
            } else {
                vh.remark.setVisibility(View.GONE);
            }
            // The route line is filled only when a start area is present, and cleared otherwise.
            if (rs.getStartAreaName() != null)
                vh.tvMsg.setText(String.format("%s%s%s", rs.getStartAreaName(), arrow, rs.getEndAreaDetail()));
            else vh.tvMsg.setText("");


            // Phone wins over tel when both are non-empty, because it is checked second and
            // overwrites t; when both are empty, an empty string is passed to gotoCall.
            vh.iv_phone.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String t = "";
                    if (rs.getTel() != null && rs.getTel().length() > 0) {
                        t = rs.getTel();
                    }
                    if (rs.getPhone() != null && rs.getPhone().length() > 0) {
                        t = rs.getPhone();
                    }
                    IntentUtils.gotoCall(context, t);
                }
            });

        }else if(holder instanceof RailWayPageAdapter.FootViewHolder){
            FootViewHolder footerViewHolder = (FootViewHolder) holder;
            // Each state sets all three footer views, because the holder is reused and would
            // otherwise keep the visibility from its last state.
            switch (loadState) {
                case LOADING:
                    footerViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footerViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footerViewHolder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_COMPLETE:
                    footerViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footerViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    footerViewHolder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_END:
                    footerViewHolder.pbLoading.setVisibility(View.GONE);
                    footerViewHolder.tvLoading.setVisibility(View.GONE);
                    footerViewHolder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * A null list clears all rows regardless of page. A page below 2 clears and then appends; page
     * 2 or above appends to the current rows. No notification is sent here, so the next
     * setLoadState call is what redraws the list.
     */
    public void setData(List<TaxRailwayBean> items, int page) {
        if(items==null) {
            mItems.clear();
            return;
        }
        if (page < 2) mItems.clear(); //重新加载
        mItems.addAll(items);
    }

    @Override
    public int getItemCount() {
        // The extra position is the footer, or the empty view when there are no rows.
        return mItems.size() + 1;
    }

    /**
     * Indexes mItems directly, so the argument must be a data index, not the footer or empty
     * position.
     */
    public TaxRailwayBean getItem(int position) {
        return mItems.get(position);
    }

    // 创建ViewHolder
    public static class VH extends RecyclerView.ViewHolder {
        private TextView companyName;
        private TextView intro;
        private TextView companyAddress;
        private TextView remark;
        private TextView tvMsg;
        ImageView iv_phone;

        VH(View itemView) {
            super(itemView);
            companyName = itemView.findViewById(R.id.company_name);
            intro = itemView.findViewById(R.id.intro);
            companyAddress = itemView.findViewById(R.id.company_address);
            remark = itemView.findViewById(R.id.remark);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            // The route line uses the app-wide font from BaseApplication, drawn with fake bold.
            tvMsg.setTypeface(BaseApplication.getFont());
            tvMsg.getPaint().setFakeBoldText(true);
            iv_phone = itemView.findViewById(R.id.iv_phone);
        }
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    //加载底部FootView布局
    private static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;
        FootViewHolder(View view) {
            super(view);
            pbLoading = view.findViewById(R.id.pb_loading);
            tvLoading = view.findViewById(R.id.tv_loading);
            llEnd = view.findViewById(R.id.ll_end);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the footer.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
