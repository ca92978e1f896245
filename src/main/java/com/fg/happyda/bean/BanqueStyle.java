/*
 * Data holder for one banquet style: its id, display name and image, read only through getters and
 * with no setters.
 */
package com.fg.happyda.bean;

/**
 * Banquet style.
 */
public class BanqueStyle {

    private int id;
    private String styleName;
    private String styleImage;

    public int getId() {
        return id;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getStyleImage() {
        return styleImage;
    }
}
