/*
 * Media listener for a native video ad that only logs each lifecycle event at error level under
 * the owning RewardAdDialogFragment's log tag, prefixed with Tx; it changes no state. The tag is
 * read at event time, so a tag the fragment sets later, as StepRedDialogFragment does in
 * onViewReady, is the one used.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public class TxVideoAdListener implements NativeADMediaListener {

  public final RewardAdDialogFragment owner;

  public TxVideoAdListener(RewardAdDialogFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onVideoInit() {
    LogUtils.logError(this.owner.logTag, "Tx onVideoInit: ");
  }

  @Override
  public void onVideoLoading() {
    LogUtils.logError(this.owner.logTag, "Tx onVideoLoading: ");
  }

  @Override
  public void onVideoReady() {
    LogUtils.logError(this.owner.logTag, "Tx onVideoReady");
  }

  @Override
  public void onVideoLoaded(int videoDuration) {
    LogUtils.logError(this.owner.logTag, "Tx onVideoLoaded: ");
  }

  @Override
  public void onVideoStart() {
    LogUtils.logError(this.owner.logTag, "Tx onVideoStart");
  }

  @Override
  public void onVideoPause() {
    LogUtils.logError(this.owner.logTag, "Tx onVideoPause: ");
  }

  @Override
  public void onVideoResume() {
    LogUtils.logError(this.owner.logTag, "Tx onVideoResume: ");
  }

  @Override
  public void onVideoCompleted() {
    LogUtils.logError(this.owner.logTag, "Tx onVideoCompleted: ");
  }

  @Override
  public void onVideoError(AdError adError) {
    // Only the error event adds detail, appending the ad error's message and code.
    LogUtils.logError(this.owner.logTag, "Tx onVideoError: " + adError.getErrorMsg() + " code = " + adError.getErrorCode());
  }

  @Override
  public void onVideoStop() {
    LogUtils.logError(this.owner.logTag, "Tx onVideoStop");
  }

  @Override
  public void onVideoClicked() {
    LogUtils.logError(this.owner.logTag, "Tx onVideoClicked");
  }
}
