/*
 * Data holder for one banquet theme: its id, subject name and subject image, exposed only through
 * getters.
 */
package com.fg.happyda.bean;

/**
 * Banquet theme (subject).
 */
public class BanqueThemeBean {

    private int id;
    private String subjectName;
    private String subjectImage;

    public int getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectImage() {
        return subjectImage;
    }
}
