/*
 * Holds product details as eight strings: name, type, sale and buy prices, the num and select-num
 * values, and expiry and production dates. None carry JSONField, so any JSON mapping uses the
 * field names directly.
 */
package com.rennelia.app.bean;

public class ProductDetailBean {
    private String productName;
    private String productType;
    /**
     * Sale and buy prices stay strings; parse them, for example with new BigDecimal, before
     * computing a margin, since text comparison misorders values such as "9" and "10".
     */
    private String productPriceSale;
    private String productPriceBuy;
    /**
     * productNum and productSelectNum are numbers in text form, so comparing them needs
     * Integer.parseInt, which throws on empty or non-numeric input.
     */
    private String productNum;
    private String productSelectNum;
    private String dateExpiry;
    private String dateProduction;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(String productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public String getProductPriceBuy() {
        return productPriceBuy;
    }

    public void setProductPriceBuy(String productPriceBuy) {
        this.productPriceBuy = productPriceBuy;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getProductSelectNum() {
        return productSelectNum;
    }

    public void setProductSelectNum(String productSelectNum) {
        this.productSelectNum = productSelectNum;
    }

    public void setDateExpiry(String dateExpiry) {
        this.dateExpiry = dateExpiry;
    }

    public void setDateProduction(String dateProduction) {
        this.dateProduction = dateProduction;
    }
}
