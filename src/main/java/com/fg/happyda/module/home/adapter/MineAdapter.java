package com.fg.happyda.module.home.adapter;

import android.content.Context;

import com.fg.happyda.util.Constants;

/**
 * Mine grid of Constants.mine_icon_list/mine_text_list, in the home grid's cells.
 */
public class MineAdapter extends Rv1Adapter {

    public MineAdapter(Context context, OnItemClickListner listener) {
        super(context, Constants.mine_icon_list, Constants.mine_text_list, listener);
    }
}
