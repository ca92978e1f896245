/*
 * Shows a list of LibBean items as rows, each with a title, a line of popularity, collect and
 * sales counts, a rounded image and a collect icon. setDatas replaces the data and addData appends
 * to it. Each row forwards taps on the row or on the collect icon to the OnItemClickListner,
 * passing the row position. The isLib flag given to the constructor decides whether the collect
 * icon is shown.
 */
package com.fg.happyda.module.lib.adapter;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fg.happyda.R;
import com.fg.happyda.bean.LibBean;
import com.fg.happyda.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class LibBeanAdapter extends RecyclerView.Adapter<LibBeanAdapter.ViewHolder>{
    Context mContext;
    List<LibBean> datas=new ArrayList<>();
    int viewWidth=-1;
    OnItemClickListner mListener;
    /**
     * Index of the selected row, or -1 for none; getSelectId reads it. It is public and is not
     * changed inside this class.
     */
    public int selectPosition=-1;
    private boolean mIsLib;
    public LibBeanAdapter(Context context, boolean isLib , OnItemClickListner listener){
        mContext=context;
        mListener=listener;
        mIsLib=isLib;
    }

    @NonNull
    @Override
    public LibBeanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_lib_item,parent,false);
        LibBeanAdapter.ViewHolder holder = new LibBeanAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * Null is ignored and the current list is kept. The items are copied into the adapter's own
     * list, so later changes to the caller's list do not show until setDatas is called again.
     */
    public void setDatas(List<LibBean> datas) {
        if(datas!=null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }
    /**
     * Appends after the current items and reports only the new range. With 10 existing rows and 5
     * new ones, the insert is reported at start 10, count 5.
     */
    public void addData(List<LibBean> datas){
        if(datas!=null){
            int start=this.datas.size();
            this.datas.addAll(datas);
            notifyItemRangeInserted(start,datas.size());
        }
    }
    public int getSelectId() {
        if(selectPosition==-1){
            return -1;
        }else{
            return datas.get(selectPosition).getId();
        }
    }
    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public LibBean getBean(int position){
        return datas.get(position);
    }
    @Override
    public void onBindViewHolder(@NonNull LibBeanAdapter.ViewHolder holder, int position) {
        LibBean bean=datas.get(position);
        holder.tv_title.setText(bean.getSchemeName());
        // The three counts are joined with two-space gaps, for example clickNum 12, collectNum 3
        // and orderNum 7 give 人气：12  收藏：3  已售：7.
        holder.tv_detail.setText("人气："+bean.getClickNum()+"  收藏："+bean.getCollectNum()+"  已售："+bean.getOrderNum());
        if(bean.isCollect()){
            holder.iv_collect.setImageResource(R.mipmap.ic_collect);
        }else{
            holder.iv_collect.setImageResource(R.mipmap.ic_uncollect);
        }
        // INVISIBLE keeps the icon's space, so rows lay out the same in both modes, and an
        // invisible view receives no taps.
        if(mIsLib){
            holder.iv_collect.setVisibility(View.VISIBLE);
        }else{
            holder.iv_collect.setVisibility(View.INVISIBLE);
        }
        // The listener receives the position captured when this row was bound. Nothing happens if
        // no listener was given.
        holder.iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.collect(position);
                }
            }
        });
        // Loads the image asynchronously into iv, with the rounding transform applied as a bitmap
        // transformation.
        Glide.with(mContext)
                .load(bean.getSearchImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                .into(holder.iv);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.onClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout linearLayout;
        @BindView(R.id.iv_content)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.iv_collect)
        ImageView iv_collect;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Both callbacks receive the adapter position. collect can only fire while the icon is
     * visible, which means when isLib is true.
     */
    public static interface OnItemClickListner{
        public void onClick(int position);
        public void collect(int position);
    }
}
