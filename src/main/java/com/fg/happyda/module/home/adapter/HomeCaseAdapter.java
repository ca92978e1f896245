/*
 * Shows banquet cases as cards in a RecyclerView. The data sits in one list that the adapter owns:
 * setDatas replaces it for a refresh, and addData appends a page for load-more, each sending the
 * matching change notification. A tap passes only the adapter position to the listener, which can
 * read the case back through getItemBean. HomeVideoAdapter reuses this class's ViewHolder.
 */
package com.fg.happyda.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fg.happyda.R;
import com.fg.happyda.bean.CaseBean;
import com.fg.happyda.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Banquet case cards (image, title, date and views); a tap reports its position.
 */
public class HomeCaseAdapter extends RecyclerView.Adapter<HomeCaseAdapter.ViewHolder> {
    Context mContext;
    /**
     * An owned copy: setDatas and addData copy from the list passed in, so later changes to that
     * list do not reach the adapter.
     */
    List<CaseBean> datas = new ArrayList<>();
    OnItemClickListner mListener;

    public HomeCaseAdapter(Context context, OnItemClickListner listener) {
        mContext = context;
        mListener = listener;
    }

    public void setDatas(List<CaseBean> datas) {
        // A null list is ignored and the current items stay; an empty list clears them.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void addData(List<CaseBean> datas) {
        if (datas != null) {
            // Only the new rows are announced. With 10 items and a page of 5, start is 10 and rows
            // 10 to 14 are inserted, so the existing cards are not rebound.
            int start = this.datas.size();
            this.datas.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getItemCount() - 1.
     */
    public CaseBean getItemBean(int position) {
        return datas.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_home_case_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CaseBean bean = datas.get(position);
        // Glide rounds the image corners through GlideRoundTransform with the argument 5.
        Glide.with(mContext).load(bean.getImage()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5))).into(holder.iv_content);
        holder.tv_title.setText(bean.getTitle());
        // The date and the view count share one line, separated by two spaces; a lookNum of 12
        // ends the line with 浏览：12.
        holder.tv_detail.setText(TimeUtils.millis2String(bean.getCreatedTime(), "yyyy-MM-dd") + "  浏览：" + bean.getLookNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener was given, the tap is dropped.
                if (mListener != null) {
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
     * Static and public so that HomeVideoAdapter can inflate the same layout into it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_content;
        TextView tv_title;
        TextView tv_detail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_content = itemView.findViewById(R.id.iv_content);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_detail = itemView.findViewById(R.id.tv_detail);
        }
    }

    public interface OnItemClickListner {
        void onClick(int position);
    }
}
