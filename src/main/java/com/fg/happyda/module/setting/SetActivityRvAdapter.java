/*
 * Feeds a RecyclerView from the item list of an HL container. loadCellStart swaps in a new
 * container and redraws every row, and onBindViewHolder fills each row from its item and forwards
 * taps to the listener given in the constructor. The account row is handled separately: it shows
 * the logged-in phone number and hides its trailing image.
 */
package com.fg.happyda.module.setting;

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

import com.fg.happyda.R;
import com.fg.happyda.bean.HL;
import com.fg.happyda.util.SharePreferenceUtils;

/**
 * Lists the rows held in cells.getItems(); each row shows a name and a content text.
 */
public class SetActivityRvAdapter extends RecyclerView.Adapter<SetActivityRvAdapter.ViewHolder> {
    /**
     * Starts as an empty container and is replaced as a whole by loadCellStart; getItemCount and
     * onBindViewHolder read its items list directly.
     */
    HL cells = new HL();

    public int selectPosition = -1;

    Context mContext;

    public SetActivityRvAdapter(Context context, boolean isA, OnItemClickListner listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, since the new container may differ in size and order.
     */
    public void loadCellStart(HL cells) {
       this.cells = cells;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SetActivityRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_setting_rv_item, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Returns the item at position with no range check of its own.
     */
    public  HL getBean(int position){
        return  cells.getItems().get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HL bean =  cells.getItems().get(position);

        holder.nameL.setText(bean.getName());

        holder.contL.setText(bean.getContent());

        if(bean.getName() == "当前账号"){

            // When a user is logged in, the stored phone number replaces the row's content text;
            // otherwise the content set above stays.
            if(SharePreferenceUtils.getLoginUser() !=null){
                holder.contL.setText(SharePreferenceUtils.getLoginUser().getLoginPhone());

            }

            // INVISIBLE rather than GONE keeps the space the image takes in the row.
            holder.rightImgV.setVisibility(View.INVISIBLE);
        }else {
            // A recycled holder may have been the account row, so visibility is reset for every
            // other row.
            holder.rightImgV.setVisibility(View.VISIBLE);
        }
        // The listener is set again on each bind, so a recycled row reports its current item and
        // not the one it first showed.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    mListener.onClick(bean );
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cells.getItems().size();
    }

    /**
     * May be null, in which case row taps do nothing.
     */
    OnItemClickListner mListener;

    public interface OnItemClickListner {
        void onClick(HL bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contL)
        TextView contL;
        @BindView(R.id.nameL)
        TextView nameL;
        @BindView(R.id.rightImgV)
        ImageView rightImgV;
        @BindView(R.id.ll_parent)
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
