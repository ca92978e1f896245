/*
 * Holds one String value, default_low_banque, which is null until set and returned unchanged by
 * its getter.
 */
package com.fg.happyda.bean;

public class SystemPropertiesBean {

    private String default_low_banque;

    public String getDefault_low_banque() {
        return default_low_banque;
    }

    public void setDefault_low_banque(String default_low_banque) {
        this.default_low_banque = default_low_banque;
    }
}
