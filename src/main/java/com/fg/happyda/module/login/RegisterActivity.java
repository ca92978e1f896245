package com.fg.happyda.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.util.Utils;
import com.fg.happyda.widget.ConnectingDialog;

/**
 * 注册: ForgetPwdActivity's form, binding and code countdown, submitted to register instead.
 */
public class RegisterActivity extends ForgetPwdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBarTitle.setText(R.string.register);
        tv_register.setText(R.string.register);
    }

    @Override
    public void register() {
        final String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.please_input_phone_num);
            return;
        }
        final String pwd = et_pwd.getText().toString();
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showShort(R.string.please_input_passward_tip);
            return;
        }
        final String code = et_verify_code.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.please_input_verify_code);
            return;
        }
        dialog = ConnectingDialog.createAndShowLoading(this);
        NetWork.getApi().register(phone, Utils.md5(pwd), code)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<String, Object>("/api/java-banquet-offer/base/login/app/register") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse response = getT();
                        dialog.dismiss();
                        if (response.getErrorCode() == 0) {
                            SharePreferenceUtils.putString(RegisterActivity.this, "LOGIN_USER_NAME", phone);
                            SharePreferenceUtils.putString(RegisterActivity.this, "LOGIN_PASSWORD", pwd);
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
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    public static void startRegister(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }
}
