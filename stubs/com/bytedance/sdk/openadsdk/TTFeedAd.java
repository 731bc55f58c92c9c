// Stand-in for the Pangle ad SDK (not served by any registry): a feed ad whose media view is a plain "Ad" label.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTFeedAd extends TTNativeAd {
    private View adView;

    TTFeedAd(Context context) {
        super(context);
    }

    public View getAdView() {
        if (adView == null) {
            TextView view = new TextView(context);
            view.setText("Ad");
            view.setGravity(Gravity.CENTER);
            adView = view;
        }
        return adView;
    }

    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    public TTImage getIcon() {
        return new TTImage(null);
    }

    public String getSource() {
        return null;
    }

    public Object getDownloadStatusController() {
        return null;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * The listener is dropped, so no video callback ever comes; the real SDK reports playback of a
     * video feed ad through it.
     */
    public void setVideoAdListener(VideoAdListener listener) {
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
