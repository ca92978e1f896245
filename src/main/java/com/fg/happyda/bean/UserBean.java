/*
 * Holds a user record as mutable fields with plain getters and setters, and works out membership
 * from the stored expiry time. isMember compares memberOverTime with the current clock on every
 * call, so the same bean can report true and later false without any setter being called.
 */
package com.fg.happyda.bean;

public class UserBean {

    /**
     * 用户id
     */
    private double id;
    private String loginPhone;
    private String userName;
    /**
     * Like id, the fields createdTime, updatedTime and isDeleted are doubles, so not every whole
     * number above 2^53 (9007199254740992) can be held exactly.
     */
    private double createdTime;
    private Object loginType;
    private double updatedTime;
    private Object province;
    private Object city;
    private String status;
    /**
     * 会员过期时间
     */
    private Long memberOverTime;
    private String gender;
    private String headerImg;
    private Object wxUnionid;
    private Object wxMpOpenid;
    private Object wxAppOpenid;
    private double isDeleted;
    private Object userRoles;
    private Object userFreeQuota;
    private Object member;

    /**
     * Returns true only when memberOverTime is non-null and strictly later than
     * System.currentTimeMillis(). The null test comes first because unboxing a null Long would
     * throw NullPointerException. For example, an expiry 1000 ms ahead gives true, and once the
     * clock reaches the expiry value it gives false. The result is meaningful only if
     * memberOverTime is on the same epoch-millisecond scale as the clock, and the member field is
     * not consulted.
     */
    public boolean isMember(){
        return memberOverTime!=null&&memberOverTime>System.currentTimeMillis();
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(double createdTime) {
        this.createdTime = createdTime;
    }

    public Object getLoginType() {
        return loginType;
    }

    public void setLoginType(Object loginType) {
        this.loginType = loginType;
    }

    public double getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(double updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public Object getWxUnionid() {
        return wxUnionid;
    }

    public void setWxUnionid(Object wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

    public Object getWxMpOpenid() {
        return wxMpOpenid;
    }

    public void setWxMpOpenid(Object wxMpOpenid) {
        this.wxMpOpenid = wxMpOpenid;
    }

    public Object getWxAppOpenid() {
        return wxAppOpenid;
    }

    public void setWxAppOpenid(Object wxAppOpenid) {
        this.wxAppOpenid = wxAppOpenid;
    }

    /**
     * isDeleted is a number, not a boolean, so callers must compare it against a value themselves.
     */
    public double getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(double isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Object getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(Object userRoles) {
        this.userRoles = userRoles;
    }

    public Long getMemberOverTime() {
        return memberOverTime;
    }

    /**
     * Accepts null, which makes isMember return false whatever the member field holds.
     */
    public void setMemberOverTime(Long memberOverTime) {
        this.memberOverTime = memberOverTime;
    }

    public Object getUserFreeQuota() {
        return userFreeQuota;
    }

    public void setUserFreeQuota(Object userFreeQuota) {
        this.userFreeQuota = userFreeQuota;
    }

    /**
     * Returns the separately stored member object, which isMember does not read, so the two can
     * disagree.
     */
    public Object getMember() {
        return member;
    }

    public void setMember(Object member) {
        this.member = member;
    }
}
