/*
 * Callbacks a screen gives its presenter: a lifecycle-bound AutoDispose converter, loading
 * indicators, token-refresh and conversion results, and network connect and disconnect events.
 */
package com.fg.happyda.base;

import com.fg.happyda.net.NetUtils;
import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {

     <T> AutoDisposeConverter<T> bindAutoDispose();

     void showLoading();

     void hideLoading();

     /**
     * 刷新token
     */
     void onRefreshTokenSuccess( );

     /**
     * 积分转爱豆
     */
     void integralToCoinSuccess();

     /**
     * 网络连接
     */
     void onNetConnected(NetUtils.NetType networkType);

     /**
     * 网络断开
     */
     void onNetDisConnect();
}
