/*
 * Keeps a container, the last code id and game values, and at most one loaded TTNativeAd. loadAd
 * stores its arguments and asks the ad SDK for one native ad at image size 640 by 100.
 * onNativeAdLoad only keeps the first ad. showAd later builds a row with a 100 dp image and the
 * title, puts the row in the container and registers it for interaction. A load error, a show and
 * a click each send a report with its own action byte.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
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
 * The game screen's native banner: loads one native ad for a code id and shows its image and title
 * in the banner container. Its steps go to the ad report.
 */
public class NativeBannerAd implements TTAdNative.NativeAdListener, TTNativeAd.AdInteractionListener {
    /**
     * Must be set before loadAd or showAd, which return early while it is null; release sets it
     * back to null.
     */
    public ViewGroup container;
    public String codeId;
    public String gameName;
    public String gameId;
    public TTNativeAd ad;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void loadAd(String codeId, String gameName, String gameId) {
        this.codeId = codeId;
        this.gameName = gameName;
        this.gameId = gameId;
        // The arguments are stored before the container check, so a later showAd can load with
        // them once a container is set.
        if (container == null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(640, 100).setAdCount(1).build();
        // The SDK answers this object through onNativeAdLoad or onError.
        TTAdSdk.getAdManager().createAdNative(container.getContext()).loadNativeAd(slot, this);
    }

    /** Puts the loaded ad into the container; without one a new load starts and false is returned. */
    public boolean showAd() {
        if (container == null) {
            return false;
        }
        // When no ad has arrived yet, a new load starts. The caller must call showAd again later,
        // because onNativeAdLoad does not show the ad.
        if (ad == null) {
            loadAd(codeId, gameName, gameId);
            return false;
        }
        LinearLayout banner = new LinearLayout(container.getContext());
        banner.setOrientation(LinearLayout.HORIZONTAL);
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        List<TTImage> images = ad.getImageList();
        // Only the first image is used; without one the image view stays empty but still takes its
        // 100 dp width.
        if (images != null && !images.isEmpty() && images.get(0) != null) {
            Glide.with(container.getContext()).load(images.get(0).getImageUrl()).into(image);
        }
        banner.addView(image, new LinearLayout.LayoutParams(DeviceUtils.dp2px(container.getContext(), 100),
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(container.getContext());
        title.setText(ad.getTitle());
        banner.addView(title);
        // Earlier views are removed, so repeated showAd calls leave exactly one banner in the
        // container.
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(banner);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(image);
        // The whole row is clickable and the image is the creative view; the SDK reports back
        // through onAdShow, onAdClicked and onAdCreativeClick.
        ad.registerViewForInteraction(container, clickViews, creativeViews, this);
        return true;
    }

    public void hide() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void release() {
        // After this, showAd returns false until setContainer is called again.
        ad = null;
        container = null;
    }

    public final void report(byte action) {
        // Each report carries the game name, the code id and the action byte; the other arguments
        // are fixed strings.
        new AdActionReport().report(gameName, codeId, "", action, "游戏内banner", gameName, "原生banner", "穿山甲");
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logInfo("gamesdk_ttNativeBanner", "loadAd onError code: " + code + " message: " + message);
        // A load error is logged and reported with action 21; any ad loaded earlier is kept.
        report((byte) 21);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        if (ads != null && !ads.isEmpty()) {
            // A null or empty list leaves the earlier ad in place.
            ad = ads.get(0);
        }
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // Clicks on the row and clicks on the creative are both reported with action 2.
        report((byte) 2);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        report((byte) 2);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        report((byte) 1);
    }
}
