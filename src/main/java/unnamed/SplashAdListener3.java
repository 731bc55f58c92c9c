/*
 * Handles the result of a splash ad load for a HomeSplashPresenter. On error it logs the code and
 * message and calls the presenter's callLoadAd. On success it makes the ad container visible and
 * puts the ad's fragment into it.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashAdListener3 implements KsLoadManager.SplashScreenAdListener{
    public final HomeSplashPresenter splashHost;

    public SplashAdListener3(HomeSplashPresenter host) {
        this.splashHost = host;
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(splashHost), "ks Ad error code=" + code + "  msg=" + msg);
        HomeSplashPresenter.callLoadAd(splashHost);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        if (HomeSplashPresenter.getAdContainer(splashHost) != null) {
            HomeSplashPresenter.getAdContainer(splashHost).setVisibility(View.VISIBLE);
        }
        int clickKsSplash = Prefs.getOr("KEY_CLICK_KS_SPLASH", 0);
        // The KEY_CLICK_KS_SPLASH value is read from Prefs with 0 as the fallback and handed to
        // the interaction listener built here.
        KsSplashScreenAd.SplashScreenAdInteractionListener splashScreenAdInteractionListener = new SplashAdListener2(this, clickKsSplash);
        Fragment ksFragment = ksSplashScreenAd.getFragment(splashScreenAdInteractionListener);
        // A null fragment leaves the container visible but empty with no retry, while a failed
        // fragment transaction falls back to callLoadAd.
        if (ksFragment != null) {
            try {
                HomeSplashPresenter.getActivity(splashHost).getSupportFragmentManager().beginTransaction().replace(HomeSplashPresenter.getAdContainer(splashHost).getId(), ksFragment).commit();
            } catch (Exception e) {
                HomeSplashPresenter.callLoadAd(splashHost);
            }
        }
    }
}
