package com.fg.happyda.bean;

/**
 * Home banner; a tap opens the case banquetCaseId.
 */
public class BannerBean {

    private String image;
    private int banquetCaseId;

    public String getImage() {
        return image;
    }

    public int getBanquetCaseId() {
        return banquetCaseId;
    }
}
