/*
 * Supplies the home screen's data as Flowables by passing each call straight to the API returned
 * by NetWork.getApi(); nothing is cached or transformed here, so paging arguments reach the server
 * unchanged.
 */
package com.fg.happyda.module.home.model;

import com.fg.happyda.contract.HomeFragmentContract;
import com.fg.happyda.net.NetWork;

import io.reactivex.Flowable;

public class HomeFragmentModel implements HomeFragmentContract.Model {
    @Override
    public Flowable<Object> getCase(String name, Integer btypeId, int pageNum, int pageSize) {
        return NetWork.getApi().getCase(name, btypeId, pageNum, pageSize);
    }

    @Override
    public Flowable<Object> getVideo(String name, Integer btypeId, int pageNum, int pageSize) {
        return NetWork.getApi().getVideo(name, btypeId, pageNum, pageSize);
    }


    @Override
    public Flowable<Object> getAllBanner() {
        return NetWork.getApi().getAllBanner();
    }
}
