/*
 * Keeps one process-wide list of BaseView observers and broadcasts three kinds of event to them:
 * network connect or disconnect, integral-to-coin success, and token refresh success. Views add
 * and remove themselves through register and remove calls. Each notify method walks the list by
 * index and calls the matching BaseView method on every non-null entry.
 */
package com.fg.happyda.util;

import com.fg.happyda.base.BaseView;
import com.fg.happyda.net.NetUtils;

import java.util.ArrayList;

public class ObserverManager {
    /**
     * Created lazily by getInstance with double-checked locking.
     */
    private static ObserverManager instance;

    /**
     * Registrations are kept in order, and duplicates are not filtered, so a view registered twice
     * receives each event twice.
     */
    private ArrayList<BaseView> mChangeObservers = new ArrayList<BaseView>();

    private ObserverManager() {

    }

    /**
     * 获取管理对象
     */
    public static ObserverManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ObserverManager.class) {
                if (instance == null) {
                    instance = new ObserverManager();
                }
            }

        }
        return instance;
    }

    /**
     * 注册活动
     */
    public void registerObserver(BaseView changeObserver) {
        if(mChangeObservers==null) {
            mChangeObservers = new ArrayList<BaseView>();
        }
        this.mChangeObservers.add(changeObserver);
    }


    /**
     * 移除活动
     */
    public void removeObserver(BaseView changeObserver) {

        // remove(Object) deletes only the first entry equal to the argument, so a view added twice
        // needs two calls to stop all notifications.
        if (mChangeObservers != null && mChangeObservers.contains(changeObserver)) {
            this.mChangeObservers.remove(changeObserver);
        }
    }


    /**
     * 通知观察者, 数据已经更新
     */
    public void notifyNetObserver(boolean isNetConnect,NetUtils.NetType type) {

        if (!mChangeObservers.isEmpty()) {

            // The size is read before the loop starts, so an observer added during a callback is
            // not notified in this pass.
            for (int i = 0, j = mChangeObservers.size(); i < j; i++) {

                BaseView observer = mChangeObservers.get(i);
                if (observer != null) {
                    // On true, onNetConnected receives the given type; on false, onNetDisConnect
                    // is called and type is ignored.
                    if (isNetConnect)
                        observer.onNetConnected(type);
                    else
                        observer.onNetDisConnect();        // 通知注册该网络状态变更的每个业务, 调用他们的方法
                }
            }
        }
    }

    public void notifyIntegralToCoinObserver() {
        if (!mChangeObservers.isEmpty()) {

            for (int i = 0, j = mChangeObservers.size(); i < j; i++) {

                BaseView observer = mChangeObservers.get(i);
                if (observer != null) {
                    observer.integralToCoinSuccess();
                }
            }
        }
    }

    public void notifyRefreshTokenObserver() {
        if (!mChangeObservers.isEmpty()) {

            for (int i = 0, j = mChangeObservers.size(); i < j; i++) {

                BaseView observer = mChangeObservers.get(i);
                if (observer != null) {
                    observer.onRefreshTokenSuccess();
                }
            }
        }
    }

}
