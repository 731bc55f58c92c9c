/*
 * Handles a tap on the lucky-flop banner using the host view's banner info. Style 1 or ad type
 * "app" passes the ad URL and reward gold to an AppDownloadPresenter. Any other ad opens
 * X5WebViewActivity with the ad's details as extras, then reports its task id to the host's
 * callback. Unless a download carrying reward gold was started, a PresenterRunnable is scheduled
 * one second later.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Ui.X5WebViewActivity;

public class AdItemClickListener implements View.OnClickListener {

    /**
     * The view whose banner info, activity and callback are read through LuckyFlopView's static
     * accessors on every click.
     */
    public final LuckyFlopView itemHost;

    @Override
    public void onClick(View view) {
        // Only the download path can clear this, and only when the ad carries reward gold; the web
        // path always keeps it true.
        boolean requiresDelay = true;
        if (LuckyFlopView.getBannerAdInfo(itemHost).getStyle() == 1 || "app".equals(LuckyFlopView.getBannerAdInfo(itemHost).getAdType())) {
            String downloadUrl = LuckyFlopView.getBannerAdInfo(itemHost).getUrl();
            // An empty URL returns before any presenter or delayed task is created, so nothing at
            // all happens for such an ad.
            if (TextUtils.isEmpty(downloadUrl)) {
                return;
            }
            AppDownloadPresenter presenter = new AppDownloadPresenter(LuckyFlopView.getActivity(itemHost));
            presenter.handleRequest(downloadUrl,LuckyFlopView.getBannerAdInfo(itemHost).getRewardGold(), GoldEvent.POSITION_LUCKY_FLOP);
            // Example: reward gold "" gives true, so the delayed runnable still runs; reward gold
            // "50" gives false and skips it.
            requiresDelay = TextUtils.isEmpty(LuckyFlopView.getBannerAdInfo(itemHost).getRewardGold());
        } else {
            Intent webIntent = new Intent(LuckyFlopView.getActivity(itemHost), X5WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Url", LuckyFlopView.getBannerAdInfo(itemHost).getUrl());
            bundle.putString("Title", LuckyFlopView.getBannerAdInfo(itemHost).getTitle());
            bundle.putString("Task", "H5AD");
            bundle.putInt("ViewTime", LuckyFlopView.getBannerAdInfo(itemHost).getViewTime());
            bundle.putBoolean("HasGot", LuckyFlopView.getBannerAdInfo(itemHost).isHasGot());
            bundle.putInt("position", GoldEvent.POSITION_LUCKY_FLOP);
            webIntent.putExtras(bundle);
            LuckyFlopView.getActivity(itemHost).startActivity(webIntent);
            // The callback can be null, so the task id is reported only when one is set.
            if (LuckyFlopView.getCallback(itemHost) != null) {
                LuckyFlopView.getCallback(itemHost).notifyTaskId(LuckyFlopView.getBannerAdInfo(itemHost).getTask_id());
            }
        }
        if(requiresDelay) {
            ThreadUtil.runDelayed(new PresenterRunnable(this), 1000L);
        }
    }

    public AdItemClickListener(LuckyFlopView itemHost) {
        this.itemHost = itemHost;
    }
}
