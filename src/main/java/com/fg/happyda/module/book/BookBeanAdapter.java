/*
 * Shows a vertical list of BookBean entries, each with a rounded image, a title, a creation date
 * and a kefu button. setDatas replaces the backing list and addData appends to it; both notify
 * RecyclerView, so rows are rebound through onBindViewHolder. Row taps and kefu taps go to the
 * OnItemClickListner by adapter position, and getByPosition lets the listener look up the bean at
 * that position. The image height is computed once in the constructor and applied to every bound
 * row.
 */
package com.fg.happyda.module.book;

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
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fg.happyda.R;
import com.fg.happyda.bean.BookBean;
import com.fg.happyda.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class BookBeanAdapter extends RecyclerView.Adapter<BookBeanAdapter.ViewHolder> {
    Context mContext;
    /**
     * Owned by the adapter: callers' lists are copied in and never kept, so later changes to a
     * caller's list do not show here.
     */
    List<BookBean> datas = new ArrayList<>();
    /**
     * Set to the tapped row just before onClick is forwarded, and stays -1 until the first tap.
     */
    int selectPosition = -1;
    OnItemClickListner mListener;
    int ivWidth;
    int ivHeight;
    private boolean mIsShowDistance;

    public BookBeanAdapter(Context context,boolean isShowDistance, OnItemClickListner listner) {
        this.mContext = context;
        this.mListener = listner;
        this.mIsShowDistance = isShowDistance;
        // Image width is the screen width minus 20dp, and the height is half of that. For example,
        // a 1080px screen at density 3 gives 1080 - 60 = 1020 wide and 510 high.
        ivWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
        ivHeight = (int) (ivWidth / 2.0f);
    }

    @NonNull
    @Override
    public BookBeanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_my_book_item, parent, false);
        return new ViewHolder(view);
    }

    public void setDatas( List<BookBean> datas ) {
        if ( datas != null ) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void addData( List<BookBean> datas ) {
        if ( datas != null ) {
            int size = this.datas.size();
            this.datas.addAll(datas);
            // If the list was empty before the append, the whole list is refreshed. Otherwise only
            // the new range is announced: 10 existing rows plus 10 new ones inserts positions 10
            // to 19.
            if (size == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(size, datas.size());
            }
        }
    }

    public BookBean getByPosition(int position ) {
        return datas.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_parent)
        LinearLayout linearLayout;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.iv_content)
        ImageView iv_content;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_kefu)
        TextView tv_kefu;

        public ViewHolder( View v ) {
            super(v);
            ButterKnife.bind(this,v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BookBeanAdapter.ViewHolder holder, int position) {
        BookBean bean = datas.get(position);
        // The cast requires the image's parent to be a LinearLayout. The computed height overrides
        // the layout file's value on every bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iv_content.getLayoutParams();
        layoutParams.height = ivHeight;
        holder.iv_content.setLayoutParams(layoutParams);
        Glide.with(mContext).load(bean.getImg()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5))).into(holder.iv_content);
        holder.tv_title.setText(bean.getSchemeName());
        // createdTime is read as epoch milliseconds and formatted with the library's default
        // pattern.
        holder.tv_date.setText(TimeUtils.millis2String(bean.getCreatedTime()));
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    selectPosition = position;
                    mListener.onClick(position);
                }
            }
        });
        holder.tv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.kefu(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnItemClickListner {
        void onClick(int position);
        void kefu(int position);
    }
}
