/*
 * Read-only holder for one booking: the scheme it refers to (schemeId, schemeName, img), a type
 * code, its order number and its creation time, with no setters.
 */
package com.fg.happyda.bean;

/**
 * Booking row; createdTime is epoch milliseconds.
 */
public class BookBean {

    private int schemeId;
    /**
     * A raw code that is returned as-is; this class gives it no meaning.
     */
    private int type;
    private String oneClickOrderNo;
    private String img;
    private String schemeName;
    private long createdTime;

    public int getSchemeId() {
        return schemeId;
    }

    public int getType() {
        return type;
    }

    public String getOneClickOrderNo() {
        return oneClickOrderNo;
    }

    public String getImg() {
        return img;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
