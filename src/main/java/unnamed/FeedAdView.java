/*
 * Loads feed ads and shows one at a time in a caller-supplied layout. loadAd fetches ads from the
 * TTAdSdk into a queue. showAd takes the head of that queue, fills a lazily inflated item view
 * with its image, title, description and logo, attaches it to the parent, and starts a refill;
 * dismissAd detaches and drops the views. The parent layout and game fields set by showAd or
 * loadAndShowAd are shared with the asynchronous load callback, which shows the ad when
 * loadAndShowAd started the load. Shows and clicks are reported with the stored game id.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cmcm.cmgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告控制类
 */
public class FeedAdView {

    /**
     * Ads waiting to be shown. A preload appends, a load that shows replaces the contents, and
     * showAd removes from the front.
     */
    private List<TTFeedAd> adList;
    private String codeId;
    private TTAdNative adNative;
    /**
     * Built on the first load and reused for every later request.
     */
    private AdSlot adSlot;

    /**
     * 自渲染参数
     */
    private ViewGroup contentLayout;
    private FrameLayout adContainer;
    /**
     * Null until showAd inflates it and again after dismissAd, which is how showAd knows to
     * inflate a fresh view.
     */
    private View itemView;
    private ImageView flowImage;
    private ImageView logoImage;
    private TextView titleView;
    private TextView descView;

    /**
     * Package-visible and read by the load callback; dismissAd clears it.
     */
    ViewGroup parentLayout;
    private String gameId;
    private String gameName;

    /**
     * These static accessors let other classes in the package read this instance's private state.
     */
    public static List<TTFeedAd> getAdList(FeedAdView view) {
        return view.adList;
    }

    public static ViewGroup getParentLayout(FeedAdView view) {
        return view.parentLayout;
    }

    public static String getGameId(FeedAdView view) {
        return view.gameId;
    }

    public static String getCodeId(FeedAdView view) {
        return view.codeId;
    }

    public static String getGameName(FeedAdView view) {
        return view.gameName;
    }

    /**
     * Forwards to sendAdEvent; within this class, 1 is sent on show and 2 on click.
     */
    public static void reportAdEvent(FeedAdView view, byte event) {
        view.sendAdEvent(event);
    }

    //---------------------------------------------------------------------------Public Begin
    public FeedAdView(String codeId) {
        adList = new ArrayList<>();
        this.codeId = codeId;
    }

    /**
     * 展示广告
     */
    public boolean showAd(ViewGroup parentLayout, String gameId, String gameName) {
        this.parentLayout = parentLayout;
        this.gameId = gameId;
        this.gameName = gameName;

        // With nothing queued, the slot is hidden and a preload is started, so a later showAd may
        // succeed.
        if (adList.isEmpty()) {
            LogUtils.logWarn("gamesdk_ttFeedAd", "showAd error ad is empty and mCodeId: " + codeId);
            parentLayout.setVisibility(View.GONE);
            preloadAd();
            return false;
        }

        // Views are inflated once and reused across shows until dismissAd clears them.
        if (null == itemView) {
            inflateViews();
        }

        try {
            // The ad is removed before use, so it is consumed even if filling the views throws
            // below.
            final TTNativeAd ttFeedAd = adList.get(0);
            adList.remove(0);
            if (null != ttFeedAd && null != ttFeedAd.getImageList()) {
                if (!TextUtils.isEmpty(ttFeedAd.getImageList().get(0).getImageUrl())) {
                    ImageLoader2.load(AppContextHolder.getContext(), ttFeedAd.getImageList().get(0).getImageUrl(), flowImage);
                }
            }

            descView.setText(ttFeedAd.getDescription());
            titleView.setText(ttFeedAd.getTitle());
            logoImage.setImageBitmap(ttFeedAd.getAdLogo());

            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(flowImage);

            itemView.setVisibility(View.VISIBLE);
            // Removing first avoids adding itemView to this parent twice, which addView would
            // reject because the view already has a parent.
            parentLayout.removeView(itemView);
            parentLayout.addView(itemView);
            parentLayout.setVisibility(View.VISIBLE);

            //可以被点击的view, 也可以把convertView放进来意味item可被点击
            ttFeedAd.registerViewForInteraction(contentLayout, clickViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // flowImage is the only registered view; clicks on it land here or in
                    // onAdCreativeClick, and both report event 2.
                    LogUtils.logInfo("gamesdk_ttFeedAd", "onAdClicked and mCodeId: "+ codeId);
                    sendAdEvent((byte) 2);
                }


                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    LogUtils.logInfo("gamesdk_ttFeedAd", "onAdCreativeClick and mCodeId: "+ codeId);
                    sendAdEvent((byte) 2);
                }


                @Override
                public void onAdShow(TTNativeAd ad) {
                    LogUtils.logInfo("gamesdk_ttFeedAd", "onAdShow and mCodeId: "+ codeId);
                    // Show reports event 1.
                    sendAdEvent((byte) 1);
                }
            });

            LogUtils.logInfo("gamesdk_ttFeedAd", "showAd and type: " + ttFeedAd.getInteractionType()
                    + " title: " + ttFeedAd.getTitle() + " desc: " + ttFeedAd.getDescription()
                    + " url: " + (null != ttFeedAd.getImageList() ? ttFeedAd.getImageList().get(0).getImageUrl() : null));
            // Starts loading the next ad right after a successful show, so the queue is refilled
            // for the next call.
            preloadAd();
            return true;
        } catch (Exception e) {
            // Any failure while filling or attaching hides the slot and returns false; the ad
            // taken from the queue is not put back.
            e.printStackTrace();
            parentLayout.setVisibility(View.GONE);
            LogUtils.logError("gamesdk_ttFeedAd", "showAd error and mCodeId: " + codeId
                    + " message: " + e.getMessage());
        }
        return false;
    }

    /**
     * 移除广告View
     */
    public void dismissAd() {
        // Does nothing before the first show, while itemView is still null.
        if (itemView != null) {
            LogUtils.logInfo("gamesdk_ttFeedAd", "dismissAd");
            itemView.setVisibility(View.GONE);
            parentLayout.setVisibility(View.GONE);

            parentLayout.removeView(itemView);
            adContainer.removeAllViews();

            // Clearing every view reference lets the next showAd inflate a new item under whatever
            // parent it receives.
            contentLayout = null;
            adContainer = null;
            flowImage = null;
            logoImage = null;
            titleView = null;
            descView = null;
            parentLayout = null;
            itemView = null;
        }
    }

    /**
     * 加载并展示广告
     */
    public void loadAndShowAd(ViewGroup parentLayout, String gameId, String gameName) {
        LogUtils.logInfo("gamesdk_ttFeedAd", "loadAndShowAd mCodeId:" + codeId);
        // Stored here because the asynchronous callback shows into them once the ads arrive.
        this.parentLayout = parentLayout;
        this.gameId = gameId;
        this.gameName = gameName;

        loadAd(true);
    }

    /**
     * 预加载广告
     */
    public void preloadAd() {
        loadAd(false);
    }

    public void loadAd(final boolean isNeedShow) {
        LogUtils.logInfo("gamesdk_ttFeedAd", "loadAd mCodeId:" + codeId);
        // Each request asks for one ad with a 600x150 accepted image size.
        if (null == adSlot) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(this.codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(600, 150)
                    .setRewardName("金币")  //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setAdCount(1)
                    .setUserID("user123")//用户id,必传参数
                    .build();
        }
        if (adNative == null) {
            // A creation failure is reported and the load is abandoned; the next loadAd tries
            // again because adNative is still null.
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder.getContext());
            } catch (Exception e) {
                e.printStackTrace();
                ErrMsgEvent.report("createAdNative-游戏退出信息流", 0, e.getMessage());
            }
            if (adNative == null) {
                return;
            }
        }

        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // Load errors are only logged; nothing retries and the parent keeps its current
                // visibility.
                LogUtils.logWarn("gamesdk_ttFeedAd", "loadAd onError mCodeId:" + codeId
                        + " error code: " + i + " msg: " + s);
            }

            @Override
            public void onFeedAdLoad(final List<TTFeedAd> ads) {
                // The load finishes asynchronously, so results arriving after the Activity is
                // destroyed are dropped. After dismissAd has cleared the parent they are kept but
                // not shown.
                if (null != parentLayout && AppUtils.isDestroyed(parentLayout.getContext())) {
                    LogUtils.logWarn("gamesdk_ttFeedAd", "loadAd onFeedAdLoad and Activity has destroyed！mCodeId:" + codeId);
                    return;
                }

                // A load that shows discards older queued ads, so the ad just fetched is the one
                // displayed.
                if (isNeedShow) {
                    adList.clear();
                }
                adList.addAll(ads);
                if (isNeedShow && null != parentLayout) {
                    // showAd also starts another preload, so a loadAndShowAd normally ends with
                    // one more ad queued.
                    showAd(parentLayout, gameId, gameName);
                } else {
                    LogUtils.logWarn("gamesdk_ttFeedAd", "loadAd onFeedAdLoad mCodeId:" + codeId);
                }
            }
        });
    }
    //---------------------------------------------------------------------------Public End

    //---------------------------------------------------------------------------Private Begin
    private void sendAdEvent(byte event) {
        new AdActionReport().report("", codeId, "", event, "游戏退出信息流", gameId, "信息流", "穿山甲");
    }

    private void inflateViews() {
        //创建item, 并从中拿到创意View
        itemView = LayoutInflater.from(parentLayout.getContext()).inflate(R.layout.cmgame_sdk_feed_ad_item, null,false);
        itemView.findViewById(R.id.cmgame_sdk_ad_bottom_line).setVisibility(View.GONE);

        contentLayout = itemView.findViewById(R.id.cmgame_sdk_content_layout);
        adContainer = itemView.findViewById(R.id.cmgame_sdk_ad_container);

        View creativeView = LayoutInflater.from(parentLayout.getContext())
                .inflate(R.layout.cmgame_sdk_native_feed_ad_layout, null, false);

        flowImage = creativeView.findViewById(R.id.cmgame_sdk_flow_ad_image);
        logoImage = creativeView.findViewById(R.id.cmgame_sdk_ad_logo);
        titleView = creativeView.findViewById(R.id.cmgame_sdk_ad_title);
        descView = creativeView.findViewById(R.id.cmgame_sdk_ad_desc);

        // The creative layout holds the image, logo, title and description and sits inside the
        // item's ad container, which dismissAd empties.
        adContainer.addView(creativeView);
    }

    //---------------------------------------------------------------------------Private End
}
