/*
 * Handles clicks on the banner of a GuessSizeView, reading the banner info, activity and callback
 * from that view through its static accessors at click time instead of holding copies. After
 * either branch it can post an OwnerRunnable wrapping this listener through ThreadUtil one second
 * later.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Ui.X5WebViewActivity;

public class AdClickListener implements View.OnClickListener {
  public final GuessSizeView owner;

  public AdClickListener(GuessSizeView owner) {
    this.owner = owner;
  }

  /**
   * Style 1 or ad type "app" opens the URL through AppDownloadPresenter. Any other banner opens the web
   * activity with its details and reports the task click.
   */
  public void onClick(View v) {
    // Starts true so the web branch always posts the delayed runnable; only the app branch can
    // turn it off.
    boolean isDelay = true;
    if (1 == GuessSizeView.getBannerInfo(owner).getStyle() || "app".equals(GuessSizeView.getBannerInfo(owner).getAdType())) {
      String url = GuessSizeView.getBannerInfo(owner).getUrl();
      // An empty URL drops the click entirely, the delayed runnable included.
      if (TextUtils.isEmpty(url)) {
        return;
      }
      new AppDownloadPresenter(GuessSizeView.getActivity(this.owner)).handleRequest(url, GuessSizeView.getBannerInfo(this.owner).getRewardGold(), GoldEvent.POSITION_GUESS_SIZE);
      // Non-empty reward gold skips the delayed runnable.
      isDelay = TextUtils.isEmpty(GuessSizeView.getBannerInfo(owner).getRewardGold());
    } else {
      Intent intent = new Intent(GuessSizeView.getActivity(owner), X5WebViewActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("Url", GuessSizeView.getBannerInfo(owner).getUrl());
      bundle.putString("Title", GuessSizeView.getBannerInfo(owner).getTitle());
      bundle.putString("Task", "H5AD");
      bundle.putInt("ViewTime", GuessSizeView.getBannerInfo(owner).getViewTime());
      bundle.putBoolean("HasGot", GuessSizeView.getBannerInfo(owner).isHasGot());
      bundle.putInt("position", GoldEvent.POSITION_GUESS_SIZE);
      intent.putExtras(bundle);
      // The activity is checked before starting, but the task click below is still reported
      // without it.
      if (GuessSizeView.getActivity(owner) != null) {
        GuessSizeView.getActivity(owner).startActivity(intent);
      }
      if (GuessSizeView.getCallback(owner) != null) {
        GuessSizeView.getCallback(this.owner).onTaskClicked(GuessSizeView.getBannerInfo(owner).getTask_id());
      }
    }
    if (isDelay) {
      ThreadUtil.runDelayed(new OwnerRunnable(this), 1000L);
    }
  }
}
