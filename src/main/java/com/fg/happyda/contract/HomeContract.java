/*
 * Groups empty Model, View and Presenter interfaces; View inherits BaseView and adds no methods.
 */
package com.fg.happyda.contract;

import com.fg.happyda.base.BaseView;

public interface HomeContract {

    /**
     * 数据
     */
    interface Model {

    }

    /**
     * 处理业务逻辑和传递事件还有一些公共的方法
     */
    interface View extends BaseView {

    }

    /**
     * 控制器
     */
    interface Presenter {

    }

}
