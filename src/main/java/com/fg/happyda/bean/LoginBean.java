/*
 * Pairs a JSESSIONID string with its UserBean; both fields start as null and change only through
 * their setters.
 */
package com.fg.happyda.bean;

public class LoginBean {

    private String JSESSIONID;
    private UserBean user;

    public String getJSESSIONID() {
        return JSESSIONID;
    }

    public void setJSESSIONID(String JSESSIONID) {
        this.JSESSIONID = JSESSIONID;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

}
