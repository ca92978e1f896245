/*
 * Shows a two-button dialog with an optional title, an optional background and a body that is
 * either plain text or a spannable whose links respond to taps. The constructor and the chainable
 * setters only store values. `onCreate` inflates the layout, and `init` copies those stored values
 * into the views once. Settings must therefore be made before the dialog is first created. Both
 * buttons report to the same listener and then dismiss the dialog.
 */
package com.fg.happyda.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fg.happyda.R;

public class AgreementDialog extends Dialog {

    private TextView tv_dialog_ok;
    private TextView tv_content;
    private TextView tv_tittle;
    private TextView tv_dialog_no;
    private Context context;
    private String btnNmae;
    private String no;
    private String strContent;
    private SpannableString str;
    private View.OnClickListener onClick;
    LinearLayout ll_parent;
    private String tittle;
    private int bg_id;

    public AgreementDialog(Context context, SpannableString str, String strContent,String tittle) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.str = str;
        this.strContent = strContent;
        this.tittle=tittle;
    }

    public AgreementDialog setOnClickListener(View.OnClickListener onClick) {
        this.onClick = onClick;
        return this;
    }

    public AgreementDialog setBtName(String btnNmae, String no) {
        this.btnNmae = btnNmae;
        this.no = no;
        return this;
    }

    public AgreementDialog setBg(int bg_id){
        this.bg_id=bg_id;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.agreement_dialog);
        init();
    }

    private void init() {
        tv_dialog_ok=findViewById(R.id.tv_dialog_ok);
        tv_tittle=findViewById(R.id.tv_tittle);
        tv_content=findViewById(R.id.tv_content);
        tv_dialog_no=findViewById(R.id.tv_dialog_no);
        ll_parent=findViewById(R.id.ll_parent);
        // Without `LinkMovementMethod`, clickable spans in `str` would render but ignore taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        if(!TextUtils.isEmpty(btnNmae)){
            tv_dialog_ok.setText(btnNmae);
        }
        if(!TextUtils.isEmpty(no)){
            tv_dialog_no.setText(no);
        }
        // The back key can still cancel the dialog, but outside taps cannot; cancelling this way
        // never calls `onClick`.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick!=null){
                    // The listener receives the button view itself, so one listener can tell OK
                    // from No by comparing the view or its id.
                    onClick.onClick(tv_dialog_ok);
                }
                dismiss();
            }
        });
        tv_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick!=null){
                    onClick.onClick(tv_dialog_no);
                }
                dismiss();
            }
        });
        // A non-empty `strContent` wins; the spannable `str` is shown only when `strContent` is
        // null or empty.
        if(TextUtils.isEmpty(strContent)){
            tv_content.setText(str);
        }else{
            tv_content.setText(strContent);
        }
        if(TextUtils.isEmpty(tittle)){
            // `INVISIBLE` rather than `GONE` keeps the title's space in the layout.
            tv_tittle.setVisibility(View.INVISIBLE);
        }
        tv_tittle.setText(tittle);
        // Zero means no background was chosen, so the layout's own background stays.
        if(bg_id!=0){
            ll_parent.setBackgroundResource(bg_id);
        }
    }

}
