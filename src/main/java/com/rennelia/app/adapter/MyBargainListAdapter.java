/*
 * Shows a list of bargain records as rows with the reply text, who replied, the negotiated price
 * and the creation time. The reply button appears only on the first row. setData swaps in a new
 * list, and the caller must then notify the adapter itself. Each holder gets one click handler on
 * its reply button, which passes the live adapter position, the clicked view and the holder to the
 * listener set through setOnItemClickListener.
 */
package com.rennelia.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.MyBarginBean;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyBargainListAdapter extends RecyclerView.Adapter<MyBargainListAdapter.ViewHolder> {
    private Context mContext;
    private Typeface typefaceMedium;
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<MyBarginBean> listData = new ArrayList<MyBarginBean>();
    private String arrow = "";


    public MyBargainListAdapter(Context context) {
        mContext = context;
        // The font is loaded once per adapter, not once per row.
        typefaceMedium = Typeface.createFromAsset(context.getAssets(),"fonts/sansm.ttf");
        arrow = context.getResources().getString(R.string.icon_arrow);
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Keeps the given list by reference and does not call notifyDataSetChanged, so the caller must
     * do that.
     */
    public void setData(List<MyBarginBean> list) {
        listData=list;
    }


    @Override
    public MyBargainListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = mInflater.inflate(R.layout.item_my_bargain_list, parent, false);
        final MyBargainListAdapter.ViewHolder holder = new MyBargainListAdapter.ViewHolder(view, typefaceMedium);


        // The position is read at click time, so it stays right after items move, but it is passed
        // on unchecked, so a listener may receive RecyclerView.NO_POSITION (-1).
        holder.bargainReply.setOnClickListener((view1)->{
            int position = holder.getAdapterPosition();
            if (mClickListener != null) mClickListener.onItemClick(position, view1, holder);
        });


        return holder;
    }


    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    public MyBarginBean getItem(final int position) {
        return listData.get(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MyBarginBean mMB;
        mMB=listData.get(position);

        String strBuilder= "";

        // Rows with no negotiation content clear both text views so a recycled holder does not
        // keep the previous row's text.
        if(mMB.getNegotiationContent()!=null){
            strBuilder=mMB.getNegotiationContent();
            holder.bargainInfo.setText(strBuilder);
            // Compares the bargainer id string with the current user's id turned into a string;
            // the cast requires the adapter's context to be an Activity. A match gets the fixed
            // own-reply label, otherwise the bargainer's name is put before the reply suffix.
            if(listData.get(position).getBargainerId().equals(String.valueOf(Session.getUser((Activity) mContext).getId()))){
                holder.bargainRole.setText("我的回复：");
            }else{
                holder.bargainRole.setText(listData.get(position).getBargainerName()+"的回复：");
            }
        }else{
            holder.bargainInfo.setText("");
            holder.bargainRole.setText("");
        }
        holder.bargainPrice.setText("¥ "+mMB.getPriceAfterNegotiation());
        // Keeps the first 16 characters of the creation time, and a shorter string throws
        // StringIndexOutOfBoundsException.
        holder.bargainTime.setText(mMB.getGmtCreate().substring(0,16));



        // Builds a new outline each bind, with corner radius 5 and a 1-pixel border in the theme
        // color.
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setCornerRadius(5);
        myGrad.setStroke(1, BaseConstant.THEME_COLOR);//主题色
        holder.bargainReply.setBackgroundDrawable(myGrad);
        holder.bargainReply.setTextColor(BaseConstant.THEME_COLOR);


        // Both branches set visibility because holders are recycled; only position 0 shows the
        // reply button.
        if(position == 0){

            holder.bargainReply.setVisibility(View.VISIBLE);
        }else{
            holder.bargainReply.setVisibility(View.GONE);
        }

    }



    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView bargainInfo, bargainPrice, bargainTime, bargainReply;
        TextView bargainRole;//我的回复、他的回复

        public ViewHolder(final View view, final Typeface fontMedium) {
            super(view);
            bargainInfo = view.findViewById(R.id.bargain_info);//回复内容

            bargainPrice =  view.findViewById(R.id.bargain_price);

            bargainTime =  view.findViewById(R.id.bargain_time);//回复时间
            bargainReply = view.findViewById(R.id.bargain_reply);

            bargainRole =  view.findViewById(R.id.bargain_role);//我的回复 or 他的回复


        }
    }
}
