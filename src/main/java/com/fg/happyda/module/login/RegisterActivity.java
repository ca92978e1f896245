/*
 * Reuses the password-reset screen for sign-up. The parent builds the form and its flow; this
 * subclass only relabels the title and the button after the parent's onCreate, and sends the form
 * to the register endpoint through the submit hook.
 */
package com.fg.happyda.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fg.happyda.R;
import com.fg.happyda.net.NetWork;

import io.reactivex.Flowable;

/**
 * 注册: ForgetPwdActivity's form, binding and code countdown, submitted to register instead.
 */
public class RegisterActivity extends ForgetPwdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which does the view binding, so both views exist by this
        // point.
        toolBarTitle.setText(R.string.register);
        tv_register.setText(R.string.register);
    }

    @Override
    protected Flowable<Object> submit(String phone, String md5, String code) {
        return NetWork.getApi().register(phone, md5, code);
    }

    public static void startRegister(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }
}
