/*
 * Binds BasePresenter to MineContract.View and adds no members of its own.
 */
package com.fg.happyda.module.home.presenter;

import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.contract.MineContract;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

}
