/*
 * Lists sub-account users as a single-choice list, with one radio button per UserVo. A tap marks
 * only the tapped user as checked, redraws the list and then passes that user to the
 * OnClickListener, so the selection lives in the UserVo objects rather than in the adapter.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.UserVo;

import java.util.ArrayList;
import java.util.List;

public class WalletTransferAdapter extends RecyclerView.Adapter<WalletTransferAdapter.ViewHolder> {
    private List<UserVo> listData = new ArrayList<>();
    private Context mContext;
    private Typeface typefaceMedium;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;

    public WalletTransferAdapter(Context context) {
        mContext = context;
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     *
     * @param items 待设置数据
     */
    public void setData(List<UserVo> items) {
        // Null clears the list; any other list is appended to what is already held, so calling
        // twice with the same data shows it twice.
        if (items == null) {
            listData.clear();
            return;
        }

        listData.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_cash, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Taps during a pending layout report NO_POSITION and are dropped before any item
                // is touched.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Selection is updated before the listener runs, so the listener sees the new
                // checked state.
                setStatus(holder, position);
                if (mClickListener != null) {
                    mClickListener.onClick(listData.get(position));
                }
            }
        });
        return holder;
    }

    /**
     * Walks the whole list by index so that exactly one item, the one at position, is checked; a
     * full refresh then redraws every radio button to match.
     */
    private void setStatus(ViewHolder holder, int position) {
        int i = 0;
        for (UserVo vo : listData) {
            vo.setCheck(i == position);
            i++;
        }
        notifyDataSetChanged();
    }

    /**
     * 点击事件
     *
     * @param itemClickListener 点击事件
     */
    public void setOnClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * 获取item
     *
     * @param position 位置
     * @return UserVo
     */
    public UserVo getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserVo item = listData.get(position);
        // A missing or empty name falls back to a fixed text saying the sub-account has no
        // real-name verification.
        if (item.getName() != null && !item.getName().equals("")) {
            holder.remark.setText(item.getName());
        } else {
            holder.remark.setText("该子账号未实名认证");
        }

        // The checked state comes from the item, so recycled rows show the right selection.
        holder.check.setChecked(item.isCheck());
        holder.title.setText(item.getPhone());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView remark;
        private RadioButton check;

        public ViewHolder(View view, Typeface fontMedium) {
            super(view);
            title = view.findViewById(R.id.title);
            title.setTypeface(fontMedium);
            remark = view.findViewById(R.id.remark);
            check = view.findViewById(R.id.check);
        }
    }

    public interface OnClickListener {
        /**
         * 点击事件
         *
         * @param bean 被点击的数据
         */
        void onClick(UserVo bean);
    }


}
