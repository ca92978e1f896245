/*
 * Shows a fixed grid of icon and label pairs taken from two parallel arrays of resource ids. The
 * public constructor uses the home arrays, and the package-private one lets a subclass such as
 * MineAdapter supply others. Items are never added or removed, so the count is the length of the
 * icon array, and a tap reports only the position.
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

import com.fg.happyda.R;
import com.fg.happyda.util.Constants;

/**
 * Home grid of Constants.home_icon_list/home_text_list; a tap reports its position.
 */
public class Rv1Adapter extends RecyclerView.Adapter<Rv1Adapter.ViewHolder> {
    Context mContext;
    int[] icons;
    /**
     * String resource ids, bound with setText(int). This array must be at least as long as icons,
     * or binding the last cells throws ArrayIndexOutOfBoundsException.
     */
    int[] texts;
    OnItemClickListner mListener;

    public Rv1Adapter(Context context, OnItemClickListner listener) {
        this(context, Constants.home_icon_list, Constants.home_text_list, listener);
    }

    /**
     * Package-private, so only adapters in this package can choose the arrays; the arrays are kept
     * by reference, not copied.
     */
    Rv1Adapter(Context context, int[] icons, int[] texts, OnItemClickListner listener) {
        mContext = context;
        this.icons = icons;
        this.texts = texts;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_home_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.iv.setImageResource(icons[position]);
        holder.tv.setText(texts[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The length of icons alone decides the count. With 8 icons, positions 0 to 7 are bound,
        // and texts must cover each of them.
        return icons.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    public interface OnItemClickListner {
        void onClick(int pos);
    }
}
