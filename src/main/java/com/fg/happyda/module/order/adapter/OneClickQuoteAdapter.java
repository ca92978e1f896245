/*
 * Lists one-click quote results in the library row layout. setDatas replaces the list. A tap
 * records the row's position and then notifies the listener, so the listener can call getSelectId
 * to fetch the bean. The ViewHolder here is also used by OrderBeanAdapter, and it hides the
 * collect icon for both adapters.
 */
package com.fg.happyda.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fg.happyda.R;
import com.fg.happyda.bean.OneClickQuoteBean;
import com.fg.happyda.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * One-click quote results in the library rows; the tapped row is recorded before onClick, so
 * getSelectId returns its bean.
 */
public class OneClickQuoteAdapter extends RecyclerView.Adapter<OneClickQuoteAdapter.ViewHolder> {
    Context mContext;
    List<OneClickQuoteBean> datas = new ArrayList<>();
    /**
     * -1 until the first tap; setDatas leaves it as it is.
     */
    int selectPosition = -1;
    OnItemClickListner mListener;

    public OneClickQuoteAdapter(Context context, OnItemClickListner listener) {
        mContext = context;
        mListener = listener;
    }

    public void setDatas(List<OneClickQuoteBean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public OneClickQuoteBean getSelectId() {
        // Returns null before any tap; otherwise returns the bean at the recorded position in the
        // current list.
        return selectPosition == -1 ? null : datas.get(selectPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_lib_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OneClickQuoteBean bean = datas.get(position);
        holder.tv_title.setText(bean.getSchemeName());
        // Price, popularity and sales go on one line separated by two spaces, each number in its
        // default string form.
        holder.tv_detail.setText("报价：¥" + bean.getTotalPrice() + "  人气：" + bean.getClickNum() + "  已售：" + bean.getOrderNum());
        // The corner argument is 3 here, smaller than the 5 used by the home cards.
        Glide.with(mContext).load(bean.getSearchImage()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3))).into(holder.iv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Set before the callback, so getSelectId called inside onClick already
                    // returns this row; with no listener, a tap neither records nor reports
                    // anything.
                    selectPosition = position;
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A view_lib_item row without its collect icon.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv_title;
        TextView tv_detail;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_content);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            // INVISIBLE rather than GONE keeps the icon's space in the layout; this is done once
            // at creation because binding never shows the icon again.
            itemView.findViewById(R.id.iv_collect).setVisibility(View.INVISIBLE);
        }
    }

    public interface OnItemClickListner {
        void onClick(int position);
    }
}
