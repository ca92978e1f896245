/*
 * Data holder for a scheme-check result. It carries a one-click type, a member flag and a free
 * quota as primitives, plus one nested BanquetSchemeBean with the scheme's details. Every member
 * is a plain private field behind a getter and setter with no logic, so values are stored and
 * returned exactly as assigned. Primitive fields read as 0 or false until set, while reference
 * fields read as null.
 */
package com.fg.happyda.bean;

public class CheckSchemeBean {

    /**
     * An int at this level, while the nested bean declares its own oneClickType as Object; the two
     * are separate fields and are never synchronised.
     */
    private int oneClickType;
    /**
     * Null until set, so callers must check it before reading scheme details.
     */
    private BanquetSchemeBean banquetScheme;
    /**
     * Defaults to false, so an unset flag reads as a non-member.
     */
    private boolean isMemberUser;
    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    private int freeQuota;

    /**
     * The accessor pair is named isIsMemberUser and setIsMemberUser, not isMemberUser; code that
     * finds properties by accessor name sees that name.
     */
    public boolean isIsMemberUser() {
        return isMemberUser;
    }

    public void setIsMemberUser(boolean isMemberUser) {
        this.isMemberUser = isMemberUser;
    }

    public int getFreeQuota() {
        return freeQuota;
    }

    public void setFreeQuota(int freeQuota) {
        this.freeQuota = freeQuota;
    }

    public BanquetSchemeBean getBanquetScheme() {
        return banquetScheme;
    }

    public void setBanquetScheme(BanquetSchemeBean banquetScheme) {
        this.banquetScheme = banquetScheme;
    }

    public int getOneClickType() {
        return oneClickType;
    }

    public void setOneClickType(int oneClickType) {
        this.oneClickType = oneClickType;
    }

    /**
     * Static nested class, so it can be created without an enclosing CheckSchemeBean. Only id,
     * schemeName, unpaidImage and totalPrice have concrete types. Every other field is Object and
     * returns whatever was assigned, so callers must check the runtime type before casting.
     */
    public static class BanquetSchemeBean {

        /**
         * Primitive, so a scheme that was never given an id reports 0.
         */
        private int id;
        /**
         * One of only two String fields in this class; all other text-like fields, including names
         * and images, are typed Object.
         */
        private String schemeName;
        /**
         * Typed Object, so the getter returns no usable type without a cast.
         */
        private Object schemeCode;
        private String unpaidImage;
        private Object searchImage;
        private Object subjectId;
        private Object typeId;
        private Object styleId;
        private Object backgroundImage;
        private Object frameImage;
        /**
         * The standard, product and match prices are all Object, unlike totalPrice, so only
         * totalPrice can be used in arithmetic without checks.
         */
        private Object standardPrice;
        private Object productPrice;
        private Object matchPrice;
        /**
         * The counters for orders, clicks and collections are Object rather than numbers, so
         * reading them as counts needs an instanceof check and a cast.
         */
        private Object orderNum;
        private Object clickNum;
        private Object collectNum;
        private Object userId;
        private Object mealId;
        /**
         * The created and updated times are Object, unlike the long timestamps in CollectionBean,
         * so their form depends on what was assigned.
         */
        private Object createdTime;
        private Object updatedTime;
        private Object typeValue;
        private Object subjectName;
        private Object typeName;
        private Object styleName;
        private Object userName;
        /**
         * The X-suffixed image fields are distinct fields from backgroundImage and frameImage
         * above and hold separate values.
         */
        private Object waiterImageX;
        private Object materielImageX;
        private Object fieldImageX;
        private Object backgroundImageX;
        private Object frameImageX;
        /**
         * A primitive double, so it reads 0.0 when unset instead of null.
         */
        private double totalPrice;
        /**
         * Typed Object rather than a List, so callers must check the runtime type before iterating
         * it.
         */
        private Object singleProductList;
        private Object orderNo;
        private Object productTags;
        private Object productNames;
        private Object userCanPrice;
        /**
         * Separate from the outer class's int oneClickType; setting one leaves the other
         * unchanged.
         */
        private Object oneClickType;
        /**
         * The flags onself, deleted, buy and collect are Object rather than boolean, so null, not
         * false, is their unset value.
         */
        private Object onself;
        private Object deleted;
        private Object defaultImage;
        private Object buy;
        private Object collect;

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

        public Object getSchemeCode() {
            return schemeCode;
        }

        public void setSchemeCode(Object schemeCode) {
            this.schemeCode = schemeCode;
        }

        public String getUnpaidImage() {
            return unpaidImage;
        }

        public void setUnpaidImage(String unpaidImage) {
            this.unpaidImage = unpaidImage;
        }

        public Object getSearchImage() {
            return searchImage;
        }

        public void setSearchImage(Object searchImage) {
            this.searchImage = searchImage;
        }

        public Object getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(Object subjectId) {
            this.subjectId = subjectId;
        }

        public Object getTypeId() {
            return typeId;
        }

        public void setTypeId(Object typeId) {
            this.typeId = typeId;
        }

        public Object getStyleId() {
            return styleId;
        }

        public void setStyleId(Object styleId) {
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

        public Object getMatchPrice() {
            return matchPrice;
        }

        public void setMatchPrice(Object matchPrice) {
            this.matchPrice = matchPrice;
        }

        public Object getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(Object orderNum) {
            this.orderNum = orderNum;
        }

        public Object getClickNum() {
            return clickNum;
        }

        public void setClickNum(Object clickNum) {
            this.clickNum = clickNum;
        }

        public Object getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(Object collectNum) {
            this.collectNum = collectNum;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getMealId() {
            return mealId;
        }

        public void setMealId(Object mealId) {
            this.mealId = mealId;
        }

        public Object getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Object createdTime) {
            this.createdTime = createdTime;
        }

        public Object getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(Object updatedTime) {
            this.updatedTime = updatedTime;
        }

        public Object getTypeValue() {
            return typeValue;
        }

        public void setTypeValue(Object typeValue) {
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

        /**
         * Returns the primitive total, so callers cannot tell an unset price from a price of zero.
         */
        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Object getSingleProductList() {
            return singleProductList;
        }

        public void setSingleProductList(Object singleProductList) {
            this.singleProductList = singleProductList;
        }

        public Object getOrderNo() {
            return orderNo;
        }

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

        /**
         * Returns Object, unlike CheckSchemeBean.getOneClickType, which returns int.
         */
        public Object getOneClickType() {
            return oneClickType;
        }

        public void setOneClickType(Object oneClickType) {
            this.oneClickType = oneClickType;
        }

        public Object getOnself() {
            return onself;
        }

        public void setOnself(Object onself) {
            this.onself = onself;
        }

        public Object getDeleted() {
            return deleted;
        }

        public void setDeleted(Object deleted) {
            this.deleted = deleted;
        }

        public Object getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(Object defaultImage) {
            this.defaultImage = defaultImage;
        }

        public Object getBuy() {
            return buy;
        }

        public void setBuy(Object buy) {
            this.buy = buy;
        }

        public Object getCollect() {
            return collect;
        }

        public void setCollect(Object collect) {
            this.collect = collect;
        }
    }
}
