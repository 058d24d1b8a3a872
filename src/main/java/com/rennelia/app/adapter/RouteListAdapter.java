/*
 * Lists routes in a RecyclerView, each row showing the start and end area joined by the arrow
 * string, plus a line with truck length and type. The constructors copy the given beans into an
 * internal list, so later changes to the caller's list are not seen. Both the whole row and its
 * edit button forward clicks to one OnItemClickListener, which tells them apart by the view it
 * receives. The edit button is shown unless the three-argument constructor passes false.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.RouteBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.ViewHolder>{

    private OnItemClickListener mClickListener;
    private List<RouteBean> listData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private String arrow;
    /**
     * Defaults to true, which the two-argument constructor keeps.
     */
    private boolean isEdit = true;

    public RouteListAdapter(Context context, List<RouteBean> cargos) {
        super();
        init(context, cargos, true);
    }

    public RouteListAdapter(Context context, List<RouteBean> cargos, boolean IsEdit) {
        super();
        init(context, cargos, IsEdit);
    }

    private void init(Context context, List<RouteBean> beanList, boolean IsEdit){
        isEdit = IsEdit;
        mContext = context;
        arrow = context.getResources().getString(R.string.icon_arrow);
        // Copies the caller's beans instead of keeping their list; a null list makes addAll throw.
        this.listData.addAll(beanList);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_list_route, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time because holders are reused for other positions; the same lookup
            // is repeated for the edit button below.
            int adapterPosition = holder.getAdapterPosition();
            if (mClickListener != null)
                mClickListener.onItemClick(adapterPosition, v, holder);
        });
        holder.tvEdit.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (mClickListener != null)
                mClickListener.onItemClick(adapterPosition, v, holder);
        });

        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public RouteBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RouteBean bean = listData.get(position);

        // For example start "A" and end "B" give "A <arrow> B"; a null area name is printed as
        // "null" by String.format.
        holder.tvName.setText(String.format("%s %s %s", bean.getStartAreaName(), arrow, bean.getEndAreaName()));
        // Truck length gets a metre suffix, e.g. length 9.6 gives "9.6米，" followed by the truck
        // type.
        holder.tvMsg.setText(String.format("%s米，%s", bean.getTruckLength(), bean.getTruckType()));
        // Set in both branches so recycled holders never keep a stale visibility.
        if(isEdit){//是否显示编辑功能
            holder.tvEdit.setVisibility(View.VISIBLE);
        }else {
            holder.tvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvMsg;
        private TextView tvEdit;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            // The font comes from the application-wide getter, and fake bold is drawn on top of
            // it.
            tvName.setTypeface(BaseApplication.getFont());

            tvName.getPaint().setFakeBoldText(true);


            tvMsg = (TextView) view.findViewById(R.id.tv_msg);

            tvEdit = (TextView) view.findViewById(R.id.tv_edit);
        }
    }
}
