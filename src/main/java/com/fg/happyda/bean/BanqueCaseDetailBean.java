/*
 * Holds one banquet case as parsed from a reply body. The only field that can change after parsing
 * is collection, through setCollection.
 */
package com.fg.happyda.bean;

/**
 * Banquet case detail; createdTime is epoch milliseconds.
 */
public class BanqueCaseDetailBean {

    private int id;
    private String title;
    private String content;
    private long createdTime;
    private int lookNum;
    private boolean collection;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getLookNum() {
        return lookNum;
    }

    public boolean isCollection() {
        return collection;
    }

    /**
     * Changes only this local copy; the class sends nothing to the server.
     */
    public void setCollection(boolean collection) {
        this.collection = collection;
    }
}
