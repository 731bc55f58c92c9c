/*
 * Runs a lucky card-flip screen and the ads placed around it. onCreate inflates the layout, sets
 * up the six-card grid and the banner, float and feed ad views, requests a banner, resets ad state
 * and loads the feed list, then asks the presenter for data. A tapped card is stored as
 * pendingView. revealCard hides it, places cardImage at its screen position and posts a task that
 * runs playFlipAnimation. setFlopData refreshes the remaining-draw count, setFlopInfo plays a gift
 * animation, and resetCard restores the grid. Outside listeners reach private state through the
 * static accessors at the end.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Bean.BannerAdInfo;
import com.garrilix.yundong.Bean.LuckyFlopData;
import com.garrilix.yundong.Bean.LuckyFlopInfoData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.BannerAdView;
import com.garrilix.yundong.base.XGridLayoutManager;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.lechuan.midunovel.view.FoxWallView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class LuckyFlopView implements BannerAdListener2, View.OnClickListener, BannerAdListener {

    public Activity activity;                      // 对应的Activity对象
    public LuckyFlopCallback callback;             // 回调

    /**
     * Server draw counts; setFlopData derives the remaining-draws text from this object.
     */
    public LuckyFlopData flopData;
    /**
     * Pulsing alpha animation on the dotted background, created in initViews and cancelled and
     * nulled by release.
     */
    public AlphaAnimation blinkAnimation;

    /**
     * Built by playFlipAnimation and kept so that release can cancel a flip that is still running.
     */
    public AnimatorSet flipAnimator;

    public FrameLayout lotteryAnimationLayout;

    public LottieAnimationView lotteryAnimationView;

    /**
     * Draw result stored by setFlopInfo; playGiftLottery does nothing while this is null.
     */
    public LuckyFlopInfoData flopInfo;

    public RelativeLayout rootView;

    public TextView todayNumText;

    public RecyclerView recyclerView;

    /**
     * One drawable id per face-down card; initViews fills it with six copies of the same card
     * image.
     */
    public ArrayList<Integer> cardList;

    public CommonAdapter<Integer> cardAdapter;

    /**
     * Standalone image placed over the tapped card's screen position and animated in its place.
     */
    public ImageView cardImage;

    /**
     * Grid item the user tapped, set through setPendingView and hidden while its copy flips;
     * resetCard makes it visible again and clears it.
     */
    public View pendingView;

    public boolean dataLoaded, rewardPending, videoPlaying;

    public FullScreenAdPresenter fullScreenAd;

    public RewardVideoPresenter rewardVideoAd;

    public String tag = "LuckyFlopView";

    public FoxWallView foxWallView;

    public BannerAdView bannerAdView;
    public BannerAdInfo bannerAdInfo;

    public FloatAdManager foxWallController;

    public FlopPresenter presenter;

    public ListView adListView;
    /**
     * The adapter holds this same list, so renderAds edits it and then notifies the adapter.
     */
    public List<TTNativeExpressAd> adList;
    public TTAdNative adNative;
    public AdListAdapter adapter;

    public View adLayout;
    public FrameLayout txAdLayout;
    public NativeExpressAD nativeExpressAd;
    public NativeExpressADView expressAdView;

    /**
     * resetState and renderAds clear adRendering; adLoaded is read and written by outside
     * listeners through the static accessors.
     */
    public boolean adLoaded, adRendering;
    public ImageView bgDotImage;

    /**
     * Slot id used by the most recent feed request built in loadNativeAd.
     */
    public String codeId;

    public AdReportModel eventReporter;

    /**
     * Cleared by resetCard; set from outside through setResultShown.
     */
    public boolean resultShown;
    /**
     * A single listener instance, handed out through getMediaListener.
     */
    public NativeExpressMediaListener mediaListener = new NativeMediaListener(this);



    public LuckyFlopView(Activity activity, FlopPresenter presenter, LuckyFlopCallback callback) {
        this.activity = activity;
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        // Only the back button and the rule text register this listener, both in initViews.
        switch (v.getId()) {
            case R.id.back:
                if (activity != null) {
                    // Back starts the home screen with a fade transition and finishes this
                    // activity instead of only popping it.
                    Intent intent = new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                    activity.finish();
                }
                break;
            case R.id.ruleTv:
                if (callback != null) {
                    // The rule title and body strings go to the callback, which decides how to
                    // show them.
                    callback.onResult(activity.getString(R.string.lucky_flop_des),
                        activity.getString(R.string.lucky_flop_rule));
                }
                break;
        }

    }

    /**
     * Precondition: rootView must already be inflated, as onCreate does before calling this.
     */
    public final void initViews() {

        TextView ruleTv = rootView.findViewById(R.id.ruleTv);
        todayNumText = rootView.findViewById(R.id.todayNumTv);

        recyclerView = rootView.findViewById(R.id.LFRecyclerView);

        bgDotImage = rootView.findViewById(R.id.luckyFlopBgDotIv);

        lotteryAnimationLayout = rootView.findViewById(R.id.lottery_animation_lay);

        lotteryAnimationView = rootView.findViewById(R.id.lottery_animation_view);

        adLayout = rootView.findViewById(R.id.ad_layout);
        txAdLayout = rootView.findViewById(R.id.tx_ad_lay);

        // 初始化广告
        bannerAdView = rootView.findViewById(R.id.bannerAdView);

        // 浮标广告
        foxWallView = rootView.findViewById(R.id.TMAw1);
        foxWallController = new FloatAdManager(activity);
        foxWallController.onFloatViewReady(foxWallView);

        rootView.findViewById(R.id.back).setOnClickListener(this);

        // Three columns, so the six cards form two rows; the spacing decoration is given the same
        // span count of 3.
        XGridLayoutManager layoutManager = new XGridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
            DeviceUtils.dp2px(activity, 33),
            DeviceUtils.dp2px(activity, 18),
            true));
        recyclerView.setHasFixedSize(true);

        cardImage = rootView.findViewById(R.id.cardIv);

        // Fades from 10% to full opacity over 300 ms and then back, forever, so one full pulse
        // takes 600 ms.
        blinkAnimation = new AlphaAnimation(0.1f, 1.0f);
        blinkAnimation.setDuration(300L);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);

        bgDotImage.setAnimation(blinkAnimation);

        blinkAnimation.start();


        ruleTv.setOnClickListener(this);

        cardList = new ArrayList<>();

        int id = R.drawable.lucky_flop_card;

        cardList.add(id);
        cardList.add(id);
        cardList.add(id);
        cardList.add(id);
        cardList.add(id);
        cardList.add(id);

        // Shows 0 remaining until setFlopData supplies the real counts.
        todayNumText.setText(activity.getString(R.string.lucky_flop_todayNum, 0));

        setupCardAdapter();

    }

    public final void destroyAds() {

        // adList is null until loadAdList first runs; null entries inside it are skipped.
        if (adList != null) {

            for (TTNativeExpressAd ad : adList) {

                if (ad != null) ad.destroy();

            }

        }

    }

    public final void dispatchPresenterReady() {

        // Without a presenter no data is requested, so the draw count keeps its initial 0.
        if (presenter == null) {

            return;

        }

        presenter.requestData();

    }

    public final ADSize createAdSize() {

        // Full width with automatic height, used for the feed ad built in loadTxNativeAd.
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

    }

    public void release() {

        // Each view or animation is stopped and then nulled, so the null checks in methods such as
        // playGiftLottery skip work after release.
        if (bgDotImage != null) {

            bgDotImage.clearAnimation();
            bgDotImage = null;

        }

        if (blinkAnimation != null ) {

            blinkAnimation.cancel();
            blinkAnimation = null;

        }

        if (lotteryAnimationView != null) {

            lotteryAnimationView.cancelAnimation();

            lotteryAnimationView = null;

        }

        if (flipAnimator != null) {

            flipAnimator.cancel();

            flipAnimator = null;

        }

        if (cardImage != null) {

            cardImage.clearAnimation();
            cardImage = null;

        }

        if (fullScreenAd != null) {

            fullScreenAd.releaseTxAd();

        }

        if (foxWallController != null) {

            foxWallController.showFloatAd();

        }

        // Feed ads are destroyed last; adList itself stays referenced.
        destroyAds();

    }

    public View getRootView() {

        return rootView;

    }

    public final void playGiftLottery() {

        // Runs only once setFlopInfo has supplied a result and while release has not nulled the
        // animation view.
        if (lotteryAnimationLayout != null &&
            lotteryAnimationView != null && flopInfo != null) {

            lotteryAnimationLayout.setVisibility(View.VISIBLE);
            lotteryAnimationView.enableMergePathsForKitKatAndAbove(true);
            // Images are read from the giftlottery assets folder and the animation from
            // gift_lottery.json.
            lotteryAnimationView.setImageAssetsFolder("giftlottery");
            lotteryAnimationView.setAnimation("gift_lottery.json");
            // Old listeners are removed first so that repeated plays do not stack completion
            // callbacks.
            lotteryAnimationView.removeAllAnimatorListeners();
            lotteryAnimationView.addAnimatorListener(new AvatarAnimatorListener(this));
            lotteryAnimationView.playAnimation();

        }

    }

    public void resetCard() {

        resultShown = false;

        // When a card was hidden for the flip it is shown again; with no pending card the grid
        // adapter is reset to cardList instead.
        if (pendingView != null) {
            pendingView.setVisibility(View.VISIBLE);
            pendingView = null;

        } else {

            setupCardAdapter();

        }

    }

    // 设置卡片
    public final void setupCardAdapter() {

        // Called from initViews and resetCard; recyclerView must already be found by initViews.
        if (activity == null) {

            return;

        }

        // The first call creates the adapter and attaches it to the grid; later calls only pass
        // cardList again to the same adapter.
        if (cardAdapter == null) {

            cardAdapter = new CardAdapter(this, activity, R.layout.item_lucky_flop_card, cardList);

            recyclerView.setAdapter(cardAdapter);

        } else {

            cardAdapter.setData(cardList);

        }

        // A new click listener is attached on every call, replacing the previous one.
        cardAdapter.setOnItemClickListener(new CardItemClickListener(this));

    }

    public final void loadAdList() {

        // Needs the inflated root and both ad containers; if any is missing, nothing is loaded.
        if (activity == null || rootView == null || adLayout == null ||
            txAdLayout == null) {

            return;

        }

        // This feed and the tx_ad_lay container share the area: this one is shown and the other
        // hidden, the reverse of loadTxNativeAd.
        adLayout.setVisibility(View.VISIBLE);
        txAdLayout.setVisibility(View.GONE);

        adNative = AdSdkManager.getAdManager().createAdNative(AppApplication.getAppContext());

        AdSdkManager .getAdManager().requestPermissionIfNecessary(activity);

        adListView = rootView.findViewById(R.id.my_list);

        // Ads from an earlier load are destroyed before a new list replaces them; the new adapter
        // is bound to that new list.
        destroyAds();
        adList = new ArrayList<>();

        adapter = new AdListAdapter(activity, adList);

        adListView.setAdapter(adapter);

        adListView.setOnItemClickListener(new ItemClickListener5(this));

        loadNativeAd();

    }

    // 加载原生广告
    public final void loadNativeAd() {

        codeId = AdCodeIdUtils.getSplashCodeId();

        // Requests one ad, accepting 720x360 images, with the express width taken from
        // AdCodeIdUtils and a height of 0.
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(720, 360)
            .setExpressViewAcceptedSize(AdCodeIdUtils.expressViewWidth, 0)
            .setAdCount(1)
            .build();

        // Cached express ads are rendered at once, and a fresh request is still sent; its result
        // arrives in FeedAdListener.
        boolean cacheAdExists = AdCodeIdUtils.hasExpressAdsE();

        if (cacheAdExists) {

            renderAds(AdCodeIdUtils.bannerExpressAds);

        }

        adNative.loadNativeExpressAd(adSlot, new FeedAdListener(this));

    }

    public void loadTxNativeAd() {

        // Returns without effect when the activity or either ad container is missing.
        if (activity != null && adLayout != null && txAdLayout != null) {

            adLayout.setVisibility(View.GONE);
            txAdLayout.setVisibility(View.VISIBLE);

            nativeExpressAd = new NativeExpressAD(activity, createAdSize(), AdCodeIdUtils.getTxAppId(),
                AdCodeIdUtils.getTxNativePosId(), new FeedAdListener5(this));

            if (nativeExpressAd == null) {

                return;

            }

            nativeExpressAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());

            // Video ads longer than 20 seconds are capped; loadAD(1) asks for one ad, and the
            // result arrives in FeedAdListener5.
            nativeExpressAd.setMaxVideoDuration(20);

            nativeExpressAd.loadAD(1);

        }

    }

    public final void renderAds(List<TTNativeExpressAd> expressAdList) {

        adRendering = false;

        // Each pass clears adList before adding, so after the loop only the last ad reached is
        // listed; a null ad or a missing list or adapter stops the loop early.
        for (TTNativeExpressAd ad : expressAdList) {
            if (ad == null) {
                break;
            }

            if (adList == null || adapter == null) {
                break;
            }

            adList.clear();
            adList.add(ad);

            // 通知ListView，数据已发生改变
            adapter.notifyDataSetChanged();

            // The interaction listener is set before render so it is already in place when
            // rendering starts.
            ad.setExpressInteractionListener(new ExpressInteractionListener(this));

            try {
                // A render failure is printed and the loop moves on to the next ad.
                ad.render();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    public void requestData() {

        BannerAdPresenter bannerPresenter = new BannerAdPresenter(this);
        // Banner request keyed by the stored "sid" value; the presenter is given this view, which
        // implements onBannerLoaded and onError below.
        bannerPresenter.requestAds(PrefsKeyValueStore.getString("sid", activity));

    }

    /**
     * Clears the load flags before loadAdList so a new load starts from a known state.
     */
    public final void resetState() {

        // 重置信息
        dataLoaded = false;

        adLoaded = false;
        adRendering = false;

        AdVariantPicker.pickVariant();

        // 加载广告
        loadAdList();

    }

    /**
     * 播放激励视频或全屏视频广告
     *
     */
    public final void showVideoAd() {

        // A picker result of 191 selects the reward video; any other value selects the full-screen
        // video. Both presenters are created on first use and reused afterwards.
        if (RewardRateUtils.randomFullscreenType() == 191) {

            LogUtils.logError(tag, "--showVideoAd--\u8c03\u7528\u6fc0\u52b1\u89c6\u9891");

            if (rewardVideoAd == null) {

                rewardVideoAd = new RewardVideoPresenter(activity, 0, "");

            }

            rewardVideoAd.showAd(1000);

        } else {

            LogUtils.logError(tag, "--showVideoAd--\u8c03\u7528\u5168\u5c4f\u89c6\u9891");

            if (fullScreenAd == null) {

                fullScreenAd = new FullScreenAdPresenter(activity);

            }

            fullScreenAd.startShow();

        }

    }

    // 展示翻卡动画
    public void revealCard(LuckyFlopInfoData info) {

        // Does nothing until a card is pending; getLocationOnScreen fills [x, y] in screen pixels
        // before the grid card is hidden, leaving only the moving copy visible.
        if (activity != null && pendingView != null) {

            int[] position = new int[2];
            pendingView.getLocationOnScreen(position);

            pendingView.setVisibility(View.INVISIBLE);


            moveCardToCenter(position, info);

        }

    }


    public final void reportEvent(String pageCode, String adCode, String positionId,
                             String flag) {

        // The reporter is created on the first report and reused for later ones.
        if (eventReporter == null) {

            eventReporter = new AdReportModel();

        }

        eventReporter.reportAd(pageCode, adCode,
            positionId, flag);

    }

    public void setFlopData(LuckyFlopData data) {

        this.flopData = data;

        if (flopData != null && todayNumText != null) {

            // Remaining draws are the daily allowance minus the user's draws, with 0 passed to
            // NumberParser as the fallback; for example "10" and "3" give 7.
            todayNumText.setText(activity.getString(R.string.lucky_flop_todayNum,
                NumberParser.parseInt(flopData.getDay_draws_num(), 0) -
                    NumberParser.parseInt(flopData.getUser_draws_num(), 0)));

        }

    }

    public void onRequestFailed(String msg) {

        LogUtils.logDebug(tag, msg);

        // On a failed request the card state is reset so the user can tap again.
        resetCard();

    }

    public void setFlopInfo(LuckyFlopInfoData info) {

        this.flopInfo = info;

        playGiftLottery();

    }

    public void onCreate(Bundle savedInstanceState) {

        if (activity == null) {

            return;

        }

        LayoutInflater layoutInflater = LayoutInflater.from(activity);

        // Inflated without a parent; the host reads it through getRootView.
        rootView = (RelativeLayout) layoutInflater.inflate(R.layout.lucky_flop_view, null);

        // 初始化控件
        initViews();

        // 请求数据
        requestData();

        // 重置状态
        resetState();

        // 通知presenter视图已创建
        dispatchPresenterReady();

    }


    public void onStop() {



    }


    // 加载点击翻牌动画View
    public final void moveCardToCenter(int[] position, final LuckyFlopInfoData data) {

        // Precondition: cardImage is non-null (release nulls it) and its layout params are
        // RelativeLayout.LayoutParams, or the cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
            cardImage.getLayoutParams();

        // The screen coordinates of the tapped card become the copy's margins, so the copy starts
        // where the card was.
        layoutParams.leftMargin = position[0];
        layoutParams.topMargin = position[1];

        cardImage.setLayoutParams(layoutParams);

        cardImage.setImageResource(R.drawable.lucky_flop_card);

        // The flip runs later, from the posted LuckyFlopTask, which receives the same position and
        // data.
        ThreadUtil.post(new LuckyFlopTask(this, position, data));

    }

    // 翻牌动画
    public final void playFlipAnimation(final View cardView, final int position[],
                                   final LuckyFlopInfoData data) {

        if (activity == null) {
            return;
        }

        int x = position[0];
        int y = position[1];

        // Moves the card to horizontal centre with integer math: on a 1080 px screen with a 300 px
        // card at x=100, (1080-300)/2-100 = 340.
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(cardView, "translationX",
            0f, (activity.getWindowManager().getDefaultDisplay().getWidth()
                - cardView.getMeasuredWidth()) / 2 - x);

        // Raises the card until its top sits at twice its own height: with y=900 and height 300,
        // the offset is -(900-600) = -300.
        ObjectAnimator yUpAnim = ObjectAnimator.ofFloat(cardView, "translationY",
            0f, -(y - cardView.getMeasuredHeight() * 2));

        ObjectAnimator rotationY = ObjectAnimator.ofFloat(cardView, "rotationY",
            0f, 360f);

        flipAnimator = new AnimatorSet();

        // The two moves run together, and the spin starts only after both finish.
        flipAnimator.play(xAnim)
            .with(yUpAnim)
            .before(rotationY);

        // The duration applies to each child, so 500 ms of movement is followed by 500 ms of spin,
        // about one second in total.
        flipAnimator.setDuration(500);

        // FlipAnimListener receives the moving view and the result data for the end of the flip.
        flipAnimator.addListener(new FlipAnimListener(this, cardView, data));

        flipAnimator.start();

    }

    @Override
    public void onBannerLoaded(List<BannerAdInfo> bannerAdInfoList) {
        // A null or empty list hides the banner view instead of leaving stale content.
        if (bannerAdInfoList == null || bannerAdInfoList.isEmpty()) {
            bannerAdView.setVisibility(View.GONE);
            return;
        }
        // Only the first banner is shown; the rest of the list is ignored.
        bannerAdInfo = bannerAdInfoList.get(0);
        bannerAdView.setVisibility(View.VISIBLE);
        bannerAdView.setBannerAdInfo(bannerAdInfo);
        bannerAdView.setOnClickListener(new AdItemClickListener(this));
    }

    @Override
    public void onError(int errCode, String errMsg) {

        // Any banner error is logged and the banner hidden.
        LogUtils.logError(tag, "errCode = " + errCode + " errMsg = " + errMsg);
        bannerAdView.setVisibility(View.GONE);

    }

    public final String describeExpressAd(NativeExpressADView view) {

        // Builds text such as "title:T,desc:D,patternType:2" and appends video details for video
        // ads; returns null when the view has no bound data.
        AdData adData = view.getBoundData();

        if (adData != null) {

            StringBuilder builder = new StringBuilder();

            builder.append("title:")
                .append(adData.getTitle())
                .append(",")
                .append("desc:")
                .append(adData.getDesc())
                .append(",")
                .append("patternType:")
                .append(adData.getAdPatternType());

            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {

                builder.append(", video info: ")
                    .append(describeVideoPlayer(adData.getProperty(AdData.VideoPlayer.class)));

            }

            return builder.toString();

        }

        return null;
    }

    public final String describeVideoPlayer(AdData.VideoPlayer player) {

        if (player != null) {

            // Formats as "{state:S,duration:D,position:P}", or returns null when there is no
            // player.
            return "{state:" + player.getVideoState() + ",duration:" + player.getDuration() +
                ",position:" + player.getCurrentPosition() + "}";

        }

        return null;
    }

    /**
     * List adapter over TTNativeExpressAd items: each position is mapped to a view type by image
     * mode, and ad rows host the ad's own express view inside a container.
     */
    static class AdListAdapter extends BaseAdapter {

        private final static String TAG = "CircleLotteryView";

        private final static int NORMAL_TYPE = 0;   //普通的itemView
        private final static int LARGE_IMG_TYPE = 3;//大图
        private final static int SMALL_IMG_TYPE = 2;//小图
        private final static int GROUP_IMG_TYPE = 1;//组图
        private final static int VIDEO_TYPE = 4;    //视频
        private final static int VERTICAL_IMG_TYPE = 5; //大图，3:2

        public Context context;
        public List<TTNativeExpressAd> ads;
        public int index = 0;

        /**
         * Holds the latest download listener per holder; the weak keys let entries drop once a
         * holder is no longer reachable.
         */
        public Map<AdItemHolder, TTAppDownloadListener> cacheHolder = new WeakHashMap<>();

        private static class NormalItemHolder {
            public TextView textView;
        }

        static class AdItemHolder {
            public FrameLayout adContainer;
        }

        public AdListAdapter(Context context, List<TTNativeExpressAd> ads) {
            this.context = context;
            this.ads = ads;
        }

        @Override
        public int getViewTypeCount() {
            //需要按图片样式展示的Type（小图、大图、组图等）数量，再加上普通ListItem
            return 6;
        }

        /**
         * Maps the image mode to one of types 0 to 5, which getViewTypeCount covers; out-of-range
         * positions and unknown modes give NORMAL_TYPE.
         */
        @Override
        public int getItemViewType(int position) {
            TTNativeExpressAd ad = getItem(position);
            if (ad == null) {
                return NORMAL_TYPE;
            }
            if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_SMALL_IMG) {
                return SMALL_IMG_TYPE;
            } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_LARGE_IMG) {
                return LARGE_IMG_TYPE;
            } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_GROUP_IMG) {
                return GROUP_IMG_TYPE;
            } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO){
                return VIDEO_TYPE;
            } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_VERTICAL_IMG){
                return VERTICAL_IMG_TYPE;
            }
            LogUtils.logError(TAG, "图片展示样式错误");
            return NORMAL_TYPE;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public TTNativeExpressAd getItem(int position) {
            // Returns null instead of throwing for positions outside the list.
            if (position < 0 || position >= ads.size()) {
                return null;
            }
            return ads.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TTNativeExpressAd ad = getItem(position);
            int type = getItemViewType(position);

            View h = null;

            // Because ListView recycles views per type, convertView for an ad type carries an
            // AdItemHolder tag and for the normal type a NormalItemHolder.
            switch (type) {
                case LARGE_IMG_TYPE:
                case SMALL_IMG_TYPE:
                case GROUP_IMG_TYPE:
                case VIDEO_TYPE:
                case VERTICAL_IMG_TYPE:
                    h = getAdView(convertView, parent, ad);
                    break;
                case NORMAL_TYPE:
                default:
                    h = getNormalView(convertView, parent, position);
                    break;
            }

            return h;
        }

        public final View getAdView(View convertView, ViewGroup parent, @NonNull TTNativeExpressAd ad) {

            View convertViewSource = convertView;

            try {
                AdItemHolder adItemHolder;

                if (convertViewSource == null) {
                    // A fresh row is inflated and its holder stored as the view tag so recycled
                    // rows skip the lookup.
                    convertViewSource = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false);
                    adItemHolder = new AdItemHolder();
                    adItemHolder.adContainer = (FrameLayout) convertViewSource.findViewById(R.id.iv_listitem_express);
                    convertViewSource.setTag(adItemHolder);
                } else {
                    adItemHolder = (AdItemHolder) convertViewSource.getTag();
                }

                bindAdView(convertViewSource, adItemHolder, ad);

                if (adItemHolder.adContainer == null) {
                    return convertViewSource;
                }

                if (ad == null) {
                    return convertViewSource;
                }

                View expressAdView = ad.getExpressAdView();

                // The express view is added only when it has no parent, since Android rejects
                // adding a view that already has one.
                if (expressAdView != null && expressAdView.getParent() == null) {
                    adItemHolder.adContainer.removeAllViews();
                    adItemHolder.adContainer.addView(expressAdView);
                }

                return convertViewSource;

            } catch (Exception e) {

                // Any exception is printed and the row returned as it stands.
                e.printStackTrace();

            }

            return convertViewSource;

        }

        @SuppressLint("SetTextI18n")
        public final View getNormalView(View convertView, ViewGroup parent, int position) {

            NormalItemHolder normalItemHolder = null;
            View convertViewSource = convertView;
            if (convertViewSource == null) {
                normalItemHolder = new NormalItemHolder();
                convertViewSource = LayoutInflater.from(context).inflate(R.layout.listitem_normal, parent, false);
                normalItemHolder.textView = (TextView) convertViewSource.findViewById(R.id.text_idle);
                convertViewSource.setTag(normalItemHolder);
            } else {
                normalItemHolder = (NormalItemHolder) convertViewSource.getTag();
            }
            // Placeholder rows show their position, for example "ListView item 2".
            normalItemHolder.textView.setText("ListView item " + position);

            return convertViewSource;
        }

        //绑定广告view
        public final void bindAdView(View convertViewSource, @NonNull AdItemHolder adItemHolder, @NonNull TTNativeExpressAd ad) {

            int interactionType = ad.getInteractionType();

            // Only ads whose interaction type is 4 get a download listener.
            if (interactionType == 4) {

                bindDownloadListener(adItemHolder, ad);

            }

        }

        //绑定下载监听器
        public final void bindDownloadListener(AdItemHolder adItemHolder, @NonNull TTNativeExpressAd ad) {

            // A new listener is made for each bind and replaces the previous entry for this holder
            // in cacheHolder.
            TTAppDownloadListener downloadListener = new DownloadListenerImpl(this, adItemHolder);

            ad.setDownloadListener(downloadListener);

            cacheHolder.put(adItemHolder, downloadListener);

        }

    }


    /** Accessors for the listeners and tasks of this view. */
    public static Activity getActivity(LuckyFlopView v) {
        return v.activity;
    }

    public static boolean getAdLoaded(LuckyFlopView v) {
        return v.adLoaded;
    }

    public static void setAdLoaded(LuckyFlopView v, boolean value) {
        v.adLoaded = value;
    }

    public static BannerAdInfo getBannerAdInfo(LuckyFlopView v) {
        return v.bannerAdInfo;
    }

    public static LuckyFlopCallback getCallback(LuckyFlopView v) {
        return v.callback;
    }

    public static ImageView getCardImage(LuckyFlopView v) {
        return v.cardImage;
    }

    public static NativeExpressADView getExpressAdView(LuckyFlopView v) {
        return v.expressAdView;
    }

    public static void setExpressAdView(LuckyFlopView v, NativeExpressADView adView) {
        v.expressAdView = adView;
    }

    public static LuckyFlopData getFlopData(LuckyFlopView v) {
        return v.flopData;
    }

    public static LuckyFlopInfoData getFlopInfo(LuckyFlopView v) {
        return v.flopInfo;
    }

    public static FloatAdManager getFoxWallController(LuckyFlopView v) {
        return v.foxWallController;
    }

    public static FoxWallView getFoxWallView(LuckyFlopView v) {
        return v.foxWallView;
    }

    public static FrameLayout getLotteryAnimationLayout(LuckyFlopView v) {
        return v.lotteryAnimationLayout;
    }

    public static NativeExpressMediaListener getMediaListener(LuckyFlopView v) {
        return v.mediaListener;
    }

    public static FlopPresenter getPresenter(LuckyFlopView v) {
        return v.presenter;
    }

    public static boolean getResultShown(LuckyFlopView v) {
        return v.resultShown;
    }

    public static void setResultShown(LuckyFlopView v, boolean value) {
        v.resultShown = value;
    }

    public static boolean getRewardPending(LuckyFlopView v) {
        return v.rewardPending;
    }

    public static void setRewardPending(LuckyFlopView v, boolean value) {
        v.rewardPending = value;
    }

    public static boolean getVideoPlaying(LuckyFlopView v) {
        return v.videoPlaying;
    }

    public static void setVideoPlaying(LuckyFlopView v, boolean value) {
        v.videoPlaying = value;
    }

    public static String getTag(LuckyFlopView v) {
        return v.tag;
    }

    public static FrameLayout getTxAdLayout(LuckyFlopView v) {
        return v.txAdLayout;
    }

    /**
     * The tapped card view stored here is what revealCard hides and resetCard shows again.
     */
    public static void setPendingView(LuckyFlopView v, View view) {
        v.pendingView = view;
    }

    public static String invokeDescribeExpressAd(LuckyFlopView v, NativeExpressADView adView) {
        return v.describeExpressAd(adView);
    }

    public static void invokeLoadAdList(LuckyFlopView v) {
        v.loadAdList();
    }

    public static void invokePlayFlipAnimation(LuckyFlopView v, View cardView, int[] position, LuckyFlopInfoData data) {
        v.playFlipAnimation(cardView, position, data);
    }

    public static void invokeReportEvent(LuckyFlopView v, String pageCode, String adCode, String positionId, String flag) {
        v.reportEvent(pageCode, adCode, positionId, flag);
    }

    public static void invokeResetState(LuckyFlopView v) {
        v.resetState();
    }

    public static void invokeShowVideoAd(LuckyFlopView v) {
        v.showVideoAd();
    }
}
