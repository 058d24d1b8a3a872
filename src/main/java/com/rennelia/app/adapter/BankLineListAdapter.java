/*
 * Lists ContactLineBean entries as rows showing a branch number and a branch name, and passes a
 * tapped row's bean to an optional listener. Data arrives through setData in pages: a null list
 * clears everything, a page below 2 replaces the contents and a higher page appends. The
 * constructor reads two asset typefaces and two colors from resources. Rows take their card-number
 * font from BaseApplication.getFont() and draw it with fake bold. Taps are resolved from the
 * holder's current adapter position when they happen.
 */
package com.rennelia.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.ContactLineBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BankLineListAdapter extends RecyclerView.Adapter<BankLineListAdapter.ViewHolder> {
    private List<ContactLineBean> listData = new ArrayList<>();
    private LayoutInflater mInflater;

    private OnClickListener mClickListener;
    private Typeface typefaceMedium;
    private Typeface typefaceNormal;
    private Context mContext;
    private int primaryColor, grayColor;

    public BankLineListAdapter(Context context) {
        mContext = context;
        this.typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/sansm.ttf");
        this.typefaceNormal = Typeface.createFromAsset(context.getAssets(), "fonts/sansn.ttf");
        this.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        this.grayColor = ContextCompat.getColor(context, R.color.gray3);
        this.mInflater = LayoutInflater.from(context);
    }

    private String getDate(Date date) {
        // Formats a Date as month, day and 24-hour time in the Chinese locale; for example, 5
        // March at 14:07 gives "3月5日 14:07".
        SimpleDateFormat formatter = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);
        return formatter.format(date);
    }

    public void setData(List<ContactLineBean> items, int page) {
        if (items == null) {
            listData.clear();
            return;
        }

        // So page 1 or 0 restarts the list, and page 2 onward is added after the items already
        // held.
        if (page < 2) {
            listData.clear();
        }

        listData.addAll(items);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_contact_line, parent, false);
        final ViewHolder holder = new ViewHolder(view, typefaceMedium, typefaceNormal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Returns early when the holder is detached from any row, because -1 is not a
                // valid index into listData.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mClickListener != null) {
                    mClickListener.onClick(listData.get(position));
                }
            }
        });
        return holder;
    }

    public void setOnClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public ContactLineBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactLineBean bean = listData.get(position);

        // The card-number view shows the branch number, and the title view shows the branch name.
        holder.cardNo.setText(bean.getBranchNo());
        holder.title.setText(bean.getBranchName());

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView cardNo, title;

        public ViewHolder(View view, Typeface fontMedium, Typeface fontNormal) {
            super(view);
            cardNo = (TextView) itemView.findViewById(R.id.card_no);
            cardNo.setTypeface(BaseApplication.getFont());
            // Fake bold makes the paint draw a synthetic bold weight on top of whatever typeface
            // is set.
            cardNo.getPaint().setFakeBoldText(true);

            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    public interface OnClickListener {
        void onClick(ContactLineBean bean);
    }

}
