/*
 * Holds one scheme record with the same field names as LibBean, but as a Serializable object in
 * which matchPrice and collect are typed Object instead of double and boolean. Every field sits
 * behind a getter and setter pair that reads or assigns it directly, with no validation,
 * conversion or copying. Java object serialization can write an instance only when each non-null
 * Object field holds a serializable value.
 */
package com.fg.happyda.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and bytes written before such a change then
 * fail to deserialize into the changed class.
 */
public class OneClickQuoteBean implements Serializable {

    private int id;
    private String schemeName;
    private String schemeCode;
    private String searchImage;
    private int subjectId;
    private int typeId;
    private int styleId;
    /**
     * Object fields start as null and accept any value, so a reader must test the runtime type
     * before casting. During serialization, a non-serializable value in any of them makes writing
     * the whole bean throw NotSerializableException.
     */
    private Object backgroundImage;
    private Object frameImage;
    private Object standardPrice;
    private Object productPrice;
    /**
     * Typed Object here, unlike LibBean's double. An unset matchPrice is therefore null rather
     * than 0.0, and callers must handle null as well as whatever numeric or text type was stored.
     */
    private Object matchPrice;
    /**
     * The int counters default to 0, so a missing count looks the same as a real count of zero.
     */
    private int orderNum;
    private int clickNum;
    private int collectNum;
    private int userId;
    private Object mealId;
    /**
     * The long timestamps have no unit fixed by this class and default to 0 when never set.
     */
    private long createdTime;
    private long updatedTime;
    private int typeValue;
    private Object subjectName;
    private Object typeName;
    private Object styleName;
    private Object userName;
    private Object waiterImageX;
    private Object materielImageX;
    private Object fieldImageX;
    private Object backgroundImageX;
    private Object frameImageX;
    private Object totalPrice;
    private Object singleProductList;
    private Object orderNo;
    private Object productTags;
    private Object productNames;
    private Object userCanPrice;
    private Object oneClickType;
    /**
     * These four flags are primitives that default to false; collect below is not among them.
     */
    private boolean onself;
    private boolean deleted;
    private boolean defaultImage;
    private boolean buy;
    /**
     * collect is an Object, not a boolean, so it can be null, a Boolean or any other value. Code
     * that treats it as a flag must check for null and for the type before unboxing.
     */
    private Object collect;
    private Object unpaidImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public Object getUnpaidImage() {
        return unpaidImage;
    }

    public void setUnpaidImage(Object unpaidImage) {
        this.unpaidImage = unpaidImage;
    }

    public String getSearchImage() {
        return searchImage;
    }

    public void setSearchImage(String searchImage) {
        this.searchImage = searchImage;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public Object getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(Object backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public Object getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(Object frameImage) {
        this.frameImage = frameImage;
    }

    public Object getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(Object standardPrice) {
        this.standardPrice = standardPrice;
    }

    public Object getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Object productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Returns the stored reference unchanged, which may be null.
     */
    public Object getMatchPrice() {
        return matchPrice;
    }

    public void setMatchPrice(Object matchPrice) {
        this.matchPrice = matchPrice;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Object getMealId() {
        return mealId;
    }

    public void setMealId(Object mealId) {
        this.mealId = mealId;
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

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public Object getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(Object subjectName) {
        this.subjectName = subjectName;
    }

    public Object getTypeName() {
        return typeName;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    public Object getStyleName() {
        return styleName;
    }

    public void setStyleName(Object styleName) {
        this.styleName = styleName;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getWaiterImageX() {
        return waiterImageX;
    }

    public void setWaiterImageX(Object waiterImageX) {
        this.waiterImageX = waiterImageX;
    }

    public Object getMaterielImageX() {
        return materielImageX;
    }

    public void setMaterielImageX(Object materielImageX) {
        this.materielImageX = materielImageX;
    }

    public Object getFieldImageX() {
        return fieldImageX;
    }

    public void setFieldImageX(Object fieldImageX) {
        this.fieldImageX = fieldImageX;
    }

    public Object getBackgroundImageX() {
        return backgroundImageX;
    }

    public void setBackgroundImageX(Object backgroundImageX) {
        this.backgroundImageX = backgroundImageX;
    }

    public Object getFrameImageX() {
        return frameImageX;
    }

    public void setFrameImageX(Object frameImageX) {
        this.frameImageX = frameImageX;
    }

    public Object getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Object totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Object getSingleProductList() {
        return singleProductList;
    }

    /**
     * Stores the reference itself, so later changes a caller makes to that object show up through
     * getSingleProductList. When the bean is serialized, the object is written as it stands at
     * that moment.
     */
    public void setSingleProductList(Object singleProductList) {
        this.singleProductList = singleProductList;
    }

    public Object getOrderNo() {
        return orderNo;
    }

    /**
     * Accepts any Object, whereas OneClickForwardBean keeps its order number as a String, so
     * converting between the two is left to callers.
     */
    public void setOrderNo(Object orderNo) {
        this.orderNo = orderNo;
    }

    public Object getProductTags() {
        return productTags;
    }

    public void setProductTags(Object productTags) {
        this.productTags = productTags;
    }

    public Object getProductNames() {
        return productNames;
    }

    public void setProductNames(Object productNames) {
        this.productNames = productNames;
    }

    public Object getUserCanPrice() {
        return userCanPrice;
    }

    public void setUserCanPrice(Object userCanPrice) {
        this.userCanPrice = userCanPrice;
    }

    public Object getOneClickType() {
        return oneClickType;
    }

    public void setOneClickType(Object oneClickType) {
        this.oneClickType = oneClickType;
    }

    public boolean isOnself() {
        return onself;
    }

    public void setOnself(boolean onself) {
        this.onself = onself;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(boolean defaultImage) {
        this.defaultImage = defaultImage;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    /**
     * Uses the get prefix rather than is because the field is an Object, so JavaBean introspection
     * treats collect as an Object-typed property, not a boolean one.
     */
    public Object getCollect() {
        return collect;
    }

    /**
     * Stores the reference as given; passing null clears the value, which a primitive boolean
     * field could not represent.
     */
    public void setCollect(Object collect) {
        this.collect = collect;
    }
}
