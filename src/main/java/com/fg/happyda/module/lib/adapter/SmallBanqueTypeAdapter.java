/*
 * Lists banquet types as tiles with a square, rounded image and a type name, and keeps track of a
 * single chosen tile. Items arrive through setDatas. Selection changes through setSelect or a tap,
 * and each bind draws the marks on the row whose position equals selectPosition. getSelectName and
 * getSelectId return fields of the chosen BanqueType. The frame width in viewWidth is measured
 * once after layout and then shared by every row as its height.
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
import com.fg.happyda.bean.BanqueType;
import com.fg.happyda.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class SmallBanqueTypeAdapter extends RecyclerView.Adapter<SmallBanqueTypeAdapter.ViewHolder> {
    /**
     * Holds copies of the supplied items and is never replaced, so references to it stay valid.
     */
    List<BanqueType> datas = new ArrayList<>();
    Context mContext;
    OnItemClickListner mListener;
    /**
     * Measured frame width in pixels, or -1 before measuring; it sets the frame height of each
     * row.
     */
    int viewWidth = -1;
    /**
     * Position of the chosen tile, or -1 for none; it is public, so it can be changed from
     * outside.
     */
    public int selectPosition = -1;

    public SmallBanqueTypeAdapter(Context mContext, OnItemClickListner mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_match_parent_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * A null argument leaves the tiles as they are; otherwise the old items are cleared and every
     * row rebinds. The selection index is left as it was.
     */
    public void setDatas(List<BanqueType> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null when no tile is chosen; otherwise it reads the type name at selectPosition,
     * which must be in range.
     */
    public String getSelectName() {
        return selectPosition == -1 ? null : datas.get(selectPosition).getTypeName();
    }

    public int getSelectId() {
        return selectPosition == -1 ? -1 : datas.get(selectPosition).getId();
    }

    /**
     * Only the rows that change state get notified; -1 means no row, so it is skipped. For
     * example, moving from -1 to 3 refreshes only row 3.
     */
    public void setSelect(int select) {
        if (selectPosition != select) {
            int lastSelect = selectPosition;
            selectPosition = select;
            if (lastSelect != -1) {
                notifyItemChanged(lastSelect);
            }
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
        }

    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final BanqueType bean = datas.get(position);

        if (viewWidth <= 0) {
            // Measure the image frame once, then make it square
            holder.fr_iv.post(new Runnable() {
                @Override
                public void run() {
                    viewWidth = holder.fr_iv.getWidth();
                    LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams) holder.fr_iv.getLayoutParams();
                    layoutParams.height = viewWidth;
                    holder.fr_iv.setLayoutParams(layoutParams);
                    Glide.with(mContext)
                            .load(bean.getTypeImage())
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                            .into(holder.iv);
                }
            });
        } else {
            // Once the width is stored, the square height and the image load happen in the same
            // pass.
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) holder.fr_iv.getLayoutParams();
            layoutParams.height = viewWidth;
            holder.fr_iv.setLayoutParams(layoutParams);
            Glide.with(mContext)
                    .load(bean.getTypeImage())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                    .into(holder.iv);
        }
        holder.text.setText(bean.getTypeName());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The new position is stored and both rows are redrawn before the listener
                    // runs. Tapping the current tile skips the redraw but still calls the
                    // listener, and if there is no listener the tap is ignored.
                    if (selectPosition != position) {
                        int lastSelect = selectPosition;
                        selectPosition = position;
                        notifyItemChanged(lastSelect);
                        notifyItemChanged(selectPosition);
                    }
                    mListener.onClick(position);
                }
            }
        });

        // Each bind sets the visibility both ways, because a recycled holder may still show iv2
        // and iv3 from a row that was selected.
        if (position == selectPosition) {
            holder.iv2.setVisibility(View.VISIBLE);
            holder.iv3.setVisibility(View.VISIBLE);
        } else {
            holder.iv2.setVisibility(View.GONE);
            holder.iv3.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // datas is never null, so this is always its size.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Receives the position of the tile that was tapped.
     */
    public interface OnItemClickListner {
        void onClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ll_parent)
        LinearLayout linearLayout;
        @BindView(R.id.tv)
        TextView text;
        @BindView(R.id.iv2)
        ImageView iv2;
        @BindView(R.id.iv3)
        ImageView iv3;
        @BindView(R.id.fr_iv)
        FrameLayout fr_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
