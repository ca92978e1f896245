package com.fg.happyda.net;

/**
 * 网络状态监听接口
 * 当网络状态改变时，相应的回调函数
 */
public interface NetChangeObserver {

    /**
     * 网络连接连接时调用
     */
    public void onNetConnected(NetUtils.NetType type);

    /**
     * 当前没有网络连接
     */
    public void onNetDisConnect();

}
