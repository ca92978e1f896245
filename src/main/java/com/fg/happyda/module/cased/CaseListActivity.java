/*
 * Declares an activity on the base MVP presenter whose loading callbacks do nothing.
 */
package com.fg.happyda.module.cased;

import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;

public class CaseListActivity extends BaseMvpActivity<BasePresenter> {
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
