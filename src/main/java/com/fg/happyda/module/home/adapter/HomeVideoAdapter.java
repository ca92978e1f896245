/*
 * Shows banquet videos as cards, reusing HomeCaseAdapter's item layout and ViewHolder with the
 * detail line hidden. setDatas replaces the whole list. A tap reports a position, and getVideoId
 * turns that position into the video id.
 */
package com.fg.happyda.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fg.happyda.R;
import com.fg.happyda.bean.VideoBean;
import com.fg.happyda.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Banquet video cards (cover and name) in the case cards' layout; a tap reports its position.
 */
public class HomeVideoAdapter extends RecyclerView.Adapter<HomeCaseAdapter.ViewHolder> {
    Context mContext;
    /**
     * An owned copy filled by setDatas; there is no append method, so every update replaces the
     * whole list.
     */
    List<VideoBean> datas = new ArrayList<>();
    OnItemClickListner mListener;

    public HomeVideoAdapter(Context context, OnItemClickListner listener) {
        mContext = context;
        mListener = listener;
    }

    public void setDatas(List<VideoBean> datas) {
        // Null keeps the current videos; an empty list clears them.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public int getVideoId(int position) {
        // Throws IndexOutOfBoundsException if position is outside the current list.
        return datas.get(position).getId();
    }

    @NonNull
    @Override
    public HomeCaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeCaseAdapter.ViewHolder holder = new HomeCaseAdapter.ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.view_home_case_item, parent, false));
        // Hidden once per holder when it is created; onBindViewHolder never makes it visible, so
        // recycled holders stay hidden too.
        holder.tv_detail.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeCaseAdapter.ViewHolder holder, int position) {
        VideoBean bean = datas.get(position);
        Glide.with(mContext).load(bean.getVideoImage()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5))).into(holder.iv_content);
        holder.tv_title.setText(bean.getVideoName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When there is no listener, taps do nothing.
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

    public interface OnItemClickListner {
        void onClick(int position);
    }
}
