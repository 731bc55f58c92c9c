/*
 * Handles callbacks from a unified interstitial ad for a FullScreenAdPresenter, reading and
 * changing the presenter's state through its static accessors. Exposure clears the running and
 * closed flags, and closing runs the presenter's close path and clears its stored ad. On receive
 * the listener attaches a media listener and starts a show if one is pending. onNoAD retries
 * through showTtFullScreenAd up to three times, then closes.
 */
package unnamed;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class InterstitialAdListener implements UnifiedInterstitialADListener {
   public final FullScreenAdPresenter presenter;

   public InterstitialAdListener(FullScreenAdPresenter fullScreenAdPresenter) {
      this.presenter = fullScreenAdPresenter;
   }

   @Override
   public void onADClicked() {
      // The closed flag also guards clicks: once it is set, later clicks are not reported until
      // onADExposure clears it.
      if (!FullScreenAdPresenter.isClosed(this.presenter)) {
         FullScreenAdPresenter.setClosed(this.presenter, true);
         LogUtils.logError(FullScreenAdPresenter.getLogTag(this.presenter), "onADClicked");
         if (FullScreenAdPresenter.getEventReporter(this.presenter) != null) {
            FullScreenAdPresenter.getEventReporter(this.presenter).reportAd(AdCodeIdUtils.getNativeUnifiedIdQ(), "广点通", "全屏视频", "2");
         }
      }
   }

   @Override
   public void onADClosed() {
      LogUtils.logError(FullScreenAdPresenter.getLogTag(this.presenter), "onADClosed");
      FullScreenAdPresenter.callCloseAndPost(this.presenter);
      // Clearing the stored ad makes later onADReceive calls return early until a new ad is set.
      FullScreenAdPresenter.setTxAd(this.presenter, (UnifiedInterstitialAD)null);
   }

   @Override
   public void onADExposure() {
      FullScreenAdPresenter.setRunning(this.presenter, false);
      FullScreenAdPresenter.setClosed(this.presenter, false);
      LogUtils.logError(FullScreenAdPresenter.getLogTag(this.presenter), "onADExposure");
   }

   @Override
   public void onADLeftApplication() {
      LogUtils.logError(FullScreenAdPresenter.getLogTag(this.presenter), "onADLeftApplication");
   }

   @Override
   public void onADOpened() {
      LogUtils.logError(FullScreenAdPresenter.getLogTag(this.presenter), "onADOpened");
   }

   @Override
   public void onADReceive() {
      // Returns early when the presenter holds no ad, such as after onADClosed.
      if (FullScreenAdPresenter.getTxAd(this.presenter) == null) {
         return;
      }

      LogUtils.logError(FullScreenAdPresenter.getLogTag(this.presenter), "onADReceive");
      FullScreenAdPresenter.getTxAd(this.presenter).setMediaListener(new VideoAdListener(this));
      // A show that was requested before the ad arrived is started now.
      if (FullScreenAdPresenter.isPendingTxLoad(this.presenter)) {
         this.presenter.startShow();
      }

      LogUtils.logError(FullScreenAdPresenter.getLogTag(this.presenter), "eCPM = " + FullScreenAdPresenter.getTxAd(this.presenter).getECPM() + " , eCPMLevel = " + FullScreenAdPresenter.getTxAd(this.presenter).getECPMLevel());
   }

   @Override
   public void onNoAD(AdError e) {
      FullScreenAdPresenter.setRunning(this.presenter, false);
      String message = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", e.getErrorCode(), e.getErrorMsg());
      LogUtils.logError(FullScreenAdPresenter.getLogTag(this.presenter), message);
      // At counts 0, 1 and 2 the count is incremented and showTtFullScreenAd is called, so three
      // retries run; at count 3 the presenter closes instead.
      if (FullScreenAdPresenter.getRetryCount(this.presenter) < 3) {
         FullScreenAdPresenter.nextRetryCount(this.presenter);
         this.presenter.showTtFullScreenAd();
      } else {
         FullScreenAdPresenter.callCloseAndPost(this.presenter);
      }
   }

   @Override
   public void onVideoCached() {
      LogUtils.logError(FullScreenAdPresenter.getLogTag(this.presenter), "onVideoCached");
   }
}
