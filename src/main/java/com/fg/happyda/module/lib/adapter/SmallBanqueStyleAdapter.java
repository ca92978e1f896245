/*
 * Shows banquet styles as tiles, each with a square image and a name, and tracks one selected tile
 * whose two overlay images are shown only on that row. The selection lives in selectPosition. It
 * changes through setSelect or a tile tap, and each change redraws only the old and new rows.
 * getSelectId and getSelectName read the selected item back. The frame width is measured on the
 * first bound row and reused as the image height for every later row.
 */
package com.fg.happyda.module.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.fg.happyda.bean.BanqueStyle;
import com.fg.happyda.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class SmallBanqueStyleAdapter extends RecyclerView.Adapter<SmallBanqueStyleAdapter.ViewHolder> {
    Context mContext;
    List<BanqueStyle> datas = new ArrayList<>();
    SmallBanqueStyleAdapter.OnItemClickListner mListener;
    /**
     * Width in pixels of the image frame, measured after the first layout and shared by all rows.
     * It is -1 until then.
     */
    int viewWidth=-1;
    /**
     * Index into datas of the selected tile, or -1 for none. setDatas leaves it unchanged.
     */
    public int selectPosition=-1;


    public SmallBanqueStyleAdapter(Context context,SmallBanqueStyleAdapter.OnItemClickListner listener){
        mContext=context;
        mListener=listener;
    }

    @NonNull
    @Override
    public SmallBanqueStyleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_match_parent_item,parent,false);
        SmallBanqueStyleAdapter.ViewHolder holder = new SmallBanqueStyleAdapter.ViewHolder(view);
        return holder;
    }

    public void setDatas(List<BanqueStyle> datas) {
        if(datas!=null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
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
     * Returns null when nothing is selected, just as getSelectId returns -1.
     */
    public String getSelectName(){
        if(selectPosition==-1){
            return null;
        }else{
            return datas.get(selectPosition).getStyleName();
        }
    }
    /**
     * Passing -1 clears the selection. A move from 2 to 5 redraws rows 2 and 5, a move from -1 to
     * 5 redraws only row 5, and passing the current position does nothing.
     */
    public void setSelect(int position){
        if(selectPosition!=position){
            int preSelect=selectPosition;
            selectPosition=position;
            if(preSelect!=-1) {
                notifyItemChanged(preSelect);
            }
            if(selectPosition!=-1) {
                notifyItemChanged(selectPosition);
            }
        }
    }
    @Override
    public void onBindViewHolder(@NonNull SmallBanqueStyleAdapter.ViewHolder holder, int position) {
        BanqueStyle bean = datas.get(position);

        // The image frame is made square once its width is known
        if(viewWidth<=0) {
            // The width is zero before the first layout pass, so the measurement is posted to run
            // after the frame is laid out, and the image load waits inside the same task.
            holder.fr_iv.post(new Runnable() {
                @Override
                public void run() {
                    // Later binds see a positive width and take the else branch without waiting.
                    // Rows bound before this first task runs each post their own task, and all of
                    // them write the same field.
                    viewWidth= holder.fr_iv.getWidth();
                    // The cast requires the frame's parent in the row layout to be a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.fr_iv.getLayoutParams();
                    params.height = viewWidth;
                    holder.fr_iv.setLayoutParams(params);
                    Glide.with(mContext)
                            .load(bean.getStyleImage())
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                            .into(holder.iv);
                }
            });
        }else{
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.fr_iv.getLayoutParams();
            params.height = viewWidth;
            holder.fr_iv.setLayoutParams(params);
            Glide.with(mContext)
                    .load(bean.getStyleImage())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                    .into(holder.iv);
        }
        holder.text.setText(bean.getStyleName());
        // A tap moves the selection only when a listener is set. The previous and new rows are
        // redrawn so the marks follow, and then the listener gets the position captured at bind
        // time.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    if(selectPosition!=position) {
                        int preSelect=selectPosition;
                        selectPosition = position;
                        notifyItemChanged(preSelect);
                        notifyItemChanged(selectPosition);
                    }
                    mListener.onClick(position);
                }
            }
        });
        // This runs on every bind, including the else branch, because a recycled holder keeps the
        // visibility of the row it showed before.
        if(position==selectPosition){
            holder.iv2.setVisibility(View.VISIBLE);
            holder.iv3.setVisibility(View.VISIBLE);
        }else{
            holder.iv2.setVisibility(View.GONE);
            holder.iv3.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout linearLayout;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv2)
        ImageView iv2;
        @BindView(R.id.iv3)
        ImageView iv3;
        @BindView(R.id.tv)
        TextView text;
        @BindView(R.id.fr_iv)
        FrameLayout fr_iv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Only tile taps are reported, and the selection has already been updated when onClick runs.
     */
    public static interface OnItemClickListner{
        public void onClick(int position);
    }
}
