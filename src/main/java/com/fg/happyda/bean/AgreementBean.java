package com.fg.happyda.bean;

/**
 * Agreement text as HTML.
 */
public class AgreementBean {

    private String content;

    public String getContent() {
        return content;
    }
}
