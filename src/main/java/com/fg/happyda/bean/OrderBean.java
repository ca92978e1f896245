/*
 * Read-only holder for one order row, shown by OrderBeanAdapter with its name, image, date and
 * totalPrice.
 */
package com.fg.happyda.bean;

/**
 * Order row; createdTime is epoch milliseconds.
 */
public class OrderBean {

    private int schemeId;
    private String orderNo;
    private String schemeName;
    private String img;
    private long createdTime;
    /**
     * OrderBeanAdapter prints this as a raw double, so 1200 appears as 1200.0.
     */
    private double totalPrice;

    public int getSchemeId() {
        return schemeId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getImg() {
        return img;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
