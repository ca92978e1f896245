/*
 * Holds only a TAG set to the simple class name; BasePresenter is extended without a view type.
 */
package com.fg.happyda.module.home.presenter;

import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.contract.HomeContract;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    public static final String TAG = HomePresenter.class.getSimpleName();

}
