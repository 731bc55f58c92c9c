/*
 * Connects an AdCallback to an AdManager created in the constructor. Each load call passes this
 * object as the manager callback, and results come back through onSuccess and onFailure to the
 * listener. restoreState and pauseAd do nothing.
 */
package unnamed;

import android.os.Bundle;

public class AdLoadController implements AdEventListener, AdManager.AdManagerCallback<Object> {

    public AdCallback adListener;
    public AdManager adManager;

    public AdLoadController(AdCallback adListener) {
        this.adListener = adListener;
        adManager = new AdManager();
    }

    public void loadInterstitial(String adId) {
        // adManager is public and can be cleared from outside, so each call checks it and does
        // nothing when it is null.
        if (null != adManager) {
            adManager.loadInterstitial(adId, this);
        }
    }

    public void loadBanner(String adId) {
        if (null != adManager) {
            adManager.loadBanner(adId, this);
        }
    }

    public void restoreState(Bundle savedInstanceState) {

    }

    public void loadFeed(String adId, String finishHint, String height, String width) {
        if (null != adManager) {
            adManager.loadFeed(adId, finishHint, height, width, this);
        }
    }

    public void pauseAd() {

    }

    public void destroyAd() {
        if (adManager != null) {
            adManager.destroy();
        }
    }

    @Override
    public void onSuccess(Object object, int id, String message) {
        // A null result is dropped and the listener is not called; a non-null one is passed with
        // code 1.
        if (object != null && adListener != null) {
            adListener.onResult(object, 1);
        }
    }

    @Override
    public void onFailure(boolean success, int id, String message) {
        if (adListener != null) {
            // Forwards the message string with code 1, the same code onSuccess uses; the success
            // flag and id are not passed on.
            adListener.onResult(message, 1);
        }
    }
}
