/*
 * Shows a list of products as rows that alternate the name panel between the left and the right
 * side, each row drawn over a frame image with the product image, both loaded with Glide. The
 * height of each row is computed in code from the window width and the measured height of an
 * optional remark, which replaces the height from the layout. When there are fewer frame images
 * than products, the frames are reused in turn.
 */
package com.fg.happyda.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.fg.happyda.R;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.bean.SchemeDetailBean;
import com.fg.happyda.module.webV.KeyboardktUtilsKt;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    Context mContext;
    List<SchemeDetailBean.SingleProductListBean> mData;
    /**
     * Frame image URLs, picked by position modulo their count, so the list must not be empty or
     * the modulo in onBindViewHolder divides by zero.
     */
    List<String>mFrameUrls;

    public ProductAdapter(Context context, List<String>frameUrls, List<SchemeDetailBean.SingleProductListBean> mData) {
        this.mData = mData;
        mContext=context;
        mFrameUrls=frameUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_scheme_detail_product, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final SchemeDetailBean.SingleProductListBean data = mData.get(i);
        int singleDescriptionHeight=0;
        // Even positions show the left name panel and odd ones the right; both panels are set on
        // every bind because a recycled holder keeps the visibility from its previous row.
        if(i%2==0){
            viewHolder.ll_left.setVisibility(View.VISIBLE);
            viewHolder.ll_right.setVisibility(View.GONE);

            viewHolder.tv_left_name.setText(data.getProductName());
        }else{
            viewHolder.ll_left.setVisibility(View.GONE);
            viewHolder.ll_right.setVisibility(View.VISIBLE);

            viewHolder.tv_right_name.setText(data.getProductName());
        }

        // With no description the remark is hidden and adds no height to the row.
        if (TextUtils.isEmpty(data.getProductDescription())) {
            viewHolder.tv_remark.setVisibility(View.GONE);
        } else {
            viewHolder.tv_remark.setVisibility(View.VISIBLE);
            String text = "备注: " + data.getProductDescription();
            viewHolder.tv_remark.setText(text);

            // The remark is measured at 12sp over the window width less 80dp, which is the same
            // width the row height uses below.
            singleDescriptionHeight = KeyboardktUtilsKt.measureTextViewHeight(text, SizeUtils.sp2px(12), HLKt.winW() - SizeUtils.dp2px(80));
        }
        ViewGroup.LayoutParams params = viewHolder.ll_parent.getLayoutParams();
        // Height is 60% of that width plus 10dp plus the remark height; for example a 1080px
        // window at 3x density gives 1080 - 240 = 840, then 840 * 0.6 = 504, plus 30 gives 534px
        // before the remark.
        params.height = (int) ((HLKt.winW() - SizeUtils.dp2px(80))*0.6 + SizeUtils.dp2px(10)+singleDescriptionHeight);

        // For example, with three frames position 4 uses frame 1.
        String url = mFrameUrls.get(i % mFrameUrls.size());
        Glide.with(mContext).load(url).into(viewHolder.iv_bg);

        Glide.with(mContext).load(data.getProductImage()).into(viewHolder.iv_content);
    }

    @Override
    public int getItemCount() {
        // A null product list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;

        @BindView(R.id.tv_left_name)
        TextView tv_left_name;
        @BindView(R.id.ll_left)
        LinearLayout ll_left;

        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.iv_content)
        ImageView iv_content;

        @BindView(R.id.tv_right_name)
        TextView tv_right_name;
        @BindView(R.id.ll_right)
        LinearLayout ll_right;

        @BindView(R.id.tv_remark)
        TextView tv_remark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
