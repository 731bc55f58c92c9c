/*
 * Implements every TTFeedAd video callback as an empty method, so playback start, pause, resume,
 * progress, error, load and completion are received and ignored. The stored adapter is only kept
 * in owner.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.garrilix.yundong.Ui.FeedListActivity;

public class VideoAdListenerAdapter implements TTFeedAd.VideoAdListener {
    public final FeedListActivity.FeedAdapter owner;

    public VideoAdListenerAdapter(FeedListActivity.FeedAdapter adapter) {
        this.owner = adapter;
    }

    public void onVideoAdStartPlay(TTFeedAd ad) {
    }

    public void onVideoAdPaused(TTFeedAd ad) {
    }

    public void onVideoAdContinuePlay(TTFeedAd ad) {
    }

    public void onProgressUpdate(long current, long duration) {
    }

    public void onVideoError(int errorCode, int extraCode) {
    }

    public void onVideoLoad(TTFeedAd ad) {
    }

    public void onVideoAdComplete(TTFeedAd ad) {
    }
}
