/*
 * Lets a user reset a forgotten password with a phone number, a verification code and a new
 * password. It reuses the registration layout with a new title and submit label. The phone field
 * starts filled with the stored login name. Tapping the code button checks the phone, starts a
 * 60-second countdown that disables the button, and requests a code. Submitting checks all three
 * fields and sends the MD5 of the password through submit(). On error code 0 it stores the phone,
 * clears any stored password and closes. The dialog field always holds the loading dialog shown
 * last.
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
import com.fg.happyda.contract.RegisterContract;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.util.Utils;
import com.fg.happyda.widget.ConnectingDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {


    /**
     * Loading dialog shown while a request is in flight. register() and showLoading() replace it;
     * the request callbacks and hideLoading() dismiss it.
     */
    ProgressDialog dialog;
    @BindView(R.id.tv_get_verify_code)
    TextView tv_get_verify_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.tv_register)
    TextView tv_register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView so the annotated views exist, and must come before
        // initView(), which reads them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.forget_password);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
        // The button text from activity_register is replaced so the same layout works as a reset
        // form.
        tv_register.setText(R.string.commit);
        // Filled with the last phone saved by a successful login or reset.
        et_phone.setText(SharePreferenceUtils.getString(this, "LOGIN_USER_NAME"));

    }


    @OnClick(R.id.tv_register)
    public void register() {

        final String phone = et_phone.getText().toString();
        // The checks run in field order and stop at the first failure, so each tap shows at most
        // one toast.
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.please_input_phone_num);
            return;
        }
        final String pwd = et_pwd.getText().toString();
        // The length bounds are inclusive: a 5-character password is refused and a 16-character
        // one is sent.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showShort(R.string.please_input_passward_tip);
            return;
        }
        final String code = et_verify_code.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.please_input_verify_code);
            return;
        }
        // Only this MD5 digest is sent; the plain password does not leave the device.
        String md5 = Utils.md5(pwd);
        // The dialog is shown before subscribing, and both the success and the error callback
        // below dismiss it.
        dialog = ConnectingDialog.createAndShowLoading(this);
        submit(phone, md5, code)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<String, Object>("/api/java-banquet-offer/base/login/app/register") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        // The response is read through getT() after the base consumer has handled
                        // o.
                        BaseResponse response = getT();
                        dialog.dismiss();
                        // Only error code 0 counts as success. Any other code shows the server
                        // message; the "" prefix turns a null message into the text "null" instead
                        // of failing.
                        if (response.getErrorCode() == 0) {
                            SharePreferenceUtils.putString(ForgetPwdActivity.this, "LOGIN_USER_NAME", phone);
                            // The new password is not kept in plain text; a stored earlier one no longer holds.
                            SharePreferenceUtils.putString(ForgetPwdActivity.this, "LOGIN_PASSWORD", null);
                            ToastUtils.showShort(R.string.success);
                            finish();
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/base/login/app/register") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        dialog.dismiss();
                        // A network or parse failure gets a generic toast. The dialog is dismissed
                        // first so the screen is not left blocked.
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    /**
     * The request the form is sent with: a password reset here, a new account in RegisterActivity.
     */
    protected Flowable<Object> submit(String phone, String md5, String code) {
        return NetWork.getApi().forgetPassward(phone, md5, code);
    }

    @OnClick(R.id.tv_get_verify_code)
    public void sendVerifyCode() {
        //发送验证码
        String phone = et_phone.getText().toString();
        // Same phone check as register(). A failure sends no request and leaves the button
        // enabled.
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.please_input_phone_num);
            return;
        }
        // Emits 0 through 60, the first value at once and then one per second. The label therefore
        // counts from 60 down to 0 over sixty seconds before completing.
        Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long t) throws Exception {
                        // Skips view updates once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        // The remaining seconds are 60 - t; for example, the tick with t = 15
                        // shows 45.
                        tv_get_verify_code.setText(getResources().getString(R.string.wait_time, (60 - t) + ""));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isFinishing()) {
                            return;
                        }
                        // On completion the button can be tapped again and gets back its original
                        // text and background.
                        tv_get_verify_code.setClickable(true);
                        tv_get_verify_code.setText(R.string.get_verify_code);
                        tv_get_verify_code.setBackgroundResource(R.drawable.bg_verify_bt);
                    }
                })
                .as(bindAutoDispose())
                .subscribe();
        // The button is disabled as soon as the countdown starts, so repeat taps cannot request
        // another code until it ends.
        tv_get_verify_code.setClickable(false);
        tv_get_verify_code.setBackgroundResource(R.drawable.bg_verify_wait_bt);
        // The countdown runs whether or not this request succeeds. Only a nonzero error code or a
        // failure shows a toast; success shows nothing.
        NetWork.getApi().verifyCode(phone).compose(RxScheduler.Flo_io_main()).as(bindAutoDispose()).subscribe(new HttpConsumer<String, Object>("/api/java-banquet-offer/base/verification_code/getVerifyCodeByPhoneMsg") {
            @Override
            public void accept(Object o) throws Exception {
                super.accept(o);
                BaseResponse response = getT();
                if (response.getErrorCode() != 0) {
                    ToastUtils.showShort("" + response.getMsg());
                }
            }
        }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/base/verification_code/getVerifyCodeByPhoneMsg") {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                ToastUtils.showShort(R.string.failed);
            }
        });
    }

    /**
     * Starts the screen with no extras; the phone field is filled from preferences instead.
     */
    public static void startThisActivity(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Overwrites the dialog field, so hideLoading() reaches only the most recent dialog.
        dialog = ConnectingDialog.createAndShowLoading(this);
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
