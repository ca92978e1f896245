/*
 * Signs a user in with a phone number and password, and links to the password reset and
 * registration screens. The form is refilled from stored preferences on every resume, so values
 * saved by a login or a reset appear when returning here. login() checks the fields and sends the
 * MD5 of the password. On error code 0 it stores the phone, the password as typed, the user and
 * the session id, then closes.
 */
package com.fg.happyda.module.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.LoginBean;
import com.fg.happyda.contract.LoginContract;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.util.Utils;
import com.fg.happyda.widget.ConnectingDialog;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;

    /**
     * Most recent loading dialog. login() and showLoading() replace it; the callbacks and
     * hideLoading() dismiss it.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume, not only on create, picks up a phone saved by ForgetPwdActivity
        // when it finishes and returns here.
        initData();
    }

    private void initData() {
        String name = SharePreferenceUtils.getString(this, "LOGIN_USER_NAME");
        String pwd = SharePreferenceUtils.getString(this, "LOGIN_PASSWORD");
        // An empty or missing stored value leaves the field as it is instead of blanking it. A
        // password cleared by the reset screen therefore keeps whatever the field already shows.
        if (!TextUtils.isEmpty(name)) {
            et_phone.setText(name);
        }
        if (!TextUtils.isEmpty(pwd)) {
            et_pwd.setText(pwd);
        }
    }

    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.login);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
    }

    @OnClick(R.id.tv_forget)
    public void forget() {
        ForgetPwdActivity.startThisActivity(this);
    }


    @OnClick(R.id.tv_register)
    public void register() {
        RegisterActivity.startRegister(this);
    }


    @OnClick(R.id.tv_login)
    public void login() {
        final String phone = et_phone.getText().toString();
        String passward = et_pwd.getText().toString();
        // Same checks as on the reset form: a plausible mobile number first, then a password of 6
        // to 16 characters inclusive.
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.please_input_phone_num);
            return;
        }
        if (TextUtils.isEmpty(passward) || passward.length() < 6 || passward.length() > 16) {
            ToastUtils.showShort(R.string.please_input_passward_tip);
            return;
        }
        // The server receives only this digest. The typed password stays in scope for the
        // preference write on success.
        String md5 = Utils.md5(passward);

        dialog = ConnectingDialog.createAndShowLoading(this);

        // The response type nests the login payload inside a second BaseResponse, so the user and
        // session id are reached through two getBody() calls.
        NetWork.getApi().login(phone, md5).compose(RxScheduler.Flo_io_main()).as(bindAutoDispose()).subscribe(new HttpConsumer<BaseResponse<LoginBean>, Object>("/api/java-banquet-offer/base/login/app/login") {
            @Override
            public void accept(Object o) throws Exception {
                super.accept(o);
                BaseResponse<BaseResponse<LoginBean>> response = getT();
                dialog.dismiss();
                // Only error code 0 counts as success. Any other code shows the server message and
                // keeps the screen open.
                if (response.getErrorCode() == 0) {
                    SharePreferenceUtils.putString(LoginActivity.this, "LOGIN_USER_NAME", phone);
                    SharePreferenceUtils.putString(LoginActivity.this, "LOGIN_PASSWORD", passward);
                    SharePreferenceUtils.saveLoginUser(response.getBody().getBody().getUser());
                    SharePreferenceUtils.saveSessionId(response.getBody().getBody().getJSESSIONID());
                    // Runs after all four preference writes, so the saved values are in place
                    // before the screen closes.
                    finish();
                } else {
                    ToastUtils.showShort("" + response.getMsg());
                }
            }
        }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/base/login/app/login") {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // Dismissed first so a network or parse failure never leaves the blocking dialog
                // on screen.
                dialog.dismiss();
                ToastUtils.showShort(R.string.failed);
            }
        });
    }


    @Override
    public void showLoading() {
        dialog = ConnectingDialog.createAndShowLoading(this);
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Plain start with no extras; the form fills itself from preferences in onResume.
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);

    }

}
