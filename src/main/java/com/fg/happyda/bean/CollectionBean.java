/*
 * Data holder for one collected item that can refer to a video, an activity, a scheme or a case,
 * each with its own id, name and image fields. The id and type fields are Integer, so unset ones
 * stay null, while id, userId, banquetTypeId and the timestamps are primitives that read 0.
 * Accessors only store and return values, with a few type mismatches between a field and its
 * accessor.
 */
package com.fg.happyda.bean;

public class CollectionBean {

    private int id;
    private int userId;
    /**
     * The four target ids and type are boxed Integer, so an id that was never set reads as null.
     */
    private Integer vedioId;
    private Integer activityId;
    private Integer schemeId;
    private Integer caseId;
    private Integer type;
    /**
     * Primitive long timestamps read as 0 when unset.
     */
    private long createdTime;
    private long updatedTime;
    private String schemeName;
    private String searchImg;
    /**
     * Declared Object, but the only setter takes a String, so values stored through the setter are
     * Strings or null.
     */
    private Object saleNum;
    private boolean schemeBuy;
    private String vedioName;
    private String vedioImg;
    private String activityName;
    private String activityImg;
    private String caseName;
    private String caseImg;
    /**
     * Primitive, so an unset banquet type reads 0.
     */
    private int banquetTypeId;
    /**
     * The collect and deleted flags default to false.
     */
    private boolean collect;
    private boolean deleted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns a boxed Integer; unboxing it into an int throws NullPointerException when it is
     * null.
     */
    public Integer getVedioId() {
        return vedioId;
    }

    public void setVedioId(Integer vedioId) {
        this.vedioId = vedioId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(Integer schemeId) {
        this.schemeId = schemeId;
    }

    public Integer getCaseId() {
        return caseId;
    }

    public void setCaseId(Integer caseId) {
        this.caseId = caseId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getSearchImg() {
        return searchImg;
    }

    public void setSearchImg(String searchImg) {
        this.searchImg = searchImg;
    }

    public Object getSaleNum() {
        return saleNum;
    }

    /**
     * Accepts only a String even though the field and getter are Object.
     */
    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    /**
     * Named getSchemeBuy rather than isSchemeBuy, unlike isCollect and isDeleted below.
     */
    public boolean getSchemeBuy() {
        return schemeBuy;
    }

    public void setSchemeBuy(boolean schemeBuy) {
        this.schemeBuy = schemeBuy;
    }

    public String getVedioName() {
        return vedioName;
    }

    public void setVedioName(String vedioName) {
        this.vedioName = vedioName;
    }

    public String getVedioImg() {
        return vedioImg;
    }

    public void setVedioImg(String vedioImg) {
        this.vedioImg = vedioImg;
    }

    /**
     * Returns Object although the field is a String, so callers need a cast to use it as text.
     */
    public Object getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public String getCaseImg() {
        return caseImg;
    }

    public void setCaseImg(String caseImg) {
        this.caseImg = caseImg;
    }

    public int getBanquetTypeId() {
        return banquetTypeId;
    }

    public void setBanquetTypeId(int banquetTypeId) {
        this.banquetTypeId = banquetTypeId;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
