/*
 * Serializable record of a phone number, income times, picture and product details, and an int
 * AppId, stored as public fields with pass-through accessors. Field names mix leading capitals and
 * lowercase, and some accessors do not match their field names, so check which field each accessor
 * actually touches.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

public class CallInfo implements Serializable {
    public static final long serialVersionUID = 1L;
    public String PhoneNum;
    public String estIncomeTime;
    public String PicUrl;
    public String realIncomeTime;
    /**
     * Starts as an empty string rather than null, so getRemark returns a non-null value until
     * setRemark stores null.
     */
    public String Remark = "";
    public String ProductIcon;
    public String PicDes;

    public String productQr;
    public String productName;
    public String productUrl;
    public int AppId;

    public int getAppId() {
        return AppId;
    }

    public String getEstIncomeTime() {
        return estIncomeTime;
    }

    /**
     * Returns the PicUrl field. There is no getPicUrl, so getPathUrl and setPathUrl are the
     * accessors for it.
     */
    public String getPathUrl() {
        return PicUrl;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public String getPicDes() {
        return PicDes;
    }

    public String getProductIcon() {
        return ProductIcon;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductQr() {
        return productQr;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getRealIncomeTime() {
        return realIncomeTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setAppId(int appId) {
        AppId = appId;
    }

    public void setEstIncomeTime(String estIncomeTime) {
        this.estIncomeTime = estIncomeTime;
    }

    public void setPathUrl(String PathUrl) {
        PicUrl = PathUrl;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }

    public void setPicDes(String picDes) {
        PicDes = picDes;
    }

    public void setProductIcon(String productIcon) {
        ProductIcon = productIcon;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductQr(String productQr) {
        this.productQr = productQr;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setRealIncomeTime(String realIncomeTime) {
        this.realIncomeTime = realIncomeTime;
    }

    /**
     * The parameter shares the field's name, so this.Remark is required. Without it the assignment
     * would write the parameter to itself and leave the field unchanged.
     */
    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
