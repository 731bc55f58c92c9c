/*
 * Handles a click on the withdraw screen's banner ad. Banners of style 1 or ad type "app" that
 * have a URL go to AppDownloadPresenter along with their reward gold. Other banners open
 * X5WebViewActivity with the banner's URL, title, view time, claimed flag and the withdraw
 * position, and store the banner's task id on the activity. A WithDrawRunnable is posted one
 * second later except when a non-empty reward went to the presenter.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Ui.WithDrawActivity;
import com.garrilix.yundong.Ui.X5WebViewActivity;

public class WithDrawClickListener implements View.OnClickListener{

    public final WithDrawActivity activity;

    public WithDrawClickListener(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean needDelayUpload = true;
        // Either condition selects the app path; for example, style 2 with ad type "app" still
        // takes it.
        if (WithDrawActivity.getBannerAdInfo(activity).getStyle() == 1 || "app".equals(WithDrawActivity.getBannerAdInfo(activity).getAdType())) {
            String url = WithDrawActivity.getBannerAdInfo(activity).getUrl();
            // An empty URL returns before anything else, so no delayed task is posted either.
            if(TextUtils.isEmpty(url))
                return;
            AppDownloadPresenter adOpener = new AppDownloadPresenter(activity);
            adOpener.handleRequest(url, WithDrawActivity.getBannerAdInfo(activity).getRewardGold(), GoldEvent.POSITION_WITH_DRAW);
            // Reward gold "" still posts the delayed runnable; "50" does not.
            if(TextUtils.isEmpty(WithDrawActivity.getBannerAdInfo(activity).getRewardGold())){
                needDelayUpload = true;
            }else {
                needDelayUpload = false;
            }
        }else {
            Intent intent = new Intent(activity, X5WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Url", WithDrawActivity.getBannerAdInfo(activity).getUrl());
            bundle.putString("Title", WithDrawActivity.getBannerAdInfo(activity).getTitle());
            bundle.putString("Task", "H5AD");
            bundle.putInt("ViewTime", WithDrawActivity.getBannerAdInfo(activity).getViewTime());
            bundle.putBoolean("HasGot", WithDrawActivity.getBannerAdInfo(activity).isHasGot());
            bundle.putInt("position", GoldEvent.POSITION_WITH_DRAW);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // The task id is stored right after the web activity is started.
            WithDrawActivity.setPendingToken(activity,WithDrawActivity.getBannerAdInfo(activity).getTask_id());
            needDelayUpload = true;
        }
        if(needDelayUpload){
            // Runs the WithDrawRunnable 1000 ms later through ThreadUtil.
            ThreadUtil.postDelayed(new WithDrawRunnable(this),1000L);
        }
    }

}
