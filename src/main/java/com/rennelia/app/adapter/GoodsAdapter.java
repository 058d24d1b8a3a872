/*
 * Shows a fixed list of goods as rows with a radio button, and lets the user select at most one.
 * The constructor copies the given goods into the adapter's list. A tap on a row's radio button
 * marks that bean as the only checked one, redraws every row so the other buttons clear, then
 * passes the chosen bean to the OnSelectedListener. The checked state lives in each GoodsBean, so
 * onBindViewHolder just mirrors bean.isChecked().
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    private List<GoodsBean> listData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnSelectedListener mClickListener;

    public GoodsAdapter(Context context, List<GoodsBean> cargos) {

        mContext = context;
        // The list itself is copied, but the beans are shared with the caller, so checked flags
        // set here are visible on the caller's objects.
        listData.addAll(cargos);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_goods, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Only the radio button is clickable; a tap elsewhere on the row does nothing here.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The flags are updated before the redraw so that every row binds the new single
                // selection. The listener is called last and sees the bean already checked.
                setChecked(position);
                notifyDataSetChanged();
                if (mClickListener != null) {
                    mClickListener.onClick(listData.get(position));
                }
            }
        });
        return holder;
    }


    public void setOnItemClickListener(OnSelectedListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    private void setChecked(int position) {
        // Clears every bean and checks only the one at position. Afterwards exactly one bean is
        // checked, or none if position is outside the list.
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setChecked(false);
            if (i == position) {
                listData.get(i).setChecked(true);
            }
        }
    }


    public GoodsBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsBean bean = listData.get(position);
        holder.check.setChecked(bean.isChecked());
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getContent());
        // Example: price 120 and numTitle "2件" give "价格：120元，2件".
        holder.price.setText(String.format("价格：%s元，%s", bean.getPrice(), bean.getNumTitle()));

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView content;
        private TextView price;
        private RadioButton check;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            title.setTypeface(BaseApplication.getFont());
            title.getPaint().setFakeBoldText(true);
            content = (TextView) view.findViewById(R.id.tv_content);
            price = (TextView) view.findViewById(R.id.tv_price);
            check = (RadioButton) view.findViewById(R.id.rb_check);
        }
    }


    public interface OnSelectedListener {
        void onClick(GoodsBean item);
    }
}
