package com.fg.happyda.bean;

/**
 * Banquet video card in the home and "more" lists.
 */
public class VideoBean {

    private int id;
    private String videoName;
    private String videoImage;

    public int getId() {
        return id;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoImage() {
        return videoImage;
    }
}
