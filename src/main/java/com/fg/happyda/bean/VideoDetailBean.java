/*
 * Read-only holder for one video's name, playable URL and HTML description, with no setters.
 */
package com.fg.happyda.bean;

/**
 * Banquet video detail; content is HTML.
 */
public class VideoDetailBean {

    private String videoName;
    private String videoUrl;
    private String content;

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getContent() {
        return content;
    }
}
