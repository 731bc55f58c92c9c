/*
 * Handles a click on the banner ad in a CircleLotteryView. Ads with style 1 or ad type "app" pass
 * their URL, reward gold and lottery position to an AppDownloadPresenter. Any other ad opens
 * X5WebViewActivity with the ad details and then calls the listener's onLotteryError with the task
 * id. Unless the download path had reward gold set, a RewardClickDelayedTask is posted one second
 * later.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Ui.X5WebViewActivity;

public class RewardClickListener implements View.OnClickListener {
    public final CircleLotteryView viewHolder;

    public RewardClickListener(CircleLotteryView viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        boolean isInAppWebViewStyle = CircleLotteryView.accessBannerAdInfo(viewHolder).getStyle() == 1;
        boolean isCpdStyle = "app".equals(CircleLotteryView.accessBannerAdInfo(viewHolder).getAdType());
        boolean result = true;
        if (isInAppWebViewStyle || isCpdStyle) {

            String url = CircleLotteryView.accessBannerAdInfo(viewHolder).getUrl();
            // An empty URL ends the click here, before any delayed task is posted.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // The view's context is cast to Activity, so it must be an Activity.
            AppDownloadPresenter handler = new AppDownloadPresenter((Activity) CircleLotteryView.accessContext(viewHolder));
            // The home-tab position is used when accessIsh is true, and the plain lottery position
            // otherwise.
            handler.handleRequest(url, CircleLotteryView.accessBannerAdInfo(viewHolder).getRewardGold(),
                    CircleLotteryView.accessIsh(viewHolder) ? GoldEvent.POSITION_HOME_TAB_LOTTERY : GoldEvent.POSITION_LOTTERY);

            // True only when the ad's reward gold is null or empty; any reward text means the
            // delayed task is not posted.
            result = TextUtils.isEmpty(CircleLotteryView.accessBannerAdInfo(viewHolder).getRewardGold());

        } else {
            Intent intent = new Intent(CircleLotteryView.accessContext(viewHolder), X5WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Url", CircleLotteryView.accessBannerAdInfo(viewHolder).getUrl());
            bundle.putString("Title", CircleLotteryView.accessBannerAdInfo(viewHolder).getTitle());
            bundle.putString("Task", "H5AD");
            bundle.putInt("ViewTime", CircleLotteryView.accessBannerAdInfo(viewHolder).getViewTime());
            bundle.putInt("position", CircleLotteryView.accessIsh(viewHolder) ? GoldEvent.POSITION_HOME_TAB_LOTTERY : GoldEvent.POSITION_LOTTERY);
            bundle.putBoolean("HasGot", CircleLotteryView.accessBannerAdInfo(viewHolder).isHasGot());
            intent.putExtras(bundle);
            CircleLotteryView.accessContext(viewHolder).startActivity(intent);

            // The listener is optional; the web page has already been opened whether or not it is
            // set.
            if (CircleLotteryView.accessListener(viewHolder) != null) {
                CircleLotteryView.accessListener(viewHolder).onLotteryError(
                        CircleLotteryView.accessBannerAdInfo(viewHolder).getTask_id());
            }
        }

        // 延迟1秒执行后续任务
        if (result) {
            ThreadUtil.postDelayed(new RewardClickDelayedTask(this), 1000);
        }
    }
}
