/*
 * Shows a list of strings, one per row, each in the text view of an inflated text layout. The
 * adapter keeps the list it was given and reads it by position.
 */
package com.fg.happyda.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fg.happyda.R;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {
    Context mContext;
    List<String> mData;

    public TextAdapter(Context context, List<String> mData) {
        this.mData = mData;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached to it, so RecyclerView adds the row itself
        // and the parent's layout params still apply.
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_text, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final String data = mData.get(i);

        viewHolder.textView.setText(data);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
