/*
 * Receives express feed ad results for a GuessIdiomView. An error is logged and sets the view's
 * native-ad-loaded flag, so that flag is set even on failure. A non-empty result is shown by the
 * view, or stored in AdCodeIdUtils when hasExpressAdsE returns true. A null or empty result is
 * only logged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class FeedAdListener3 implements TTAdNative.NativeExpressAdListener {
   public final GuessIdiomView view;

   public FeedAdListener3(GuessIdiomView guessIdiomView) {
      this.view = guessIdiomView;
   }

   @Override
   public void onError(int code, String message) {
      LogUtils.logError(GuessIdiomView.getLogTag(this.view), "code = " + code + " onError = " + message);
      if (!GuessIdiomView.isNativeAdLoaded(this.view)) {
         GuessIdiomView.setNativeAdLoaded(this.view, true);
      }
   }

   @Override
   public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
      if (ads != null && !ads.isEmpty()) {
         if (!AdCodeIdUtils.hasExpressAdsE()) {
            GuessIdiomView.showAds(this.view, ads);
         } else {
            AdCodeIdUtils.setBannerExpressAds(ads);
         }
      } else {
         LogUtils.logError(GuessIdiomView.getLogTag(this.view), "onNativeExpressAdLoad on FeedAdLoaded: ad is null!");
      }
   }
}
