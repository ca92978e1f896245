/*
 * Static helper that builds a cancelable progress dialog titled with the `please_wait` string,
 * shows it immediately and returns it for the caller to dismiss.
 */
package com.fg.happyda.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.fg.happyda.R;

/**
 * @Description: 提交中窗体
 */

public class ConnectingDialog {

    public static ProgressDialog createAndShowLoading(Context context){
        ProgressDialog dialog=new ProgressDialog(context);
        dialog.setCancelable(true);
        dialog.setTitle(context.getResources().getString(R.string.please_wait));
        dialog.show();
        return dialog;
    }
}
