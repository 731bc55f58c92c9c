/*
 * Runs a lottery wheel screen. It inflates the layout and handles taps on the auto-draw toggle,
 * four treasure boxes and a back button, passing page loads, draws and box openings to a
 * LotteryCallback whose answers return through applyPageData, onLotteryResult and onBoxOpened. A
 * draw result spins the wheel to a slot picked from the result type, and when the spin ends
 * onResult either hands the result to the CircleLotteryCallback or plays a Lottie gift animation.
 * Around the wheel it fills a single-ad native express list through the inner CircleAdapter and
 * shows a banner and full-screen or reward videos, whose EventBus events can start the next draw
 * in auto mode. onCreateView must run first, because it builds the views the other methods use and
 * registers with EventBus, which onDestroy undoes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garrilix.yundong.Bean.CircleLotteryBoxData;
import com.garrilix.yundong.Bean.CircleLotteryPageData;
import com.garrilix.yundong.Bean.CircleLotteryResultData;
import com.garrilix.yundong.Bean.CloseFullScreenVideoEvent;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.HomePageRefreshEvent;
import com.garrilix.yundong.Bean.LotteryContinueEvent;
import com.garrilix.yundong.Bean.TaskContinueEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.BannerAdView;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.garrilix.yundong.lottery.view.QdsLotteryProgressView;
import com.garrilix.yundong.lottery.view.WheelSurfView;
import com.lechuan.midunovel.view.FoxWallView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleLotteryView implements BannerAdListener2, View.OnClickListener, AnimationCallback, BannerAdListener {
    private static final String TAG = "CircleLotteryView";
    public View rootView;
    public Context context;
    public List<CircleLotteryPageData.BoxsBean> boxs;
    public RewardVideoPresenter rewardVideoAd;
    /**
     * Stops overlapping draws: onImageLoaded sets it before asking for a draw, and it is cleared
     * by applyPageData, by onLotteryResult once no draws remain, or through the static
     * setIsDrawing accessor.
     */
    public boolean isDrawing;
    /**
     * Cached copy of the KEY_AUTO_LOTTERY preference; only updateView refreshes it, and both
     * tryAutoLottery and the toggle in onClick read it.
     */
    public boolean isAutoLottery;
    /**
     * Starts true; only onHidden clears it, and only when ish is set, while markVisible sets it
     * again. tryAutoLottery draws only while it is true.
     */
    public boolean isVisible = true;
    public CircleLotteryCallback listener;
    public LotteryCallback callback;
    public RelativeLayout wheelRootLayout;
    public TextView circleRuleTv;
    public FrameLayout animationLayout;
    public FrameLayout txAdLayout;
    public WheelSurfView wheelSurfView;
    public ImageView chooseAuto;
    public TextView residueTimes;
    public ImageView bizLotteryBoxWood, bizLotteryBoxSilver, bizLotteryBoxGold, bizLotteryBoxGem;
    public BannerAdView bannerAdView;
    public QdsLotteryProgressView bizLotteryProgressView;
    public FullScreenAdPresenter fullScreenAdPresenter;
    public boolean adPending;
    public boolean mTxAdRendered;
    public boolean mIsAdShown;
    public View adLayout;
    public CircleAdapter adapter;
    /**
     * When true, initView hides the back button and onHidden may mark the view not visible.
     */
    public boolean ish;
    public ListView listView;
    public FoxWallView foxWallView;
    public BannerAdInfo bannerAdInfo;
    /**
     * The same list instance is handed to CircleAdapter in setupAdList, so changing it and then
     * calling notifyDataSetChanged updates the ListView.
     */
    public List<TTNativeExpressAd> adList;
    public LottieAnimationView lottieView;
    public AdReportModel mAdReportModel;
    public NativeExpressAD mADManager;
    public NativeExpressADView mAdView;
    public TTAdNative mTTAdNative;
    public String mCodeId;
    /**
     * Stored by onLotteryResult before the spin starts and read by onResult once the spin ends, so
     * it always holds the most recent draw.
     */
    public CircleLotteryResultData lastResult;
    public boolean mHasShowDownloadActive = false;
    public boolean mIsLoaded = false;
    public NativeExpressMediaListener mediaListener = new CircleVideoListener(this);

    public CircleLotteryView(Context context, boolean ish, LotteryCallback callback, CircleLotteryCallback listener) {
        this.context = context;
        this.ish = ish;
        this.callback = callback;
        this.listener = listener;
    }

    /**
     * These static accessors and setters let the helper listeners, each built with this view, read
     * and change its state. Each setter returns the value it stored, so it can be used inside an
     * expression.
     */
    public static FrameLayout accessAnimationLayout(CircleLotteryView view) {
        return view.animationLayout;
    }

    public static Context accessContext(CircleLotteryView view) {
        return view.context;
    }

    public static boolean accessAdShown(CircleLotteryView view) {
        return view.mIsAdShown;
    }

    public static boolean accessHasShowDownloadActive(CircleLotteryView view) {
        return view.mHasShowDownloadActive;
    }

    public static CircleAdapter accessAdapter(CircleLotteryView view) {
        return view.adapter;
    }

    public static boolean accessAdPending(CircleLotteryView view) {
        return view.adPending;
    }

    public static void accessSetupAdList(CircleLotteryView view) {
        view.setupAdList();
    }

    public static CircleLotteryResultData accessLastResult(CircleLotteryView view) {
        return view.lastResult;
    }

    public static FrameLayout accessTxAdLayout(CircleLotteryView view) {
        return view.txAdLayout;
    }

    public static NativeExpressADView accessAdView(CircleLotteryView view) {
        return view.mAdView;
    }

    public static NativeExpressMediaListener accessMediaListener(CircleLotteryView view) {
        return view.mediaListener;
    }

    public static boolean accessIsLoaded(CircleLotteryView view) {
        return view.mIsLoaded;
    }

    public static void accessShowVideoAd(CircleLotteryView view) {
        view.showVideoAd();
    }

    public static BannerAdInfo accessBannerAdInfo(CircleLotteryView view) {
        return view.bannerAdInfo;
    }

    public static boolean accessIsh(CircleLotteryView view) {
        return view.ish;
    }

    public static CircleLotteryCallback accessListener(CircleLotteryView view) {
        return view.listener;
    }

    public static boolean accessTxAdRendered(CircleLotteryView view) {
        return view.mTxAdRendered;
    }

    public static boolean setAdShown(CircleLotteryView view, boolean value) {
        view.mIsAdShown = value;
        return value;
    }

    public static boolean setHasShowDownloadActive(CircleLotteryView view, boolean value) {
        view.mHasShowDownloadActive = value;
        return value;
    }

    public static boolean setAdPending(CircleLotteryView view, boolean value) {
        view.adPending = value;
        return value;
    }

    public static boolean setIsLoaded(CircleLotteryView view, boolean value) {
        view.mIsLoaded = value;
        return value;
    }

    public static boolean setIsDrawing(CircleLotteryView view, boolean isDrawing) {
        view.isDrawing = isDrawing;
        return isDrawing;
    }

    public static boolean setTxAdRendered(CircleLotteryView view, boolean value) {
        view.mTxAdRendered = value;
        return value;
    }

    public static void accessReportEvent(CircleLotteryView view, String action, String label, String value, String p) {
        view.reportEvent(action, label, value, p);
    }

    public static String accessDescribeAd(CircleLotteryView view, NativeExpressADView adView) {
        return view.describeAd(adView);
    }

    public static NativeExpressADView setAdView(CircleLotteryView view, NativeExpressADView adView) {
        view.mAdView = adView;
        return adView;
    }

    public static String accessDescribeVideoPlayer(CircleLotteryView view, AdData.VideoPlayer videoPlayer) {
        return view.describeVideoPlayer(videoPlayer);
    }

    public static void accessRenderExpressAds(CircleLotteryView view, List list) {
        view.renderExpressAds(list);
    }

    @Override
    public void onClick(View v) {
        // Box ids map to indexes 0 to 3 in the same wood, silver, gold, gem order that updateBox
        // and onBoxOpened use.
        int id = v.getId();
        if (id == R.id.choose_auto) {
            // Stores the opposite of the cached flag, so the cache has to be current; updateView
            // then reads the new value back and swaps the toggle icon.
            Prefs.put("KEY_AUTO_LOTTERY", !isAutoLottery);
            updateView();
        } else if (id == R.id.biz_lottery_box_wood) {
            openBox(0);
        } else if (id == R.id.biz_lottery_box_silver) {
            openBox(1);
        } else if (id == R.id.biz_lottery_box_gold) {
            openBox(2);
        } else if (id == R.id.biz_lottery_box_gem) {
            openBox(3);
        } else if (id == R.id.back) {
            // Only an Activity host can be left: this opens HomeActivity with a fade transition
            // and finishes the current screen.
            if (context != null && context instanceof Activity) {
                Intent intent = new Intent(context, HomeActivity.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                ((Activity) context).finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(CloseFullScreenVideoEvent event) {
        // Any closed full-screen video leads to a draw attempt, subject to the auto and visibility
        // checks in tryAutoLottery.
        if (event != null)
            tryAutoLottery();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(TaskContinueEvent event) {
        // Accepts only lottery-position events of type 5000, the same value showVideoAd passes to
        // showAd for the reward video.
        if (event != null && event.getPosition() == GoldEvent.POSITION_LOTTERY && event.getType() == 5000) {
            tryAutoLottery();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageRefreshEvent(HomePageRefreshEvent event) {
        // Reacts only to refreshes aimed at the home lottery position: it reloads page data
        // through the callback and syncs the toggle icon with the stored preference.
        if (event != null && event.isRefresh() && HomePageRefreshEvent.POSITION_HOME_LOTTERY == event.getPosition()) {
            refresh();
            updateView();
            LogUtils.logInfo(TAG, "lottery onHomePageRefreshEvent");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryContinueEvent(LotteryContinueEvent event) {
        if (event != null && event.isContinueLottery()) {
            tryAutoLottery();
            LogUtils.logInfo(TAG, "LotteryContinueEvent");
        }
    }

    public void markVisible() {
        isVisible = true;
        LogUtils.logError(TAG, "isVisible = " + isVisible);
    }

    /**
     * 开始播放礼包中奖动画
     */
    public final void playGiftAnimation() {
        // Needs both views from initView; after onDestroy has nulled lottieView this returns
        // without doing anything.
        if (this.animationLayout == null || this.lottieView == null)
            return;
        animationLayout.setVisibility(View.VISIBLE);
        // Lottie draws merge paths only when this is turned on, and it supports them only from
        // KitKat up.
        lottieView.enableMergePathsForKitKatAndAbove(true);
        // The assets folder that holds the images gift_lottery.json refers to.
        lottieView.setImageAssetsFolder("giftlottery");
        lottieView.setAnimation("gift_lottery.json");
        lottieView.addAnimatorListener(new CircleLotteryAnimListener(this));
        lottieView.playAnimation();
    }

    public final void updateView() {
        // Defaults to true, so auto mode is on until the user switches it off.
        isAutoLottery = Prefs.getOr("KEY_AUTO_LOTTERY", true);
        if (isAutoLottery) {
            chooseAuto.setImageResource(R.drawable.lottery_auto_btn_open);
        } else {
            chooseAuto.setImageResource(R.drawable.lottery_auto_btn_close);
        }
    }

    /**
     * 显示激励视频或者全屏视频
     */
    public final void showVideoAd() {
        // Any type other than 191 shows a full-screen video; 191 shows a reward video. Both
        // presenters are created on first use and then reused, and the context must be an Activity
        // for the casts.
        int adType = RewardRateUtils.randomFullscreenType();
        if (adType != 191) {
            LogUtils.logError(TAG, "--showVideoAd--调用全屏视频");
            if (this.fullScreenAdPresenter == null)
                this.fullScreenAdPresenter = new FullScreenAdPresenter((Activity) context);
            this.fullScreenAdPresenter.startShow();
        } else {
            LogUtils.logError(TAG, "--showVideoAd--调用激励视频");
            if (this.rewardVideoAd == null)
                this.rewardVideoAd = new RewardVideoPresenter((Activity) context, 0, "");
            // Tags the reward with the lottery position, which onContinueEvent(TaskContinueEvent)
            // filters on.
            this.rewardVideoAd.setPosition(GoldEvent.POSITION_LOTTERY, "");
            this.rewardVideoAd.showAd(5000);
        }
    }

    /**
     * Clears the ad flags before setupAdList starts a new load, so the listeners of the new ad
     * begin from a clean state.
     */
    public final void reset() {
        mIsAdShown = false;
        mIsLoaded = false;
        mHasShowDownloadActive = false;
        AdVariantPicker.pickVariant();
        setupAdList();
    }

    /**
     * Needs rootView, so it must run after the inflation in onCreateView; the float ad helper also
     * casts the context to Activity.
     */
    public final void initView() {
        animationLayout = (FrameLayout) rootView.findViewById(R.id.lottery_animation_lay);
        lottieView = (LottieAnimationView) rootView.findViewById(R.id.lottery_animation_view);
        wheelSurfView = (WheelSurfView) rootView.findViewById(R.id.wheelSurfView);
        bizLotteryProgressView = (QdsLotteryProgressView) rootView.findViewById(R.id.biz_lottery_progress_view);

        chooseAuto = (ImageView) rootView.findViewById(R.id.choose_auto);
        chooseAuto.setOnClickListener(this);

        residueTimes = (TextView) rootView.findViewById(R.id.residue_times);

        bizLotteryBoxWood = (ImageView) rootView.findViewById(R.id.biz_lottery_box_wood);
        bizLotteryBoxSilver = (ImageView) rootView.findViewById(R.id.biz_lottery_box_silver);
        bizLotteryBoxGold = (ImageView) rootView.findViewById(R.id.biz_lottery_box_gold);
        bizLotteryBoxGem = (ImageView) rootView.findViewById(R.id.biz_lottery_box_gem);
        adLayout = rootView.findViewById(R.id.ad_layout);
        txAdLayout = (FrameLayout) rootView.findViewById(R.id.tx_ad_lay);
        bannerAdView = (BannerAdView) rootView.findViewById(R.id.bannerAdView);
        LinearLayout back = (LinearLayout) rootView.findViewById(R.id.back);
        circleRuleTv = (TextView) rootView.findViewById(R.id.circleRuleTv);//规则
        foxWallView = (FoxWallView) rootView.findViewById(R.id.TMAw1);
        foxWallHelper = new FloatAdManager((Activity) context);
        foxWallHelper.onFloatViewReady(foxWallView);

        back.setOnClickListener(this);
        if (ish) {
            back.setVisibility(View.GONE);
        }

        bizLotteryBoxWood.setOnClickListener(this);
        bizLotteryBoxSilver.setOnClickListener(this);
        bizLotteryBoxGold.setOnClickListener(this);
        bizLotteryBoxGem.setOnClickListener(this);

        // The wheel reports back to this view; onImageLoaded is the entry point that starts a
        // draw.
        wheelSurfView.setRotateListener(this);
        updateView();

    }

    public final void refresh() {
        // With no callback, requests are dropped silently; this guard is shared by requestOpenBox
        // and requestLottery.
        if (callback == null)
            return;
        callback.loadPageData();
    }

    public final void requestOpenBox() {
        if (callback == null)
            return;
        callback.openBox();
    }

    public final void openBox(int boxNo) {
        // Taps are ignored until page data has set boxs and for indexes past its end. For example,
        // with only two boxes, a gold tap (index 2) does nothing.
        if (boxs == null)
            return;
        if (boxs.size() <= boxNo)
            return;
        int is_open = boxs.get(boxNo).getIs_open();
        // Only an unopened box (is_open 0) sends a request. The index is not passed on, because
        // callback.openBox() takes no argument.
        if (is_open == 0) {
            requestOpenBox();
        }

    }

    public final void requestLottery() {
        if (callback == null)
            return;
        callback.startLottery();
    }

    @Override
    public void onBannerLoaded(List<BannerAdInfo> infos) {
        // Null or empty results hide the banner; otherwise only the first entry is shown, and a
        // tap on it is handled by RewardClickListener.
        if (infos == null || infos.isEmpty()) {
            bannerAdView.setVisibility(View.GONE);
            return;
        }
        bannerAdInfo = infos.get(0);
        bannerAdView.setVisibility(View.VISIBLE);
        bannerAdView.setBannerAdInfo(bannerAdInfo);
        bannerAdView.setOnClickListener(new RewardClickListener(this));
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.logError(TAG, "errCode = " + code + " errMsg = " + msg);
        bannerAdView.setVisibility(View.GONE);
    }

    /**
     * ListView adapter over the shared ad list. Rows of type 0 get a placeholder text row and
     * types 1 to 5 get an express ad container, so recycled views of one type always carry the
     * matching holder tag.
     */
    static class CircleAdapter extends BaseAdapter {
        public Context context;
        public int mode = 0;
        public List<TTNativeExpressAd> ads;
        /**
         * Weak keys let an entry disappear once its holder is no longer reachable; the holder
         * lives as long as the row view whose tag points to it.
         */
        public Map<AdHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

        public CircleAdapter(Context context, List<TTNativeExpressAd> ads) {
            this.context = context;
            this.ads = ads;
        }

        public static Map<AdHolder, TTAppDownloadListener> accessDownloadListeners(CircleAdapter adapter) {
            return adapter.downloadListeners;
        }

        @Override
        public int getViewTypeCount() {
            // Must be at least the highest value returned by getItemViewType plus one; types 0 to
            // 5 need 6.
            return 6; //注意：类型的数量一定要大于或等于实际的类型
        }

        @Override
        public int getItemViewType(int position) { //主要如何区分类型，这里要和上述的返回值一一对应
            // Maps the ad's image mode to a row type. For example, a small-image ad gives 2, a
            // video ad gives 4, and a missing ad or unknown mode gives 0, which leads to a text
            // row.
            TTNativeExpressAd ttad = getItem(position);

            if (ttad == null) {
                return 0;
            }

            if (ttad.getImageMode() == TTAdConstant.IMAGE_MODE_SMALL_IMG) {
                return 2;
            }
            if (ttad.getImageMode() == TTAdConstant.IMAGE_MODE_LARGE_IMG) {
                return 3;
            }
            if (ttad.getImageMode() == TTAdConstant.IMAGE_MODE_GROUP_IMG) {
                return 1;
            }
            if (ttad.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO) {
                return 4;
            }
            if (ttad.getImageMode() == TTAdConstant.IMAGE_MODE_VERTICAL_IMG) {
                return 5;
            }

            LogUtils.logError(TAG, "图片展示样式错误");
            return 0;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public TTNativeExpressAd getItem(int position) {
            // Positions out of range return null instead of throwing, which getItemViewType turns
            // into type 0.
            if (position >= 0 && position < ads.size()) {
                return ads.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            TTNativeExpressAd ad = getItem(position);
            int viewType = getItemViewType(position);
            if (viewType == 1 || viewType == 2 || viewType == 3 || viewType == 4 || viewType == 5) {
                return buildAdView(view, viewGroup, ad);
            } else {
                return buildTextView(view, viewGroup, position);
            }

        }

        /**
         * Reuses the holder stored in the recycled view's tag. The express view is added only when
         * it has no parent, since adding a view that already has a parent throws; an attached view
         * leaves the container as it was. Exceptions are logged and the view is still returned.
         */
        public final View buildAdView(View view, ViewGroup viewGroup, @NonNull TTNativeExpressAd bindData) {
            try {
                AdHolder holder;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, viewGroup, false);
                    holder = new AdHolder();
                    holder.container = (FrameLayout) view.findViewById(R.id.iv_listitem_express);
                    view.setTag(holder);
                } else {
                    holder = (AdHolder) view.getTag();
                }
                bindAdView(view, holder, bindData);

                if (holder.container != null && bindData != null) {
                    View v = bindData.getExpressAdView();
                    if (v != null && v.getParent() == null) {
                        holder.container.removeAllViews();
                        holder.container.addView(v);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        @SuppressLint("SetTextI18n")
        public final View buildTextView(View view, ViewGroup viewGroup, int position) {
            TextHolder holder;
            if (view == null) {
                holder = new TextHolder();
                view = LayoutInflater.from(context).inflate(R.layout.listitem_normal, viewGroup, false);
                holder.label = (TextView) view.findViewById(R.id.text_idle);
                view.setTag(holder);
            } else {
                holder = (TextHolder) view.getTag();
            }
            holder.label.setText("ListView item " + position);
            return view;
        }

        public final void bindAdView(View convertView, AdHolder holder, TTNativeExpressAd ad) {
            // Only download-type ads get a download status listener; other interaction types need
            // no binding.
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                bindDownloadListener(holder, ad);
            }
        }

        /**
         * 绑定下载监听器
         *
         * @param adHolder   缓存
         * @param nativeAd
         */
        public final void bindDownloadListener(AdHolder adHolder, TTNativeExpressAd nativeAd) {
            // A new listener is made on every bind, and putting it under the same holder replaces
            // the earlier entry in the map.
            TTAppDownloadListener downloadListener = new DownloadStatusListener2(this, adHolder);
            nativeAd.setDownloadListener(downloadListener);
            downloadListeners.put(adHolder, downloadListener);
        }


        private static class TextHolder {
            public TextView label;
        }

        static class AdHolder {
            public FrameLayout container;
        }
    }

    public View getRootLayout() {
        return wheelRootLayout;
    }

    public final void setupAdList() {
        // Needs the views from initView and quietly does nothing before then. It shows the list ad
        // area and hides the other ad container, so only one of them is visible at a time.
        if (context == null || rootView == null || adLayout == null || txAdLayout == null)
            return;
        txAdLayout.setVisibility(View.GONE);
        adLayout.setVisibility(View.VISIBLE);
        mTTAdNative = AdSdkManager.getAdManager().createAdNative(AppApplication.getAppContext());
        AdSdkManager.getAdManager().requestPermissionIfNecessary(context);
        listView = (ListView) rootView.findViewById(R.id.my_list);
        // Old ads must be destroyed before adList is replaced; once the reference is gone they can
        // no longer be reached to destroy.
        destroyAds();
        adList = new ArrayList<>();
        // A new adapter over the new list on every call, so the ListView never keeps rows from the
        // previous load.
        adapter = new CircleAdapter(context, adList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
        loadNativeAd();
    }

    /**
     * 加载广告
     */
    public final void loadNativeAd() {
        // Depends on mTTAdNative set by setupAdList, so calling it on its own before that throws.
        // The slot asks for exactly one ad, and CircleLotteryAdListener receives the result.
        mCodeId = AdCodeIdUtils.getSplashCodeId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(720, 360)
                .setExpressViewAcceptedSize(AdCodeIdUtils.expressViewWidth, 0F)
                .setAdCount(1)
                .build();
        // When the flag is set, box icons are updated from AdCodeIdUtils.boxProgress rather than
        // from the user's draw count.
        if (AdCodeIdUtils.isBoxProgressEnabled()) {
            updateBox(AdCodeIdUtils.boxProgress);
        }
        mTTAdNative.loadNativeExpressAd(adSlot, new CircleLotteryAdListener(this));
    }

    public final void renderExpressAds(List<TTNativeExpressAd> ads) {
        // Each non-null ad clears the list before adding itself, so after the loop the list holds
        // only the last ad. The loop stops at the first null ad or if the list or adapter is
        // missing, and a render failure is logged and the loop moves on.
        mHasShowDownloadActive = false;
        for (TTNativeExpressAd ad : ads) {
            if (ad == null) {
                break;
            }
            if (adList == null || adapter == null) {
                break;
            }
            adList.clear();
            adList.add(ad);
            adapter.notifyDataSetChanged();
            ad.setExpressInteractionListener(new CircleLotteryAdListener2(this));
            try {
                ad.render();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新宝箱图标
     */
    public final void updateBox(int userDrawNum) {
        // Needs all four boxes. Each threshold updates one icon: at 5, 30, 60 and 100 draws the
        // wood, silver, gold and gem box show highlighted if unopened or opened otherwise. For
        // example, 45 draws updates wood and silver and leaves gold and gem unchanged.
        if (boxs == null || boxs.size() < 4)
            return;
        if (userDrawNum >= 5) {
            CircleLotteryPageData.BoxsBean bean = boxs.get(0);
            if (bean.getIs_open() == 0) {
                bizLotteryBoxWood.setImageResource(R.drawable.biz_lottery_box_wood_highlight);
            } else {
                bizLotteryBoxWood.setImageResource(R.drawable.biz_lottery_box_wood_opened);
            }
        }
        if (userDrawNum >= 30) {
            CircleLotteryPageData.BoxsBean bean = boxs.get(1);
            if (bean.getIs_open() == 0) {
                bizLotteryBoxSilver.setImageResource(R.drawable.biz_lottery_box_silver_highlight);
            } else {
                bizLotteryBoxSilver.setImageResource(R.drawable.biz_lottery_box_silver_opened);
            }
        }
        if (userDrawNum >= 60) {
            CircleLotteryPageData.BoxsBean bean = boxs.get(2);
            if (bean.getIs_open() == 0) {
                bizLotteryBoxGold.setImageResource(R.drawable.biz_lottery_box_gold_highlight);
            } else {
                bizLotteryBoxGold.setImageResource(R.drawable.biz_lottery_box_gold_opened);
            }
        }
        if (userDrawNum >= 100) {
            CircleLotteryPageData.BoxsBean bean = boxs.get(3);
            if (bean.getIs_open() == 0) {
                bizLotteryBoxGem.setImageResource(R.drawable.biz_lottery_box_gem_highlight);
            } else {
                bizLotteryBoxGem.setImageResource(R.drawable.biz_lottery_box_gem_opened);
            }
        }

    }

    /**
     * Order matters: inflate, bind views, request the banner, build the ad list, load page data,
     * then register for events. Events posted before registration are not received. A null context
     * leaves everything unbuilt.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (context == null) return;
        rootView = LayoutInflater.from(context).inflate(R.layout.circle_lottery_view, null);
        wheelRootLayout = (RelativeLayout) rootView.findViewById(R.id.lottery_root);
        initView();
        initTracking();
        reset();
        refresh();
        EventBus.getDefault().register(this);
    }

    /**
     * Created in initView, and its float view is attached again after each draw in onImageLoaded.
     */
    public FloatAdManager foxWallHelper;

    /**
     * Releases both video presenters, cancels and drops the Lottie view so playGiftAnimation turns
     * into a no-op, destroys the ads and unregisters from EventBus.
     */
    public void onDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.releaseHandler();
        }
        if (fullScreenAdPresenter != null) {
            fullScreenAdPresenter.releaseTxAd();
        }
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView = null;
        }
        if (foxWallHelper != null) {
            foxWallHelper.showFloatAd();
        }
        destroyAds();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Destroys each ad but leaves the list and adapter in place; setupAdList replaces them
     * afterwards.
     */
    public final void destroyAds() {
        if (this.adList != null) {
            for (TTNativeExpressAd ttNativeExpressAd : adList) {
                if (ttNativeExpressAd != null) {
                    ttNativeExpressAd.destroy();
                }
            }
        }
    }

    public void onHidden() {
        // Without ish the view stays marked visible, so auto draws go on when hidden.
        if (ish) {
            isVisible = false;
        }
        LogUtils.logError(TAG, "isVisible = " + isVisible);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void showNoMoreDraws() {
        if (context == null) return;
        // Skips the toast when the host activity is finishing or already destroyed.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))
            return;
        ToastUtils.showToast("本日抽奖次数已用尽");
    }

    public void printLog(String msg) {
        LogUtils.logDebug(TAG, msg);
    }

    public void onLotteryResult(CircleLotteryResultData result) {
        // A null result changes nothing, so isDrawing keeps its value. Otherwise the draw is
        // counted locally before any page reload, and the wheel spins to a slot from getPositon.
        if (result != null) {
            userDrawNum++;
            lastResult = result;
            String type = result.getType();
            int position = getPositon(type);
            LogUtils.logError(TAG, "rotateBefore position = " + position + " type " + type);
            wheelSurfView.startRotate(position);
            bizLotteryProgressView.setProgress(userDrawNum);
            updateBox(userDrawNum);
            // Remaining draws are the daily allowance minus draws used, floored at 0. For example,
            // with dayDrawNum 10 and userDrawNum 9 before the draw, the count becomes 10, 0 remain
            // and isDrawing is cleared.
            int resiTimes = dayDrawNum - userDrawNum;
            if (resiTimes < 0) {
                resiTimes = 0;
            }
            if (resiTimes <= 0) {
                isDrawing = false;
            }
            residueTimes.setText("" + resiTimes);
        }
    }

    @Override
    public void onResult(int position, String drawType) {
        // Runs once the spin has ended. For type "1" results with grt 1 or 2 and type "2" results
        // with art 1, the result goes to the listener; type "2" with art 2 plays the gift
        // animation instead. Any other combination forwards nothing.
        if (lastResult != null && listener != null) {
            if ("1".equals(lastResult.getType())) {
                if (lastResult.getGrt() == 1) {
                    listener.onLotteryResult(lastResult);
                } else if(lastResult.getGrt() == 2){
                    listener.onLotteryResult(lastResult);
                }
            } else if ("2".equals(lastResult.getType())) {
                if (lastResult.getArt() == 1) {
                    listener.onLotteryResult(lastResult);
                } else if (lastResult.getArt() == 2) {
                    playGiftAnimation();
                    LogUtils.logError(TAG, "Avt = " + lastResult.getAvt() + " art = 2 ");
                }
            }
        }
        // Posted after every spin, whatever the result, 800 ms later.
        ThreadUtil.postDelayed(new ResetFlagRunnable(this), 800L);
        LogUtils.logError(TAG, "rotateEnd  position = " + position);
    }

    /**
     * Daily draw allowance and draws already used, both set from page data; onLotteryResult also
     * increments userDrawNum locally.
     */
    public int dayDrawNum, userDrawNum;

    public void applyPageData(CircleLotteryPageData data) {
        if (data != null) {
            // Fresh page data ends any draw in progress and replaces both counters. For example,
            // day 20 and used 25 gives -5, which is shown as 0.
            isDrawing = false;
            dayDrawNum = data.getDay_draws_num();
            userDrawNum = data.getUser_draws_num();
            int residueDrawNum = dayDrawNum - userDrawNum;
            if (residueDrawNum < 0) {
                residueDrawNum = 0;
            }
            String rule = data.getRotary_table_tips();
            // The rule text is rendered as HTML; an empty rule keeps the previous text.
            if (!TextUtils.isEmpty(rule))
                circleRuleTv.setText(Html.fromHtml(rule));//设置规则
            // Replacing boxs also resets any local is_open marks set by onBoxOpened to whatever
            // the server sent.
            boxs = data.getBoxs();
            bizLotteryProgressView.setProgress(userDrawNum);//设置进度
            residueTimes.setText("" + residueDrawNum);
            updateBox(userDrawNum);
        }
    }

    public void onBoxOpened(CircleLotteryBoxData boxData) {
        // Dropped silently without data, a listener or all four boxes.
        if (boxData == null)
            return;
        if (listener == null)
            return;
        if (boxs == null || boxs.size() < 4)
            return;
        // Marks the local bean opened so later taps on that box skip the request and updateBox
        // shows the opened icon, then copies the box's num into the data handed to the listener.
        // Box values outside 0 to 3 pass through unchanged.
        if (boxData.getBox() == 0) {//木盒
            bizLotteryBoxWood.setImageResource(R.drawable.biz_lottery_box_wood_opened);
            boxs.get(0).setIs_open(1);
            boxData.setNum(boxs.get(0).getNum());
        } else if (boxData.getBox() == 1) {//银盒
            bizLotteryBoxSilver.setImageResource(R.drawable.biz_lottery_box_silver_opened);
            boxs.get(1).setIs_open(1);
            boxData.setNum(boxs.get(1).getNum());
        } else if (boxData.getBox() == 2) {
            bizLotteryBoxGold.setImageResource(R.drawable.biz_lottery_box_gold_opened);
            boxs.get(2).setIs_open(1);
            boxData.setNum(boxs.get(2).getNum());
        } else if (boxData.getBox() == 3) {
            bizLotteryBoxGem.setImageResource(R.drawable.biz_lottery_box_gem_opened);
            boxs.get(3).setIs_open(1);
            boxData.setNum(boxs.get(3).getNum());
        }
        listener.onLotteryBox(boxData);
    }

    public void tryAutoLottery() {
        LogUtils.logError(TAG, "isAutoLottery  = " + isAutoLottery + " isVisible = " + isVisible);
        // Needs both auto mode and visibility. It calls requestLottery directly and does not check
        // isDrawing.
        if (isAutoLottery) {
            if (isVisible) {
                requestLottery();
            }
        }
    }

    //腾讯广告size
    public final ADSize getAdSize() {
        // 这里以 -1 x -2 为例
        return new ADSize(-1, -2);
    }

    public void initTracking() {//Banner相关
        // The presenter reports to this view through onBannerLoaded or onError; the request uses
        // the stored "sid" value.
        BannerAdPresenter bannerAdPresenter = new BannerAdPresenter(this);
        bannerAdPresenter.requestAds(PrefsKeyValueStore.getString("sid", context));
    }

    public final String describeVideoPlayer(AdData.VideoPlayer videoPlayer) {
        // Gives null for a null player; otherwise produces a string like
        // "{state:1,duration:15000,position:3000}".
        return videoPlayer != null ? ("{state:" +
                videoPlayer.getVideoState() +
                ",duration:" +
                videoPlayer.getDuration() +
                ",position:" +
                videoPlayer.getCurrentPosition() +
                "}") : null;
    }

    public final void reportEvent(String action, String label, String value, String p) {
        // The report model is created on first use and reused afterwards.
        if (mAdReportModel == null) {
            mAdReportModel = new AdReportModel();
        }
        mAdReportModel.reportAd(action, label, value, p);
    }

    public void loadExpressAd() {
        // The opposite of setupAdList: it hides the list ad area and shows the other express ad
        // container, so only one is visible at a time.
        if (context == null || adLayout == null || txAdLayout == null)
            return;
        adLayout.setVisibility(View.GONE);
        txAdLayout.setVisibility(View.VISIBLE);

        mADManager = new NativeExpressAD(context, getAdSize(), AdCodeIdUtils.getTxAppId(), AdCodeIdUtils.getTxPosId(), new TxExpressAdListener(this));
        if (mADManager == null) {
            return;
        }
        // Videos autoplay muted, are capped at 20 seconds, and one ad is requested;
        // TxExpressAdListener handles loading and rendering.
        mADManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        mADManager.setMaxVideoDuration(20);
        mADManager.loadAD(1);
    }


    /**
     * The ad must be non-null. Without bound data it returns null; with pattern type 2 it appends
     * the video player state from describeVideoPlayer.
     */
    public final String describeAd(NativeExpressADView ad) {
        AdData data = ad.getBoundData();
        if (data != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("title:").append(data.getTitle()).append(",");
            builder.append("desc:").append(data.getDesc()).append(",");
            builder.append("patternType:").append(data.getAdPatternType());
            if (data.getAdPatternType() == 2) {
                builder.append(", video info: ").append(describeVideoPlayer(data.getProperty(AdData.VideoPlayer.class)));
            }
            return builder.toString();
        }
        return null;
    }

    public final int getPositon(String type) {
        // A random quarter of [0, 1) picks the slot. Type "1" gets 2, 4, 6 or 8 and other types
        // get 1, 3, 5 or 1. For example, r = 0.6 falls in the third quarter and gives 6 for "1"
        // and 5 otherwise. Math.random never returns 1, so the final else branch is not reached.
        double r = Math.random();
        if (r >= 0 && r < 1f / 4) {
            if ("1".equals(type)) {
                return 2;
            } else {
                return 1;
            }
        } else if (r >= 1f / 4 && r < 2f / 4) {
            if ("1".equals(type)) {
                return 4;
            } else {
                return 3;
            }
        } else if (r >= 2f / 4 && r < 3f / 4) {
            if ("1".equals(type)) {
                return 6;
            } else {
                return 5;
            }
        } else if (r >= 3f / 4 && r <= 1) {
            if ("1".equals(type)) {
                return 8;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public void onImageLoaded(ImageView imageView) {
        // Ignored while a draw is running. Otherwise it marks drawing, asks for a draw, reloads
        // the ad list through reset and attaches the float ad view again.
        if (isDrawing) return;
        isDrawing = true;
        requestLottery();
        reset();
        if (foxWallHelper != null && foxWallView != null) {
            foxWallHelper.onFloatViewReady(foxWallView);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
