/*
 * Declares the home screen's contract. Model methods return Flowable<Object> streams for banners,
 * videos and cases. The Presenter exposes refreshData and loadMore. The View receives the
 * resulting lists and signals to end refreshing or to toggle load-more.
 */
package com.fg.happyda.contract;

import com.fg.happyda.base.BaseView;
import com.fg.happyda.bean.BannerBean;
import com.fg.happyda.bean.CaseBean;
import com.fg.happyda.bean.VideoBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 行为
 */
public interface HomeFragmentContract {

    /**
     * 数据
     */
    interface Model {

        Flowable<Object> getAllBanner();

        Flowable<Object> getVideo(String videoName, Integer typeId, int pageNum, int pageSize );

        /**
         * Takes the same filters and paging arguments as getVideo; the boxed Integer type lets
         * callers pass null for typeId.
         */
        Flowable<Object> getCase(String title, Integer typeId, int pageNum, int pageSize );

    }

    /**
     * 处理业务逻辑和传递事件还有一些公共的方法
     */
    interface View extends BaseView {

        void updateBanner(List<BannerBean> data );

        void updateVideo(List<VideoBean> data );

        void refreshCase(List<CaseBean> data );

        void addCase( List<CaseBean> data );

        void finishRefresh();

        void loadMoreEnable( boolean enable );

    }

    /**
     * 控制器
     */
    interface Presenter {

        void refreshData();

        void loadMore();

    }

}
