/*
 * Read-only holder for one case card. HomeCaseAdapter shows its image, title, date and lookNum.
 */
package com.fg.happyda.bean;

/**
 * Banquet case card in the home and "more" lists.
 */
public class CaseBean {

    private int id;
    private String title;
    private String image;
    /**
     * Epoch milliseconds; HomeCaseAdapter formats it with the pattern yyyy-MM-dd.
     */
    private long createdTime;
    private int lookNum;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getLookNum() {
        return lookNum;
    }
}
