/*
 * Carries a member flag, an int free quota and an order number string, which default to false, 0
 * and null when never set.
 */
package com.fg.happyda.bean;

public class OneClickForwardBean {

    private boolean isMemberUser;
    private int freeQuota;
    private String orderNo;

    /**
     * Because the getter is named isIsMemberUser, JavaBean introspection sees a property called
     * isMemberUser.
     */
    public boolean isIsMemberUser() {
        return isMemberUser;
    }

    public void setIsMemberUser(boolean isMemberUser) {
        this.isMemberUser = isMemberUser;
    }

    public int getFreeQuota() {
        return freeQuota;
    }

    public void setFreeQuota(int freeQuota) {
        this.freeQuota = freeQuota;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
