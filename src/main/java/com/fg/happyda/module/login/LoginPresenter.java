/*
 * Presenter for the login view; its constructor only creates a LoginModel, and it declares nothing
 * else.
 */
package com.fg.happyda.module.login;

import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.contract.LoginContract;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    LoginContract.Model model;
    public LoginPresenter ( ) {
        this.model = new LoginModel ( );
    }
}
