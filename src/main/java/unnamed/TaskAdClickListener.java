/*
 * Handles a click on the GuessIdiomView banner ad. App ads (style 1 or adType "app") go to
 * AppDownloadPresenter with the reward gold. Other ads open X5WebViewActivity with the ad details
 * and report the task id to the answer callback. Afterwards it posts DelayedCloseRunnable after
 * one second, except for app ads that carry reward gold.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Ui.X5WebViewActivity;

/**
 * H5 Banner 广告创意点击监听
 */
public class TaskAdClickListener implements View.OnClickListener {

    public final GuessIdiomView task;

    public TaskAdClickListener(GuessIdiomView task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // Stays 1 unless an app ad with non-empty reward gold was handed to the download
        // presenter.
        int click = 1;
        if (GuessIdiomView.getBannerAdInfo(task).getStyle() == 1 || "app".equals(GuessIdiomView.getBannerAdInfo(task).getAdType())) {
            String url = GuessIdiomView.getBannerAdInfo(task).getUrl();
            // AppDownload
            if (TextUtils.isEmpty(url)) {
                // An empty URL returns before anything is posted.
                return;
            }
            new AppDownloadPresenter(GuessIdiomView.getActivity(task)).handleRequest(url, GuessIdiomView.getBannerAdInfo(task).getRewardGold(), GoldEvent.POSITION_GUESS_IDIOM);
            if (!TextUtils.isEmpty(GuessIdiomView.getBannerAdInfo(task).getRewardGold())) {
                click = 0;
            }
        } else {
            // GoWebView
            Intent intent2 = new Intent(GuessIdiomView.getActivity(task), X5WebViewActivity.class);
            // The extras include "Task" set to "H5AD" and the position POSITION_GUESS_IDIOM, along
            // with the ad's URL, title, view time and claimed state.
            Bundle bundle = new Bundle();
            bundle.putString("Url", GuessIdiomView.getBannerAdInfo(task).getUrl());
            bundle.putString("Title", GuessIdiomView.getBannerAdInfo(task).getTitle());
            bundle.putString("Task", "H5AD");
            bundle.putInt("ViewTime", GuessIdiomView.getBannerAdInfo(task).getViewTime());
            bundle.putBoolean("HasGot", GuessIdiomView.getBannerAdInfo(task).isHasGot());
            bundle.putInt("position", GoldEvent.POSITION_GUESS_IDIOM);
            intent2.putExtras(bundle);
            if (GuessIdiomView.getActivity(task) != null) {
                GuessIdiomView.getActivity(task).startActivity(intent2);
            }
            // The task id is reported only for web ads, and only when a callback is set.
            if (GuessIdiomView.getAnswerCallback(task) != null) {
                GuessIdiomView.getAnswerCallback(task).onTaskClicked(GuessIdiomView.getBannerAdInfo(task).getTask_id());
            }
        }
        if (click == 1) {
            ThreadUtil.postDelayed(new DelayedCloseRunnable(this), 1000L);
        }
    }
}
