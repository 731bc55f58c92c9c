/*
 * Wraps a list of BannerAdInfo entries, stored and returned by reference as given, possibly null.
 */
package com.garrilix.yundong.Bean;

import java.util.List;

public class BannerAdInfoList {

    public List<BannerAdInfo> list;

    public List<BannerAdInfo> getList() {
        return list;
    }

    public void setList(List<BannerAdInfo> list) {
        this.list = list;
    }
}
