/*
 * Receives feed ad load results for FeedListActivity. An error is shown as a toast, an empty or
 * null result shows a toast and stops, and a non-empty result is appended to the activity's data
 * list before the adapter redraws.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.garrilix.yundong.Ui.FeedListActivity;

import java.util.List;

public class FeedAdLoadListener2 implements TTAdNative.FeedAdListener {
    public final FeedListActivity activity;

    public FeedAdLoadListener2(FeedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list == null || list.isEmpty()) {
            ToastUtils.show("on FeedAdLoaded: ad is null!");
            return;
        }
        // Only the first ad's image mode is shown, as a toast.
        ToastUtils.show("ads.get(0).getImageMode() =" + list.get(0).getImageMode());

        // Each load appends every loaded ad to the end of the list, keeping existing items.
        for (TTFeedAd ttFeedAd : list) {
            FeedListActivity.getData(activity).add(ttFeedAd);
        }
        // Called once after the loop, so each loaded batch triggers a single full refresh.
        FeedListActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
