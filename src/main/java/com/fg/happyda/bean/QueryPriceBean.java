/*
 * Holds five price-related values, each a String that starts as null. Nothing here parses them, so
 * before any arithmetic the caller must convert the text to a number and handle null or
 * non-numeric content.
 */
package com.fg.happyda.bean;

public class QueryPriceBean {

    private String schemePrice;
    private String offerPrice;
    private String forWardPrice;
    private String memberPrice;
    private String schemeLibrary;

    public String getSchemePrice() {
        return schemePrice;
    }

    public void setSchemePrice(String schemePrice) {
        this.schemePrice = schemePrice;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    /**
     * The getter and setter keep the field's forWardPrice spelling, so the property name is
     * forWardPrice.
     */
    public String getForWardPrice() {
        return forWardPrice;
    }

    public void setForWardPrice(String forWardPrice) {
        this.forWardPrice = forWardPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getSchemeLibrary() {
        return schemeLibrary;
    }

    public void setSchemeLibrary(String schemeLibrary) {
        this.schemeLibrary = schemeLibrary;
    }
}
