/*
 * Lists the user's orders in the library row layout, reusing OneClickQuoteAdapter's ViewHolder.
 * setDatas replaces the list and addData appends a page. The quote flag given at construction
 * picks the price label for every row. A tap stores its position and then notifies the listener,
 * so getSelectId can return the tapped order.
 */
package com.fg.happyda.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fg.happyda.R;
import com.fg.happyda.bean.OrderBean;
import com.fg.happyda.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders in the library rows (a quote order shows its total price); the tapped row is
 * recorded before onClick, so getSelectId returns its bean.
 */
public class OrderBeanAdapter extends RecyclerView.Adapter<OneClickQuoteAdapter.ViewHolder> {
    Context mContext;
    List<OrderBean> datas = new ArrayList<>();
    int selectPosition = -1;
    OnItemClickListner mListener;
    /**
     * Fixed at construction: true labels every price 总价 and false labels it 均价.
     */
    private boolean mIsQuote;

    public OrderBeanAdapter(Context context, boolean isQuote, OnItemClickListner listener) {
        mContext = context;
        mIsQuote = isQuote;
        mListener = listener;
    }

    public void setDatas(List<OrderBean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void addData(List<OrderBean> datas) {
        if (datas != null) {
            // Only the appended rows are announced: 20 rows plus a page of 10 inserts rows 20 to
            // 29.
            int start = this.datas.size();
            this.datas.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public OrderBean getSelectId() {
        // Returns null before the first tap; setDatas and addData leave the recorded position
        // unchanged.
        return selectPosition == -1 ? null : datas.get(selectPosition);
    }

    @NonNull
    @Override
    public OneClickQuoteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OneClickQuoteAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_lib_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OneClickQuoteAdapter.ViewHolder holder, int position) {
        OrderBean bean = datas.get(position);
        holder.tv_title.setText(bean.getSchemeName());
        // The date as yyyy-MM-dd, two spaces, the label, then the raw double; with the quote flag
        // true and a totalPrice of 1500, the date is followed by 总价 ¥ 1500.0.
        holder.tv_detail.setText(TimeUtils.millis2String(bean.getCreatedTime(), "yyyy-MM-dd")
                + (mIsQuote ? "  总价 ¥ " : "  均价 ¥ ") + bean.getTotalPrice());
        Glide.with(mContext).load(bean.getImg()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3))).into(holder.iv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap neither records a selection nor reports it.
                if (mListener != null) {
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

    public interface OnItemClickListner {
        void onClick(int position);
    }
}
