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
        // Style 1 or ad type "app" goes through AdOpener; every other banner opens its URL in
        // X5WebViewActivity.
        boolean isInAppWebViewStyle = CircleLotteryView.getBannerInfo(viewHolder).getStyle() == 1;
        boolean isCpdStyle = "app".equals(CircleLotteryView.getBannerInfo(viewHolder).getAdType());
        boolean result = true;
        if (isInAppWebViewStyle || isCpdStyle) {

            String url = CircleLotteryView.getBannerInfo(viewHolder).getUrl();
            // An empty URL ends the click here, so the delayed task is not posted either.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            AdOpener handler = new AdOpener((Activity) CircleLotteryView.getContext(viewHolder));
            handler.handleRequest(url, CircleLotteryView.getBannerInfo(viewHolder).getRewardGold(),
                    CircleLotteryView.isFromHome(viewHolder) ? GoldEvent.POSITION_HOME_TAB_LOTTERY : GoldEvent.POSITION_LOTTERY);

            // When the banner carries reward gold, result becomes false and the delayed follow-up
            // is skipped.
            result = TextUtils.isEmpty(CircleLotteryView.getBannerInfo(viewHolder).getRewardGold());

        } else {
            Intent intent = new Intent(CircleLotteryView.getContext(viewHolder), X5WebViewActivity.class);
            Bundle bundle = new Bundle();
            // These extra keys are what X5WebViewActivity receives; position tells whether the
            // lottery was opened from the home tab.
            bundle.putString("Url", CircleLotteryView.getBannerInfo(viewHolder).getUrl());
            bundle.putString("Title", CircleLotteryView.getBannerInfo(viewHolder).getTitle());
            bundle.putString("Task", "H5AD");
            bundle.putInt("ViewTime", CircleLotteryView.getBannerInfo(viewHolder).getViewTime());
            bundle.putInt("position", CircleLotteryView.isFromHome(viewHolder) ? GoldEvent.POSITION_HOME_TAB_LOTTERY : GoldEvent.POSITION_LOTTERY);
            bundle.putBoolean("HasGot", CircleLotteryView.getBannerInfo(viewHolder).isHasGot());
            intent.putExtras(bundle);
            CircleLotteryView.getContext(viewHolder).startActivity(intent);

            // The listener is optional, and the task id is reported only on the web-view path.
            if (CircleLotteryView.getLotteryListener(viewHolder) != null) {
                CircleLotteryView.getLotteryListener(viewHolder).onTaskClick(
                        CircleLotteryView.getBannerInfo(viewHolder).getTask_id());
            }
        }

        // 延迟1秒执行后续任务
        if (result) {
            // The follow-up task runs 1000 ms after the click.
            ThreadUtil.postDelayed(new RewardClickDelayedTask(this), 1000);
        }
    }
}
