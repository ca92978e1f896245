/*
 * Gives fragments the BaseView plumbing: bindAutoDispose ties Rx subscriptions to the fragment's
 * lifecycle, and the token, integral-to-coin and network callbacks do nothing by default, so
 * subclasses override only the ones they need.
 */
package com.fg.happyda.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.fg.happyda.net.NetUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Fragment counterpart of BaseMvpActivity; subclasses create and detach mPresenter themselves.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected T mPresenter;

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // A subscription made through this converter is disposed when the fragment reaches
        // ON_DESTROY, so its callbacks stop running after that.
        return AutoDispose.<X>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onRefreshTokenSuccess() {
    }

    @Override
    public void integralToCoinSuccess() {
    }

    @Override
    public void onNetConnected(NetUtils.NetType networkType) {
    }

    @Override
    public void onNetDisConnect() {
    }
}
