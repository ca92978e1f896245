package com.fg.happyda.bean;

/**
 * Reply envelope of every request: errorCode 0 means success, msg is shown otherwise, body
 * carries the payload.
 */
public class BaseResponse<T> {

    private int errorCode;
    private Object msg;
    private T body;

    public int getErrorCode() {
        return errorCode;
    }

    public Object getMsg() {
        return msg;
    }

    public T getBody() {
        return body;
    }
}
