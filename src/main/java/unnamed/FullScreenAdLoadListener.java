/*
 * Receives the KS full-screen video load result for a FullScreenAdPresenter. On success the first
 * ad is stored and shown; on error the presenter either retries through showTxFullScreenAd or
 * closes.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class FullScreenAdLoadListener implements KsLoadManager.FullScreenVideoAdListener {

    public final FullScreenAdPresenter owner;

    public FullScreenAdLoadListener(FullScreenAdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        FullScreenAdPresenter.setRunning(owner, false);
        // Both branches first clear running. Retries happen while the retry count is below 3:
        // counts 0, 1 and 2 retry, and 3 closes.
        if (FullScreenAdPresenter.getRetryCount(owner) < 3) {
            FullScreenAdPresenter.nextRetryCount(owner);
            owner.showTxFullScreenAd();
        } else {
            FullScreenAdPresenter.callCloseAndPost(owner);
        }
        LogUtils.logError(FullScreenAdPresenter.getLogTag(owner), "全屏视频广告请求失败" + code + msg);
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        // Only the first ad is used. A null or empty list does nothing, leaving running and the
        // retry count untouched.
        if (adList != null && adList.size() > 0) {
            FullScreenAdPresenter.setKsAd(owner, adList.get(0));
            FullScreenAdPresenter.callShowKsAd(owner);
        }
    }

}
