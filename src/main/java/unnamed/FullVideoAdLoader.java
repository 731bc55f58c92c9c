/*
 * Holds at most one loaded video. loadAd clears the current one and starts an asynchronous load
 * whose FullVideoLoadCallback stores the result in ad; showAd consumes it. The static accessors
 * give the callback classes the loader's ids, activity, click flag and interaction callback.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * The H5 games' full-screen video: loads one ad for a code id, shows it on request and loads the next
 * when it closes; its steps go to the ad report and the optional interaction callback.
 */
public class FullVideoAdLoader {
    public Activity activity;
    public String gameId;
    public String codeId;
    public TTFullScreenVideoAd ad;
    public boolean clicked;
    public InteractionCallback interactionCallback;

    /** Told of the video's steps. */
    public interface InteractionCallback {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.interactionCallback = callback;
    }

    public void loadAd(Activity activity, String gameId, String codeId) {
        this.activity = activity;
        this.gameId = gameId;
        this.codeId = codeId;
        // Dropped before loading, so showAd returns false until the new ad arrives rather than
        // showing the previous one.
        this.ad = null;
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, new FullVideoLoadCallback(this));
    }

    /** Shows the loaded video; false when none is loaded. */
    public boolean showAd() {
        // A finishing activity cannot host the video, so the call is refused. The ad is kept for a
        // later show, because it is cleared only after a successful show.
        if (ad == null || activity == null || activity.isFinishing()) {
            return false;
        }
        ad.showFullScreenVideoAd(activity);
        // Each loaded ad is shown once; a second showAd returns false until another load
        // completes.
        ad = null;
        return true;
    }

    public static void reportStatus(FullVideoAdLoader loader, byte status) {
        // The status byte is the only field that varies between reports; for example,
        // FullVideoLoadCallback sends 21 on a load error.
        new AdActionReport().report(loader.gameId, loader.codeId, "", status, "游戏内全屏视频", loader.gameId,
                "全屏视频", "穿山甲");
    }

    public static boolean isClicked(FullVideoAdLoader loader) {
        return loader.clicked;
    }

    public static void setClicked(FullVideoAdLoader loader, boolean clicked) {
        loader.clicked = clicked;
    }

    public static String getCodeId(FullVideoAdLoader loader) {
        return loader.codeId;
    }

    public static String getGameId(FullVideoAdLoader loader) {
        return loader.gameId;
    }

    public static Activity getActivity(FullVideoAdLoader loader) {
        return loader.activity;
    }

    public static InteractionCallback getInteractionCallback(FullVideoAdLoader loader) {
        return loader.interactionCallback;
    }
}
