package com.fg.happyda.bean;

/**
 * Intro page: an optional title and HTML content.
 */
public class HLWebBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
