/*
 * RecyclerView adapter that shows CollectionBean items as cards, each with a title, a rounded
 * image and a collect icon. The icon reflects whether each item is collected. The type code given
 * at construction decides which name and image fields are read. setDatas replaces the list and
 * addData appends to it. A tap on a card or its icon is passed to the listener as a position, and
 * getByPosition turns that position back into the item.
 */
package com.fg.happyda.module.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fg.happyda.R;
import com.fg.happyda.bean.CollectionBean;
import com.fg.happyda.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class CollectionBeanAdapter extends RecyclerView.Adapter<CollectionBeanAdapter.ViewHolder> {

    List<CollectionBean> datas = new ArrayList<>();
    Context mContext;
    OnItemClickListner mListener;
    int selectPosition = -1;
    int ivWidth, ivHeight;
    private boolean mIsShowDistance; //是否显示距离
    int mType;//1：婚礼小视频 2：婚礼案例 3：方案

    public CollectionBeanAdapter(Context context, boolean isShowDistance, int type, OnItemClickListner listner) {
        mContext = context;
        mListener = listner;
        mIsShowDistance = isShowDistance;
        mType = type;
        // Example: on a 1080px-wide screen where 20dp is 60px, the width is 1020 and the image
        // height is 510.
        ivWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
        ivHeight = (int) (ivWidth / 2.0f);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_collection_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setDatas(List<CollectionBean> datas) {
        // A null list is ignored and the old items stay; an empty list clears them.
        if (datas != null) {
            // Items are copied into the adapter's own list, so later changes to the caller's list
            // are not seen.
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void addData(List<CollectionBean> datas) {
        if (datas != null) {
            int start = this.datas.size();
            this.datas.addAll(datas);
            // An empty list gets a full refresh; otherwise only the new range is announced. For
            // example, 10 items plus 5 new gives notifyItemRangeInserted(10, 5).
            if (start == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(start, datas.size());
            }
        }
    }

    public CollectionBean getByPosition(int position) {
        CollectionBean data = null;
        // -1 returns null; any other position outside the list throws from List.get.
        if (position != -1) {
            data = this.datas.get(position);
        }
        return data;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectionBean data = datas.get(position);
        // The cast needs iv_content's parent in view_collection_item to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv_content.getLayoutParams();
        params.height = ivHeight;
        holder.iv_content.setLayoutParams(params);

        // Any other type code leaves the title and image as they were from the recycled holder.
        if (mType == 1) {
            holder.tv_title.setText(data.getVedioName());
            Glide.with(mContext).load(data.getVedioImg()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5))).into(holder.iv_content);
        } else if (mType == 2) {
            holder.tv_title.setText(data.getCaseName());
            Glide.with(mContext).load(data.getCaseImg()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5))).into(holder.iv_content);
        } else if (mType == 3) {
            holder.tv_title.setText(data.getSchemeName());
            Glide.with(mContext).load(data.getSearchImg()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5))).into(holder.iv_content);
        }

        // The position is captured when the item is bound; a new listener replaces the old one
        // each time the holder is bound.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
        holder.iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickCollect(position);
                }
            }
        });
        // The icon is set on every bind, so a recycled holder never keeps another item's state.
        if (data.isCollect()) {
            holder.iv_collect.setImageResource(R.mipmap.ic_collect);
        } else {
            holder.iv_collect.setImageResource(R.mipmap.ic_uncollect);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_content)
        ImageView iv_content;
        @BindView(R.id.ll_parent)
        LinearLayout linearLayout;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_collect)
        ImageView iv_collect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks get the adapter position; getByPosition turns it into the item.
     */
    public interface OnItemClickListner {
        void onClick(int position);

        void clickCollect(int position);
    }
}
