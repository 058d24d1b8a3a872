/*
 * Shows CargoSearchVo records as RecyclerView rows, each with a route title, a relative update
 * time and an intro text. The constructor copies the given list into the adapter's own list and
 * loads the arrow string once. onCreateViewHolder inflates each row and wires its tap to the
 * OnItemClickListener, and onBindViewHolder fills the row from the record at that position.
 * getItem and getItemCount read the same internal list, so a position passed to the listener
 * indexes it directly.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.CargoSearchVo;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

public class CargoUserAdapter extends RecyclerView.Adapter<CargoUserAdapter.ViewHolder> {

    private OnItemClickListener mClickListener;
    /**
     * Holds the adapter's own copy of the records, so later changes to the list passed to the
     * constructor do not reach the adapter.
     */
    private List<CargoSearchVo> listData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private String arrow;

    public CargoUserAdapter(Context context, List<CargoSearchVo> data) {
        this.mContext = context;
        arrow = mContext.getResources().getString(R.string.icon_arrow);
        listData.addAll(data);
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_list_cargo_user, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at creation, because the
            // same holder is reused for other rows as the list scrolls.
            int adapterPosition = holder.getAdapterPosition();
            if (mClickListener!= null) {
                mClickListener.onItemClick(adapterPosition, v, holder);
            }
        });
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public CargoSearchVo getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        CargoSearchVo vo = listData.get(position);
        // The route title is the start area, then the arrow string, then the end area, joined with
        // no spaces.
        viewHolder.tvName.setText(vo.getStartAreaName()+arrow+vo.getEndAreaName());
        viewHolder.tvTime.setText(StrKit.friendlyTime(vo.getUpdateTime()));
        viewHolder.tvMsg.setText(vo.getIntro());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvMsg, tvTime;

        public ViewHolder(View view) {
            super(view);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvName.setTypeface(BaseApplication.getFont());
            this.tvName.getPaint().setFakeBoldText(true);
            this.tvMsg = (TextView) view.findViewById(R.id.tv_msg);
            this.tvTime = (TextView) view.findViewById(R.id.tv_time);

        }

    }

}
