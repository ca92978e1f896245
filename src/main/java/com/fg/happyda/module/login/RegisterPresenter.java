/*
 * An empty presenter: it inherits only attachView and detachView and adds nothing of its own.
 */
package com.fg.happyda.module.login;

import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.contract.RegisterContract;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
}
