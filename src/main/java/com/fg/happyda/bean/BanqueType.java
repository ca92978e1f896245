package com.fg.happyda.bean;

/**
 * Banquet type; typeValue 1 means priced per person, anything else per table.
 */
public class BanqueType {

    private int id;
    private String typeName;
    private String typeImage;
    private int typeValue;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeImage() {
        return typeImage;
    }

    public int getTypeValue() {
        return typeValue;
    }
}
