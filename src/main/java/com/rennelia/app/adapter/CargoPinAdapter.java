/*
 * Shows a list of cargo summaries, each row holding a route line, a message line, a relative
 * update time and a checkbox. The constructor copies the given list into listData.
 * onCreateViewHolder wires both the row and its checkbox to one shared OnItemClickListener.
 * onBindViewHolder fills the texts from the item at the bound position. The checkbox state depends
 * on position alone, so only the first row is drawn checked.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.CargoSimpleBean;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

public class CargoPinAdapter extends RecyclerView.Adapter<CargoPinAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private String arrow;
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvMsg, tvTime;
        private CheckBox cbCheck;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvName.setTypeface(BaseApplication.getFont());
            tvName.getPaint().setFakeBoldText(true);
            tvMsg = (TextView) view.findViewById(R.id.tv_msg);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            cbCheck = (CheckBox) view.findViewById(R.id.cb_check);
        }
    }

    public CargoPinAdapter(Context context, List<CargoSimpleBean> cargos) {
        this.mContext = context;
        // The arrow glyph is read once here and placed between the start and end area in every
        // row's name.
        arrow = context.getResources().getString(R.string.icon_arrow);
        // listData's initializer runs before this body even though the field is declared at the
        // end of the class, so addAll works here. A null cargos list throws NullPointerException.
        // The items are copied, so later changes to the caller's list do not reach the adapter.
        listData.addAll(cargos);
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_cargo_pin, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The row click and the checkbox click go to the same listener, which tells them apart by
        // the View argument v. getAdapterPosition is not checked here, so the listener can receive
        // RecyclerView.NO_POSITION (-1) for a row being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(position, v, holder);
                }
            }
        });
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(position, v, holder);
                }
            }
        });
        return holder;
    }

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public CargoSimpleBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CargoSimpleBean cargo = listData.get(position);
        // The checked state is set on every bind, so a recycled holder never keeps a tick from its
        // previous row. A tick made by hand lasts only until the row is bound again.
        if (position == 0){
            holder.cbCheck.setChecked(true);
        } else {
            holder.cbCheck.setChecked(false);
        }
        holder.tvName.setText(cargo.getStartArea() + arrow + cargo.getEndArea());
        // String concatenation turns a null intro, money name or pay info into the text "null".
        holder.tvMsg.setText(cargo.getIntro() + " " + cargo.getMoneyName() + " " + cargo.getPayInfo());
        holder.tvTime.setText(StrKit.friendlyTime(cargo.getGmtUpdate()));
    }

    public int getItemCount() {
        return listData.size();
    }

    private List<CargoSimpleBean> listData = new ArrayList<CargoSimpleBean>(); // 数据集合
}
