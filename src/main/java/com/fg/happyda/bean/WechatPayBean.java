/*
 * Carries the WeChat payment parameters that the server returns for an order, plus that order's
 * number. The fields are only read back; CheckSchemeActivity, for example, hands the whole bean to
 * PayUtil.CheckWXPay.
 */
package com.fg.happyda.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order as returned by the server; packageX is the JSON key "package", a Java keyword.
 */
public class WechatPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Without this annotation Gson would look for a JSON key named packageX and leave the field
     * null.
     */
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    private String timestamp;
    private String sign;
    private String orderNo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
