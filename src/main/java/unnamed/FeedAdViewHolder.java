/*
 * Binds one list row to a feed ad. The slot ids are read from GameAdConfig when the holder is
 * built. loadAd sends the request to the express loader when an express id is configured, and to
 * the native loader otherwise. The load, dislike and interaction callbacks come back through the
 * static accessors to bind views, show or hide the row and report events. The row stays collapsed
 * until an ad is shown.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.R;

import java.util.ArrayList;
import java.util.List;

public class FeedAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read once when the holder is created; loadAd checks these fields, though its choice of
     * loader re-reads the config.
     */
    public String feedId = GameAdConfig.getFeedAdId();
    public String expressId = GameAdConfig.getExpressFeedAdId();
    public View adView;
    public ViewGroup contentLayout;
    public FrameLayout adContainer;
    public ImageView imageView;
    public ImageView logoView;
    public TextView descView;
    public TextView titleView;

    public FeedAdViewHolder(@NonNull View view) {
        super(view);
        initViews();
    }

    // Accessors used by the ad load, dislike and interaction callbacks.
    public static String getExpressId(FeedAdViewHolder holder) {
        return holder.expressId;
    }

    public static void showContent(FeedAdViewHolder holder) {
        holder.showContent();
    }

    public static FrameLayout getAdContainer(FeedAdViewHolder holder) {
        return holder.adContainer;
    }

    public static void hideContent(FeedAdViewHolder holder) {
        holder.hideContent();
    }

    public static String getFeedId(FeedAdViewHolder holder) {
        return holder.feedId;
    }

    public static void reportEvent(FeedAdViewHolder holder, byte action) {
        holder.reportEvent(action);
    }

    public static void reportFeedEvent(FeedAdViewHolder holder, byte action) {
        holder.reportFeedEvent(action);
    }

    public static void reportTemplateEvent(FeedAdViewHolder holder, byte action, String message) {
        holder.reportTemplateEvent(action, message);
    }

    public static void bindExpressAdView(FeedAdViewHolder holder, TTNativeExpressAd ad, int position) {
        holder.bindExpressAdView(ad, position);
    }

    public void loadAd(final int pos) {
        // With neither slot id set, no request is made and the row stays collapsed.
        if (TextUtils.isEmpty(feedId) && TextUtils.isEmpty(expressId)) {
            LogUtils.logError("gamesdk_listAd", "loadAndShowAd error codeId is empty");
            hideContent();
            return;
        }
        // Express ads take precedence: this checks the current config value, not the expressId
        // field, and returns so the native loader is not also used.
        if (!TextUtils.isEmpty(GameAdConfig.getExpressFeedAdId())) {
            ExpressFeedAdLoader.getInstance().loadAd(pos, new ExpressFeedAdLoadCallback(this, pos));
            return;
        }
        NativeFeedAdLoader.getInstance().loadAd(pos, new NativeFeedAdLoadCallback(this, pos));
    }

    /**
     * Restores full width and content height, undoing the 0x0 size set by hideContent.
     */
    public final void showContent() {
        final ViewGroup.LayoutParams layoutParams = this.contentLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.contentLayout.setVisibility(View.VISIBLE);
        this.contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Zero size as well as GONE, so the row takes no space in the list.
     */
    public final void hideContent() {
        final ViewGroup.LayoutParams layoutParams = this.contentLayout.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.width = 0;
        this.contentLayout.setVisibility(View.GONE);
        this.contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Called from the constructor, so every holder starts hidden until an ad is bound.
     */
    public final void initViews() {
        this.contentLayout = (ViewGroup) this.itemView.findViewById(R.id.cmgame_sdk_content_layout);
        this.adContainer = (FrameLayout) this.itemView.findViewById(R.id.cmgame_sdk_ad_container);
        this.hideContent();
    }

    /**
     * Inflated without a parent; bindFeedAd inflates it only once per holder and then attaches it
     * to adContainer.
     */
    public final void inflateAdView() {
        this.adView = LayoutInflater.from(this.adContainer.getContext()).inflate(R.layout.cmgame_sdk_native_feed_ad_layout, null);
        this.imageView = (ImageView) this.adView.findViewById(R.id.cmgame_sdk_flow_ad_image);
        this.logoView = (ImageView) this.adView.findViewById(R.id.cmgame_sdk_ad_logo);
        this.descView = (TextView) this.adView.findViewById(R.id.cmgame_sdk_ad_desc);
        this.titleView = (TextView) this.adView.findViewById(R.id.cmgame_sdk_ad_title);
    }

    public void bindFeedAd(final TTFeedAd ttFeedAd, final int position) {
        if (ttFeedAd == null) {
            LogUtils.logWarn("gamesdk_listAd", "bindNativeFeedAd error ad is empty and mFeedId: " + this.feedId);
            this.hideContent();
            return;
        }
        if (this.adView == null) {
            this.inflateAdView();
        }
        try {
            // Only the first image is used; an empty image list makes get(0) throw, which the
            // catch below turns into a hidden row.
            if (ttFeedAd.getImageList() != null && !TextUtils.isEmpty(((TTImage) ttFeedAd.getImageList().get(0)).getImageUrl())) {
                ImageLoader2.loadImage(AppContext.getContext(), ((TTImage) ttFeedAd.getImageList().get(0)).getImageUrl(), this.imageView);
            }
            this.descView.setText(ttFeedAd.getDescription());
            this.titleView.setText(ttFeedAd.getTitle());
            this.logoView.setImageBitmap(ttFeedAd.getAdLogo());
            // The image view is the only view in the list, which is passed as both the click views
            // and the creative views.
            final List<View> clickViews = new ArrayList<View>();
            clickViews.add(this.imageView);
            // Clearing first matters on rebinds: adView may still be attached from an earlier
            // bind, and adding a view that already has a parent throws.
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.adView);
            ttFeedAd.registerViewForInteraction(this.contentLayout, clickViews, clickViews, new FeedNativeAdInteractionListener(this, position));
            this.showContent();
            LogUtils.logInfo("gamesdk_listAd", "bindAd and pos: " + position + " type: " + ttFeedAd.getInteractionType() + " title: " + ttFeedAd.getTitle() + " desc: " + ttFeedAd.getDescription() + " url: " + (ttFeedAd.getImageList() != null ? ((TTImage) ttFeedAd.getImageList().get(0)).getImageUrl() : null));
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.logError("gamesdk_listAd", "bindAd error and mFeedId: " + this.feedId + " message: " + ex.getMessage());
            this.hideContent();
        }
    }

    /**
     * With useCustomDialog, the ad's filter words feed a FeedDislikeDialog, and nothing is set
     * when there are none; otherwise the SDK dislike callback is used, which needs the row's
     * context to be an Activity or the cast throws.
     */
    public final void setupDislike(final TTNativeExpressAd ttNativeExpressAd, final boolean useCustomDialog) {
        if (useCustomDialog) {
            final List<FilterWord> filterWords = ttNativeExpressAd.getFilterWords();
            if (filterWords == null || filterWords.isEmpty()) {
                return;
            }
            final FeedDislikeDialog dislikeDialog = new FeedDislikeDialog(this.contentLayout.getContext(), filterWords);
            dislikeDialog.setDislikeListener(new FeedDislikeListener(this));
            ttNativeExpressAd.setDislikeDialog(dislikeDialog);
            return;
        } else {
            ttNativeExpressAd.setDislikeCallback((Activity) this.contentLayout.getContext(), new FeedDislikeCallback(this));
        }
    }

    public final void bindExpressAdView(final TTNativeExpressAd ttNativeExpressAd, final int position) {
        if (ttNativeExpressAd == null) {
            LogUtils.logWarn("gamesdk_listAd", "bindExpressFeedAd error ad is empty and mExpressFeedId: " + this.expressId);
            this.hideContent();
            return;
        }
        try {
            ttNativeExpressAd.setExpressInteractionListener(new FeedExpressInteractionListener(this, position));
            // Always asks for the custom dialog, so the Activity-based branch is not taken from
            // here.
            this.setupDislike(ttNativeExpressAd, true);
            ttNativeExpressAd.render();
            if (SwitchStore.isWriteLogEnabled()) {
                LogUtils.logInfo("gamesdk_listAd", "bindExpressFeedAd and position: " + position + " type: " + ttNativeExpressAd.getInteractionType() + " mExpressFeedId: " + this.expressId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Unlike the other failure paths, only the ad container is hidden here; contentLayout
            // keeps its current size and visibility.
            this.adContainer.setVisibility(View.GONE);
            LogUtils.logError("gamesdk_listAd", "bindExpressFeedAd error and mExpressFeedId: " + this.expressId + " message: " + ex.getMessage());
        }
    }

    public final void reportFeedEvent(final byte action) {
        // Native feed events are reported under feedId with the native feed label and an empty
        // message.
        new AdActionReport().report("", this.feedId, "", action, "游戏列表信息流", "游戏列表信息流", "信息流", "穿山甲");
    }

    public final void reportEvent(final byte action) {
        // Same report as reportTemplateEvent with an empty message.
        this.reportTemplateEvent(action, "");
    }

    public final void reportTemplateEvent(final byte action, final String s) {
        // Express events are reported under expressId with the caller's message.
        new AdActionReport().report("", this.expressId, s, action, "游戏列表信息流", "游戏列表信息流", "模板信息流", "穿山甲");
    }
}
