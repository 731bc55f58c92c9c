/*
 * Relays full-screen video ad events from the ad SDK to the FullVideoAdLoader held by its host
 * callback. Each event is logged and turned into a status byte through reportStatus. Every event
 * except video completion is also sent to AdReporter with the ad's code id. The event is then
 * forwarded to the loader's interaction callback when one is set. Showing an ad resets the clicked
 * flag and videoCompleted, so this state is tracked per showing. Closing an ad immediately starts
 * loading the next one.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullVideoAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullVideoLoadCallback host;
    /**
     * Set true when the video plays to its end and reset on each show, so it reflects only the
     * current showing.
     */
    public boolean videoCompleted;

    public FullVideoAdListener(FullVideoLoadCallback host) {
        this.host = host;
        videoCompleted = false;
    }

    @Override
    public void onAdVideoBarClick() {
        LogUtils.log("gamesdk_FullScreen", "FullVideoAd bar click");
        // Status 5 is sent only for the first click since the ad was shown, because onAdShow
        // clears the flag and the next line sets it. Status 2 is sent for every click.
        if (!FullVideoAdLoader.isClicked(host.loader)) {
            FullVideoAdLoader.reportStatus(host.loader, (byte) 5);
        }
        FullVideoAdLoader.setClicked(host.loader, true);
        FullVideoAdLoader.reportStatus(host.loader, (byte) 2);

        AdReporter.report(FullVideoAdLoader.getCodeId(host.loader), 4, 2);

        if (null != FullVideoAdLoader.getInteractionCallback(host.loader)) {
            FullVideoAdLoader.getInteractionCallback(host.loader).onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        LogUtils.log("gamesdk_FullScreen", "FullVideoAd close");
        FullVideoAdLoader.reportStatus(host.loader, (byte) 20);

        AdReporter.report(FullVideoAdLoader.getCodeId(host.loader), 4, 3);

        if (null != FullVideoAdLoader.getInteractionCallback(host.loader)) {
            FullVideoAdLoader.getInteractionCallback(host.loader).onAdClose();
        }
        // Starts loading a replacement ad with the same activity, game id and code id as soon as
        // this one closes.
        host.loader.loadAd(FullVideoAdLoader.getActivity(host.loader), FullVideoAdLoader.getGameId(host.loader), FullVideoAdLoader.getCodeId(host.loader));
    }

    @Override
    public void onAdShow() {
        videoCompleted = false;
        FullVideoAdLoader.setClicked(host.loader, false);
        LogUtils.log("gamesdk_FullScreen", "FullVideoAd show");
        FullVideoAdLoader.reportStatus(host.loader, (byte) 1);

        AdReporter.report(FullVideoAdLoader.getCodeId(host.loader), 4, 1);

        if (null != FullVideoAdLoader.getInteractionCallback(host.loader)) {
            FullVideoAdLoader.getInteractionCallback(host.loader).onAdShow();
        }
    }

    @Override
    public void onVideoComplete() {
        videoCompleted = true;
        LogUtils.log("gamesdk_FullScreen", "FullVideoAd complete");
        FullVideoAdLoader.reportStatus(host.loader, (byte) 22);
        if (null != FullVideoAdLoader.getInteractionCallback(host.loader)) {
            FullVideoAdLoader.getInteractionCallback(host.loader).onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        LogUtils.log("gamesdk_FullScreen", "FullVideoAd skipped");
        FullVideoAdLoader.reportStatus(host.loader, (byte) 25);

        AdReporter.report(FullVideoAdLoader.getCodeId(host.loader), 4, 4);

        if (null != FullVideoAdLoader.getInteractionCallback(host.loader)) {
            FullVideoAdLoader.getInteractionCallback(host.loader).onSkippedVideo();
        }
    }
}
