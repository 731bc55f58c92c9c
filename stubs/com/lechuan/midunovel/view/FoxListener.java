// Stand-in for the Tuia ad SDK, not served by any registry: events of a floating ad.
package com.lechuan.midunovel.view;

public interface FoxListener {

    void onReceiveAd();

    void onFailedToReceiveAd();

    void onLoadFailed();

    void onCloseClick();

    void onAdClick();

    void onAdExposure();

    void onAdActivityClose(String data);
}
