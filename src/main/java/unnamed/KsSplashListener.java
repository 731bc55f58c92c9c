/*
 * Serves as both the load listener and, by passing itself to getFragment, the loaded ad's
 * interaction listener, so show, click, skip and end callbacks arrive here too. Every failing or
 * ending path goes through SplashAdPresenter.finishActivityOf. Show start and click report stats
 * with the user's splash ad id and the codes 1 and 2.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * KS splash of the lock screen (SplashAdPresenter): the loaded ad's fragment replaces the container's
 * content; a load or show error, a skip or the end of the ad closes the screen. Show and click are reported.
 */
public class KsSplashListener implements KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {

    public final SplashAdPresenter presenter;

    public KsSplashListener(SplashAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "ks Ad error code=" + code + "  msg=" + msg);
        SplashAdPresenter.finishActivityOf(presenter);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        // Loaded is marked before the null checks, so a null ad or fragment still counts as loaded
        // even though the screen then closes.
        SplashAdPresenter.setAdLoaded(presenter, true);
        Fragment fragment = ad == null ? null : ad.getFragment(this);
        // Without a fragment or a container there is nothing to show, so the screen closes at
        // once.
        if (fragment == null || presenter.adContainer == null) {
            SplashAdPresenter.finishActivityOf(presenter);
            return;
        }
        presenter.adContainer.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, where a plain commit would throw.
        presenter.activity.getSupportFragmentManager().beginTransaction().replace(presenter.adContainer.getId(), fragment).commitAllowingStateLoss();
    }

    @Override
    public void onAdClicked() {
        SplashAdPresenter.reportStatsOf(presenter, AdCodeIdUtils.getSplashAdIdByUser(), "快手", "开屏广告", "2");
    }

    @Override
    public void onAdShowError(int code, String extra) {
        SplashAdPresenter.finishActivityOf(presenter);
    }

    @Override
    public void onAdShowEnd() {
        SplashAdPresenter.finishActivityOf(presenter);
    }

    @Override
    public void onAdShowStart() {
        SplashAdPresenter.reportStatsOf(presenter, AdCodeIdUtils.getSplashAdIdByUser(), "快手", "开屏广告", "1");
    }

    @Override
    public void onSkippedAd() {
        SplashAdPresenter.finishActivityOf(presenter);
    }
}
