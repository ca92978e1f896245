/*
 * Holds the full detail of a bought scheme together with its product list. Both this class and its
 * nested product type are Serializable, so the whole object, list included, can be put in an
 * intent extra as long as the list implementation is serializable too. All values come from
 * deserialization. oneClickType is the only field with a setter, so a receiver can change that one
 * code after parsing while every other field stays as received.
 */
package com.fg.happyda.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bought scheme detail; the ...X image fields hold comma-separated URLs. Serializable because it
 * is passed as an intent extra.
 */
public class SchemeDetailBean implements Serializable {

    private int id;
    private String schemeCode;
    private String orderNo;
    private String schemeName;
    private double totalPrice;
    /**
     * The only mutable field; setOneClickType overwrites whatever value was received.
     */
    private int oneClickType;
    private int typeValue;
    private String typeNameCuisineNum;
    private String appProductTags;
    /**
     * Names only, kept apart from singleProductList, which carries a name, description and image
     * for each product.
     */
    private List<String> productNames;
    private String backgroundImage;
    /**
     * A comma-separated URL list, so a value such as "a.jpg,b.jpg" holds two images and must be
     * split before loading. backgroundImage and frameImage, without the X, are separate fields.
     */
    private String backgroundImageX;
    private String frameImage;
    private String frameImageX;
    private String waiterImageX;
    private String materielImageX;
    private String fieldImageX;
    /**
     * Its element type is Serializable too, which lets the detail travel in an intent extra with
     * its products.
     */
    private List<SingleProductListBean> singleProductList;

    public int getId() {
        return id;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getOneClickType() {
        return oneClickType;
    }

    public void setOneClickType(int oneClickType) {
        this.oneClickType = oneClickType;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public String getTypeNameCuisineNum() {
        return typeNameCuisineNum;
    }

    public String getAppProductTags() {
        return appProductTags;
    }

    public List<String> getProductNames() {
        return productNames;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBackgroundImageX() {
        return backgroundImageX;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public String getFrameImageX() {
        return frameImageX;
    }

    public String getWaiterImageX() {
        return waiterImageX;
    }

    public String getMaterielImageX() {
        return materielImageX;
    }

    public String getFieldImageX() {
        return fieldImageX;
    }

    public List<SingleProductListBean> getSingleProductList() {
        return singleProductList;
    }

    /**
     * One product of the scheme.
     */
    public static class SingleProductListBean implements Serializable {

        private String productName;
        private String productDescription;
        private String productImage;

        public String getProductName() {
            return productName;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public String getProductImage() {
            return productImage;
        }
    }
}
