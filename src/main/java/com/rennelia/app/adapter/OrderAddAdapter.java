/*
 * Lists cargo entries in a RecyclerView, one fixed-layout row each, from a list copied in at
 * construction. Each row shows the route, a summary text, a friendly update time and the money
 * value. A tap on the row or on its money view reports the adapter position and that money view to
 * one listener.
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
import com.rennelia.app.bean.CargoSimpleBean;
import com.rennelia.app.util.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

public class OrderAddAdapter extends RecyclerView.Adapter<OrderAddAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Holds its own copy of the entries: the constructor adds the given items and keeps no
     * reference to the caller's list.
     */
    private List<CargoSimpleBean> listData = new ArrayList<>();
    private Context mContext;
    private String arrow;
    private OnClickListener mClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvMsg, tvTime, cargoMoney, infoMoney;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvName.setTypeface(BaseApplication.getFont());
            tvName.getPaint().setFakeBoldText(true);
            tvMsg = (TextView) view.findViewById(R.id.tv_msg);

            tvTime = (TextView) view.findViewById(R.id.tv_time);
            cargoMoney = (TextView) view.findViewById(R.id.cargo_money);
            infoMoney = (TextView) view.findViewById(R.id.info_money);

        }
    }

    public OrderAddAdapter(Context context, List<CargoSimpleBean> data) {
        this.mContext = context;
        this.arrow = context.getResources().getString(R.string.icon_arrow);
        // data must be non-null, because addAll throws NullPointerException on null.
        listData.addAll(data);
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    @Override
    public OrderAddAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_order_add, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listeners are attached once per holder and read getAdapterPosition at click time.
        // This way a recycled holder always reports the row it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    // Both the row and the money view pass infoMoney, so the listener always
                    // receives the same view to update.
                    mClickListener.onClick(pos, holder.infoMoney);
                }
            }
        });
        holder.infoMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onClick(pos, holder.infoMoney);
                }
            }
        });
        return holder;
    }

    public CargoSimpleBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CargoSimpleBean cargo = listData.get(position);
        // The arrow icon sits directly between the areas, with no spaces added.
        holder.tvName.setText(cargo.getStartArea() + arrow + cargo.getEndArea());
        holder.tvMsg.setText(cargo.getIntro() + " " + cargo.getMoneyName() + " " + cargo.getPayInfo());
        holder.tvTime.setText(StrKit.friendlyTime(cargo.getGmtUpdate()));
        // A null money value is shown as an empty string so a recycled row doesn't keep the
        // previous amount.
        if (cargo.getMoney() != null)
            holder.cargoMoney.setText(cargo.getMoney().toString());
        else
            holder.cargoMoney.setText("");
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Callback given the clicked row's adapter position and that row's money view.
     */
    public interface OnClickListener {
        void onClick(int position, TextView view);
    }
}
