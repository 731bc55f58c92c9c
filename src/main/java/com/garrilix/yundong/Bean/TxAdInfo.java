/*
 * Holds one ad record as public fields, each with a get/set pair. It implements Serializable, so
 * the record can be passed whole. Nothing here checks or derives any value.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

//通用广告bean类
public class TxAdInfo implements Serializable {
    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    public String ad_name;
    public String AdType; //广告类型
    public String appPackName;//包名
    public String AdPackageName; //广告包名
    public String orderId;

    /**
     * channelId and productId default to 0, so a value of 0 looks the same as a field that was
     * never set.
     */
    public int channelId;

    public int productId;

    public int coin_num; //待领金币

    /**
     * The ADname accessors read and write the ad_name field.
     */
    public String getADname() {
        return ad_name;
    }

    public void setADname(String adName) {
        ad_name = adName;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelid) {
        channelId = channelid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String Orderid) {
        orderId = Orderid;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productid) {
        productId = productid;
    }

    /**
     * The coin accessors map to coin_num, which is 0 until set.
     */
    public void setCoinNum(int coin_num){this.coin_num = coin_num;};
    public int getCoinNum(){return coin_num;};

    public void setAdType(String adType) {
        AdType = adType;
    }

    public String getAdType() {
        return AdType;
    }

    public void setAppPackName(String packName) { appPackName = packName; }

    public String getAppPackName() { return appPackName; }

    public void setAdPackageName(String adPackageName) {
        AdPackageName = adPackageName;
    }

    public String getAdPackageName() { return AdPackageName; }
}
