package com.fg.happyda.contract;

import com.fg.happyda.base.BaseView;

/**
 * 行为
 */
public interface RegisterContract {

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
