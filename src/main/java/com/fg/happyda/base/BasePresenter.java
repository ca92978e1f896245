package com.fg.happyda.base;

/**
 * Holds the view a presenter talks to between attachView and detachView.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
