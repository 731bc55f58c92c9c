// Stand-in for the Banner library (com.youth.banner, not served by any registry): hears a tap on a slide.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
