/*
 * Loads native ads for one code id through the ad SDK and shows them one at a time as a
 * full-screen popup added to container. loadAd starts a request with H5InteractionAdListener,
 * which is handed this controller and reaches its state through the static helpers. showAd takes
 * the head of adList, builds the popup and registers it for the SDK's interaction events.
 * dismissPopup removes the popup, reports action 3 and starts a new load once the list is empty.
 * release tears everything down.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-game interstitial of H5 games: loads native ads for a code id and shows the next one as a
 * popup in the container, with a close button.
 */
public class AdPopupController {
    public final ViewGroup container;
    public final List<TTNativeAd> adList = new ArrayList<>();
    public TTAdNative adNative;
    public AdSlot adSlot;
    public H5InteractionAdListener nativeAdListener;
    public String posId;
    public String gameName;
    public String gameId;
    public int retryCount;
    public boolean loading;
    public boolean reported;
    public View popupView;
    public View closeButton;

    public AdPopupController(ViewGroup container) {
        this.container = container;
    }

    /**
     * A call made while a load is running is ignored, so the code id and game set by the first
     * call stay in place. retryCount starts again at 0 because each fresh load begins a new retry
     * series.
     */
    public void loadAd(String codeId, String gameName, String gameId) {
        if (loading) {
            return;
        }
        this.posId = codeId;
        this.gameName = gameName;
        this.gameId = gameId;
        // The slot asks for a single ad with a 640 by 320 image.
        adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320).setAdCount(1).build();
        adNative = TTAdSdk.getAdManager().createAdNative(container.getContext());
        nativeAdListener = new H5InteractionAdListener(this);
        loading = true;
        retryCount = 0;
        adNative.loadNativeAd(adSlot, nativeAdListener);
    }

    /**
     * True when at least one loaded ad waits in adList; a popup that is already showing doesn't
     * count.
     */
    public boolean isAdLoaded() {
        return !adList.isEmpty();
    }

    /** Shows the next loaded ad; false when none is loaded or one is showing. */
    public boolean showAd(Activity activity) {
        // Only one popup is shown at a time, and a non-null popupView means one is up. A finishing
        // or null activity gets no popup and the ad stays in the list.
        if (adList.isEmpty() || popupView != null || activity == null || activity.isFinishing()) {
            return false;
        }
        // The ad leaves the list here, so each loaded ad is shown at most once.
        TTNativeAd ad = adList.remove(0);
        FrameLayout popup = new FrameLayout(activity);
        // A semi-transparent black backdrop covers the whole container behind the card.
        popup.setBackgroundColor(0x99000000);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        List<TTImage> images = ad.getImageList();
        // An ad without a usable first image still shows, with an empty image view above its
        // title.
        if (images != null && !images.isEmpty() && images.get(0) != null) {
            Glide.with(activity).load(images.get(0).getImageUrl()).into(image);
        }
        // The image is 300 by 150 dp, the same 2:1 shape as the 640 by 320 size the slot asked
        // for.
        card.addView(image, new LinearLayout.LayoutParams(DeviceUtils.dp2px(activity, 300), DeviceUtils.dp2px(activity, 150)));
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        card.addView(title);
        popup.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        // Tapping the close mark goes through AdCloseClickListener, which is given this
        // controller.
        close.setOnClickListener(new AdCloseClickListener(this));
        popup.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The whole card is registered as the clickable area, while only the image is passed as
        // the creative view.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(card);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(image);
        // Each new popup starts with reported false.
        reported = false;
        // These are set before the view goes in, so that dismissPopup and getCloseButton can find
        // this popup.
        popupView = popup;
        closeButton = close;
        container.addView(popup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
        ad.registerViewForInteraction(popup, clickViews, creativeViews, new InterstitialAdListener2(this));
        return true;
    }

    /**
     * Removes any popup, drops the loaded ads and the SDK handle, and clears loading so that a
     * later loadAd can start again.
     */
    public void release() {
        dismissPopup(this);
        adList.clear();
        adNative = null;
        loading = false;
    }

    public static View getCloseButton(AdPopupController controller) {
        return controller.closeButton;
    }

    /** Takes the popup away and loads the next ad when none is left. */
    public static void dismissPopup(AdPopupController controller) {
        // Does nothing when no popup is showing, so a second dismissal sends no second report.
        if (controller.popupView != null) {
            controller.container.removeView(controller.popupView);
            controller.popupView = null;
            controller.closeButton = null;
            // Action 3 is reported with an empty title on every dismissal.
            reportAction(controller, (byte) 3);
            // adNative is null before the first load and after release, and in that case nothing
            // is reloaded. Otherwise an empty list starts a fresh load with the same code id and
            // game.
            if (controller.adList.isEmpty() && controller.adNative != null) {
                controller.loadAd(controller.posId, controller.gameName, controller.gameId);
            }
        }
    }

    public static int getRetryCount(AdPopupController controller) {
        return controller.retryCount;
    }

    public static void incrementRetryCount(AdPopupController controller) {
        controller.retryCount++;
    }

    public static void setRetryCount(AdPopupController controller, int count) {
        controller.retryCount = count;
    }

    public static TTAdNative getAdNative(AdPopupController controller) {
        return controller.adNative;
    }

    public static AdSlot getAdSlot(AdPopupController controller) {
        return controller.adSlot;
    }

    public static TTAdNative.NativeAdListener getNativeAdListener(AdPopupController controller) {
        return controller.nativeAdListener;
    }

    public static void setLoading(AdPopupController controller, boolean loading) {
        controller.loading = loading;
    }

    public static List<TTNativeAd> getAdList(AdPopupController controller) {
        return controller.adList;
    }

    public static String getPosId(AdPopupController controller) {
        return controller.posId;
    }

    /**
     * Ends a load by clearing loading, so the next loadAd may run, and by restarting the retry
     * count.
     */
    public static void onAdsLoaded(AdPopupController controller) {
        controller.loading = false;
        controller.retryCount = 0;
    }

    public static boolean isReported(AdPopupController controller) {
        return controller.reported;
    }

    public static void setReported(AdPopupController controller, boolean reported) {
        controller.reported = reported;
    }

    /**
     * Sends the action with an empty title.
     */
    public static void reportAction(AdPopupController controller, byte action) {
        sendReport(controller, action, "");
    }

    /**
     * Every report carries the game name twice, the code id from loadAd as posId, and fixed labels
     * for the placement, the ad form and the ad network.
     */
    public static void sendReport(AdPopupController controller, byte action, String title) {
        new AdActionReport().report(controller.gameName, controller.posId, title, action, "游戏内插屏",
                controller.gameName, "插屏", "穿山甲");
    }
}
