/*
 * Carries an int message type that is fixed at construction and read through getmMsgType;
 * HOME_TO_MAP is the one defined type.
 */
package com.fg.happyda.bean;

/**
 * 消息总线
 */
public class EventBusMsgBean {
    private int mMsgType;
    /**
     * 首页 --> 地图
     */
    public static final int HOME_TO_MAP = 1;

    public EventBusMsgBean(int msgType) {
        this.mMsgType = msgType;
    }

    public int getmMsgType() {
        return mMsgType;
    }
}
