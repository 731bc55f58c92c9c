/*
 * Builds and drives a big-or-small number guessing screen with four boxes that unlock as draws add
 * up, a banner and an ad area filled by one of two native express ad libraries. onCreate inflates
 * the layout, wires clicks, asks BannerAdPresenter for a banner and starts an ad load; results
 * return through the library callbacks and the BannerAdListener methods. The GuessSizeController
 * is asked to reload, load or submit data, and results come back through bindPage for page state,
 * startFlip for a guess outcome and onBoxOpened for an opened box. loadContent clears the
 * readiness flags before each ad load, and ad callbacks set them again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Bean.BannerAdInfo;
import com.garrilix.yundong.Bean.BoxBean;
import com.garrilix.yundong.Bean.BoxsListBean;
import com.garrilix.yundong.Bean.GuessSizeGoData;
import com.garrilix.yundong.Bean.GuessSizePageBean;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.BannerAdView;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.garrilix.yundong.lottery.view.FlipCardView;
import com.garrilix.yundong.lottery.view.QdsLotteryProgressView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GuessSizeView implements BannerAdListener2, View.OnClickListener, BannerAdListener {

    private String logTag = "-----GuessSizeView-------";
    private Activity activity;
    /**
     * Receives opened-box data in onBoxOpened; when it is null, onBoxOpened returns before
     * touching any box.
     */
    private PageConfig callback;
    /**
     * Controller asked to reload, load or submit data; every call site checks it for null first,
     * so a null controller turns those requests into no-ops.
     */
    private GuessSizeController listener;
    public View adLayout;
    public FrameLayout adContainer;

    private ImageView gemBox;
    private ImageView goldBox;
    private ImageView silverBox;
    private ImageView woodBox;
    private QdsLotteryProgressView progressView;
    private LinearLayout boxTextLayout;
    private BannerAdView bannerView;

    private TextView todayNumText;
    private TextView frontCardText;
    private boolean isBig;
    private RelativeLayout rootView;
    /**
     * Last outcome passed to startFlip, exposed to other classes through getGoData.
     */
    private GuessSizeGoData goData;
    /**
     * True once a big or small press has asked the controller to reload; bindPage clears it, so
     * only the first press per bound page calls reloadData.
     */
    private boolean clickHandled;
    /**
     * Box list from the last bound page, indexed 0 to 3 as wood, silver, gold and gem;
     * updateBoxImages and onBoxOpened do nothing unless it holds at least four entries.
     */
    private List<BoxsListBean> boxes;
    private FlipCardView flipView;
    private ImageView dotImage;
    private AlphaAnimation blinkAnimation;
    /**
     * Number shown on the card front, 10 to 90 inclusive; startFlip picks the revealed number
     * strictly above or below it.
     */
    private int randomNum;

    private ListView adListView;
    private TTAdNative adNative;
    private String codeId;
    private ExpressAdapter adapter;
    /**
     * Shared with ExpressAdapter as its backing list; renderAds keeps at most one ad in it.
     */
    public List<TTNativeExpressAd> adList;
    public NativeExpressAD expressAd;
    private BannerAdInfo bannerInfo;
    private AdReportModel reporter;
    /**
     * Ad variant picked in loadContent; only the value 162 selects the NativeExpressAD path, any
     * other value the list path.
     */
    private int LotteryCode;
    private NativeExpressADView expressAdView;
    public boolean dataLoaded;
    /**
     * Set once a NativeExpressAD view has been received and its render attempted; cleared by
     * loadContent and by a render failure of the current view.
     */
    public boolean expressReady;
    /**
     * Set when NativeExpressAD reports no ad; loadContent does not clear it, only setAdLoaded can.
     */
    private boolean adLoaded;
    public boolean resultPending;
    /**
     * Set when the list ad fails to load or finishes rendering; cleared by loadContent and at the
     * start of renderAds.
     */
    public boolean listLoaded;

    public GuessSizeView(Activity activity, GuessSizeController listener, PageConfig callback) {
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        // Without an activity there is nothing to inflate into, so the whole setup is skipped and
        // rootView stays null.
        if (activity == null) {
            return;
        }
        // Inflated with no parent; the caller places it via getRootView. initView has to run after
        // this because every findViewById goes through rootView.
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.guess_size_view, null);
        initView();

        // The banner request and the ad load both finish asynchronously; their callbacks update
        // the views later.
        requestConfig();
        loadContent();

        // The controller is told once here and again by each ad outcome as it arrives.
        notifyDataReady();
    }

    public void onPause() {

    }

    private void initView() {
        LinearLayout backImg = (LinearLayout) rootView.findViewById(R.id.back);
        dotImage = (ImageView) rootView.findViewById(R.id.dotIv);
        todayNumText = (TextView) rootView.findViewById(R.id.todayNumTv);
        frontCardText = (TextView) rootView.findViewById(R.id.frontCardTv);
        flipView = (FlipCardView) rootView.findViewById(R.id.flipView);
        Button bigBtn = (Button) rootView.findViewById(R.id.bigBtn);
        Button smallBtn = (Button) rootView.findViewById(R.id.smallBtn);

        woodBox = (ImageView) rootView.findViewById(R.id.biz_lottery_box_wood);
        silverBox = (ImageView) rootView.findViewById(R.id.biz_lottery_box_silver);
        goldBox = (ImageView) rootView.findViewById(R.id.biz_lottery_box_gold);
        gemBox = (ImageView) rootView.findViewById(R.id.biz_lottery_box_gem);
        progressView = (QdsLotteryProgressView) rootView.findViewById(R.id.biz_lottery_progress_view);
        boxTextLayout = (LinearLayout) rootView.findViewById(R.id.biz_lottery_box_text);
        adLayout = rootView.findViewById(R.id.ad_layout);
        adContainer = (FrameLayout) rootView.findViewById(R.id.tx_ad_lay);
        bannerView = (BannerAdView) rootView.findViewById(R.id.bannerAdView);

        backImg.setOnClickListener(this);
        bigBtn.setOnClickListener(this);
        smallBtn.setOnClickListener(this);
        woodBox.setOnClickListener(this);
        silverBox.setOnClickListener(this);
        goldBox.setOnClickListener(this);
        gemBox.setOnClickListener(this);

        // Fades the dot between 10% and full opacity every 300 ms, reversing each cycle and
        // repeating until release cancels it.
        blinkAnimation = new AlphaAnimation(0.1f, 1.0f);
        blinkAnimation.setDuration(300);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        dotImage.setAnimation(blinkAnimation);
        blinkAnimation.start();
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //退出按钮
            case R.id.back:
                // Starts HomeActivity with a fade transition and then finishes this activity, so
                // leaving always lands on the home screen.
                if (activity != null) {
                    Intent intent = new Intent(activity,HomeActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                    activity.finish();
                }
                break;
            case R.id.bigBtn:
                // The chosen side is stored before any outcome arrives; startFlip reads it to
                // place the revealed number.
                isBig = true;
                if (listener != null && !clickHandled) {
                    listener.reloadData();
                    clickHandled = true;
                }
                // A new ad is loaded on every press, even when the reload for this page has
                // already been requested.
                loadContent();
                break;
            case R.id.smallBtn:
                isBig = false;
                if (listener != null && !clickHandled) {
                    listener.reloadData();
                    clickHandled = true;
                }
                loadContent();
                break;
            //四个宝箱
            case R.id.biz_lottery_box_wood:
                // Box indexes 0 to 3 follow the order of the boxes in the page data.
                onBoxClicked(0);
                break;
            case R.id.biz_lottery_box_silver:
                onBoxClicked(1);
                break;
            case R.id.biz_lottery_box_gold:
                onBoxClicked(2);
                break;
            case R.id.biz_lottery_box_gem:
                onBoxClicked(3);
                break;
        }
    }

    /**
     * Asks the controller to load data; reached when an unopened box is tapped.
     */
    private void notifyListener() {
        if (listener == null) {
            return;
        }
        listener.loadData();
    }

    private void loadContent() {
        // Flags restart at false so readers see only the outcome of the new load.
        expressReady = false;
        resultPending = false;
        listLoaded = false;

        LotteryCode = AdVariantPicker.pickVariant();
        // The two paths toggle adLayout and adContainer visibility in opposite ways, so only one
        // ad area shows at a time.
        if (LotteryCode == 162) {
            loadExpressAd();
        } else {
            initAdList();
        }
    }

    private void loadNativeAd() {
        codeId = AdCodeIdUtils.getExpressCodeId();
        // Requests one express ad at AdCodeIdUtils.expressViewWidth with height 0, accepting
        // 720x360 images and deep links.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(720, 360)
                .setExpressViewAcceptedSize(AdCodeIdUtils.expressViewWidth, 0)
                .setAdCount(1)
                .build();

        // Cached banner express ads are rendered first, and a fresh load is still issued; its ads
        // replace them in adList.
        if (AdCodeIdUtils.hasBannerExpressAds()) {
            renderAds(AdCodeIdUtils.bannerExpressAds);
        }
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error counts as finished, so the controller is still told and not left
                // waiting for a render.
                listLoaded = true;
                LogUtils.logDebug(logTag, "穿山甲信息流广告加载出错");
                notifyDataReady();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                renderAds(ads);
            }
        });
    }

    /**
     * Builds a log string such as title:T,desc:D,patternType:N from the bound data, appending
     * video state, duration and position when the pattern type is 2; returns null when no data is
     * bound.
     */
    private String buildAdDescription(NativeExpressADView adView) {
        AdData adData = adView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ")
                        .append(describeVideo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return infoBuilder.toString();

        }
        return null;
    }

    /**
     * Formats as {state:S,duration:D,position:P}; for a null player it returns null, which
     * StringBuilder appends as the text null.
     */
    private String describeVideo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "{state:" + videoPlayer.getVideoState() +
                    ",duration:" + videoPlayer.getDuration() +
                    ",position:" + videoPlayer.getCurrentPosition() +
                    "}";
        }
        return null;
    }

    /**
     * Called from onCreate and from each ad outcome (load error, render success or failure, no
     * ad), so submitData can arrive several times for one screen.
     */
    private void notifyDataReady() {
        if (listener == null) {
            return;
        }
        listener.submitData();
    }

    /**
     * Only a box that exists and is still unopened (is_open 0) triggers a load; an opened box or
     * an index past the list does nothing. The index serves only this check.
     */
    private void onBoxClicked(int index1) {
        if (boxes != null && boxes.size() > index1 && boxes.get(index1).getIs_open() == 0) {
            notifyListener();
        }
    }

    /**
     * index is the user's draw count. Each box whose threshold num it has reached shows its
     * highlight image if unopened, otherwise its opened image; boxes not reached keep their image.
     * With thresholds 5, 10, 20, 30 and index 12, only wood and silver change.
     */
    private void updateBoxImages(int index) {
        if (boxes != null && boxes.size() >= 4) {
            if (index >= NumberParser.parseInt(boxes.get(0).getNum())) {
                if (boxes.get(0).getIs_open() == 0) {
                    woodBox.setImageResource(R.drawable.biz_lottery_box_wood_highlight);
                } else {
                    woodBox.setImageResource(R.drawable.biz_lottery_box_wood_opened);
                }
            }
            if (index >= NumberParser.parseInt(boxes.get(1).getNum())) {
                if (boxes.get(1).getIs_open() == 0) {
                    silverBox.setImageResource(R.drawable.biz_lottery_box_silver_highlight);
                } else {
                    silverBox.setImageResource(R.drawable.biz_lottery_box_silver_opened);
                }
            }
            if (index >= NumberParser.parseInt(boxes.get(2).getNum())) {
                if (boxes.get(2).getIs_open() == 0) {
                    goldBox.setImageResource(R.drawable.biz_lottery_box_gold_highlight);
                } else {
                    goldBox.setImageResource(R.drawable.biz_lottery_box_gold_opened);
                }
            }
            if (index >= NumberParser.parseInt(boxes.get(3).getNum())) {
                if (boxes.get(3).getIs_open() == 0) {
                    gemBox.setImageResource(R.drawable.biz_lottery_box_gem_highlight);
                } else {
                    gemBox.setImageResource(R.drawable.biz_lottery_box_gem_opened);
                }
            }
        }
    }

    /**
     * Asks BannerAdPresenter for banners using the stored sid; the answer arrives in
     * onBannerLoaded or onError on this object.
     */
    public void requestConfig() {
        new BannerAdPresenter(this).requestAds(PrefsKeyValueStore.getString("sid", activity));
    }

    /**
     * Creates the reporter on first use and reuses it. Callers pass position 1, type 2 for a show
     * or 3 for a click, and ad_type b for list ads or c for NativeExpressAD.
     */
    private void report(String ad_id,String position,String type,String ad_type) {
        if (reporter == null) {
            reporter = new AdReportModel();
        }

        reporter.reportAd(ad_id,position,type,ad_type);
    }

    /**
     * Any banner error is logged and the banner view is hidden.
     */
    @Override
    public void onError(int errorCode, String msg) {
        LogUtils.logError(logTag, "errCode = " + errorCode + " errMsg = " + msg);
        bannerView.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLoaded(List<BannerAdInfo> beans) {
        // Null or empty results hide the banner; otherwise only the first entry is shown.
        if (beans == null || beans.isEmpty()) {
            bannerView.setVisibility(View.GONE);
            return;
        }

        bannerInfo = beans.get(0);
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setBannerAdInfo(bannerInfo);

        // The click reads bannerInfo when tapped, so it opens the URL of the latest loaded banner
        // in X5WebViewActivity under the extra key Url.
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, X5WebViewActivity.class);
                intent.putExtra("Url", bannerInfo.getUrl());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * All four views must exist; otherwise the page is ignored entirely, including its box list.
     */
    public void bindPage(GuessSizePageBean pageBean) {
        if (pageBean == null || flipView == null || frontCardText == null || progressView == null || todayNumText == null) {
            return;
        }

        boxes = pageBean.getBoxs();
        // Each bound page starts a new round: the card flips back, the big/small gate reopens and
        // a new front number is drawn; randomBetween(10, 91) gives 10 to 90.
        flipView.flip();
        clickHandled = false;
        randomNum = randomBetween(10, 91);
        frontCardText.setText(String.valueOf(randomNum));
        LogUtils.logDebug(logTag, randomNum + "");

        int totalNum = NumberParser.parseInt(pageBean.getDay_draws_num(), 0);
        int currentNum = NumberParser.parseInt(pageBean.getUser_draws_num(), 0);

        // Labels and progress nodes are filled only with at least four label views and four boxes;
        // otherwise the progress view gets an empty node list.
        int testChildCount = boxTextLayout.getChildCount();
        List<Integer> integers = new ArrayList<>();
        if (testChildCount >= 4 && boxes != null && boxes.size() >= 4) {
            for (int i = 0; i < testChildCount; i++) {
                TextView textView = (TextView) boxTextLayout.getChildAt(i);
                // Each label shows a box threshold followed by 次, for example 10次.
                textView.setText(boxes.get(i).getNum() + "次");
                integers.add(NumberParser.parseInt(boxes.get(i).getNum()));
            }
        }

        progressView.setNodes(integers);
        progressView.setProgress(currentNum);

        // Remaining draws are the day total minus the user's draws, e.g. 20 - 7 = 13, formatted
        // through GS_todayNum.
        todayNumText.setText(activity.getString(R.string.GS_todayNum, (totalNum - currentNum)));

        // Boxes are checked against the same draw count that the progress view shows.
        updateBoxImages(currentNum);
    }
    /**
     * Destroys each non-null list ad in adList; the list itself stays and is replaced in
     * initAdList.
     */
    private void destroyAds() {
        if (adList == null) {
            return;
        }

        for (TTNativeExpressAd ad : adList) {
            if (ad == null) {
                continue;
            }
            ad.destroy();
        }
    }

    /**
     * Returns start up to end - 1, since Math.random is below 1: randomBetween(1, 50) yields 1 to
     * 49, and equal bounds return start.
     */
    private int randomBetween(int start, int end) {
        return start + (int) (Math.random() * (end - start));
    }

    /**
     * The revealed number is placed relative to randomNum: with type 1 it falls on the side the
     * player chose, otherwise on the other side. With randomNum 50 and big chosen, type 1 gives 51
     * to 99 and any other type 1 to 49; randomNum itself and 100 never appear.
     */
    public void startFlip(GuessSizeGoData value) {
        if (value == null) {
            return;
        }
        goData = value;
        int temp;
        if (isBig) {
            temp = "1".equals(value.getType()) ? randomBetween(randomNum + 1, 100) : randomBetween(1, randomNum);
        } else {
            temp = "1".equals(value.getType()) ? randomBetween(1, randomNum) : randomBetween(randomNum + 1, 100);
        }
        flipView.setAnimationListener(new AnimationEndListener(this));
        flipView.setFlipNum(temp);
        flipView.startFlip(1);
    }

    /**
     * Marks the box opened locally, swaps in its opened image and copies its threshold into bean
     * before passing bean to callback.onBoxData. A box value outside 0 to 3 changes nothing
     * locally but is still passed on.
     */
    public void onBoxOpened(BoxBean bean) {
        if (bean == null) {
            return;
        }

        if (callback == null) {
            return;
        }

        if (boxes == null || boxes.size() < 4) {
            return;
        }

        if (bean.getBox() == 0) {
            woodBox.setImageResource(R.drawable.biz_lottery_box_wood_opened);
            boxes.get(0).setIs_open(1);
            bean.setNum(boxes.get(0).getNum());
        } else if (bean.getBox() == 1) {
            silverBox.setImageResource(R.drawable.biz_lottery_box_silver_opened);
            boxes.get(1).setIs_open(1);
            bean.setNum(boxes.get(1).getNum());
        } else if (bean.getBox() == 2) {
            goldBox.setImageResource(R.drawable.biz_lottery_box_gold_opened);
            boxes.get(2).setIs_open(1);
            bean.setNum(boxes.get(2).getNum());
        } else if (bean.getBox() == 3) {
            gemBox.setImageResource(R.drawable.biz_lottery_box_gem_opened);
            boxes.get(3).setIs_open(1);
            bean.setNum(boxes.get(3).getNum());
        }

        PageConfig c = callback;
        if (c != null) {
            c.onBoxData(bean);
        }
    }

    public void logInfo(String msg) {
        LogUtils.logDebug(logTag, msg);
    }

    /**
     * Cancels the blinking dot and drops it, then destroys list ads; dotImage is nulled, so the
     * dot cannot blink again without initView.
     */
    public void release() {
        if (dotImage != null) {
            dotImage.clearAnimation();
            dotImage = null;
        }

        if (blinkAnimation != null) {
            blinkAnimation.cancel();
            blinkAnimation = null;
        }
        destroyAds();
    }
    /**
     * Each ad replaces the list contents, so afterwards adList holds at most the last ad and the
     * adapter shows it. The loop stops at the first null ad, or at once if initAdList has not yet
     * built adList and adapter.
     */
    private void renderAds(List<TTNativeExpressAd> ads) {
        listLoaded = false;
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
            // Show and click reports use the interaction type of the ad at index 0 as the id.
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View p0, int p1) {
                    String ID=adList.get(0).getInteractionType()+"";
                    report(ID,"1","3","b");
                }

                @Override
                public void onAdShow(View p0, int p1) {
                    String ID=adList.get(0).getInteractionType()+"";
                    report(ID,"1","2","b");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtils.logError(logTag, "errCode = " + code + " errMsg = " + msg);
                    // A render failure notifies the controller without setting listLoaded, unlike
                    // onRenderSuccess.
                    notifyDataReady();
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    listLoaded = true;
                    notifyDataReady();
                }
            });
            // Guarding render keeps an exception from one ad from stopping the rest of the loop.
            try {
                ad.render();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the list layout and hides the NativeExpressAD container, then builds a fresh list and
     * adapter before loading so renderAds has somewhere to put results. Old list ads are destroyed
     * before adList is replaced.
     */
    private void initAdList() {
        if (activity == null || rootView == null || adLayout == null || adContainer == null) {
            return;
        }

        adLayout.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.GONE);

        adNative = AdSdkManager.getAdManager().createAdNative(AppApplication.getAppContext());
        AdSdkManager.getAdManager().requestPermissionIfNecessary(activity);
        adListView = (ListView) rootView.findViewById(R.id.my_list);
        destroyAds();
        adList = new ArrayList<>();
        adapter = new ExpressAdapter(activity, adList);
        adListView.setAdapter(adapter);
        adListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        loadNativeAd();
    }

    /**
     * ListView adapter over the shared ad list; ads with a known image mode get an express ad row,
     * anything else a plain text placeholder row.
     */
    static class ExpressAdapter extends BaseAdapter {
        private Context context;
        private List<TTNativeExpressAd> ads;
        /**
         * Keeps each download listener strongly held while its holder is reachable; WeakHashMap
         * drops the entry once the holder is collected.
         */
        private Map<ExpressHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
        private int itemType = 0;

        public ExpressAdapter(Context context, List<TTNativeExpressAd> result) {
            this.context = context;
            this.ads = result;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        /**
         * Six types cover the values 0 to 5 that getItemViewType returns, as ListView needs every
         * type below this count.
         */
        @Override
        public int getViewTypeCount() {
            return 6;
        }

        /**
         * Maps the image mode to types 1 to 5; a null item or unknown mode gets 0, which getView
         * draws as a placeholder.
         */
        @Override
        public int getItemViewType(int position) {
            TTNativeExpressAd ad = getItem(position);
            if (ad == null) {
                return 0;
            }
            if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_SMALL_IMG) {
                return 2;
            } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_LARGE_IMG) {
                return 3;
            } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_GROUP_IMG) {
                return 1;
            } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO) {
                return 4;
            } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_VERTICAL_IMG) {
                return 5;
            }
            LogUtils.logError("CircleLotteryView", "图片展示样式错误");
            return 0;
        }

        /**
         * Positions out of range return null instead of throwing.
         */
        @Override
        public TTNativeExpressAd getItem(int position) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            TTNativeExpressAd ad = getItem(position);
            int type = getItemViewType(position);
            // Types 1 to 5 mean the ad is non-null, since getItemViewType returns 0 for a missing
            // item.
            if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
                return getExpressView(convertView, parent, ad);
            }
            return getNormalView(convertView, parent, position);
        }

        @SuppressLint("SetTextI18n")
        private View getNormalView(View convertView, ViewGroup parent, int position) {
            NormalHolder normalHolder;
            if (convertView == null) {
                normalHolder = new NormalHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_normal, parent, false);
                normalHolder.text = (TextView) convertView.findViewById(R.id.text_idle);
                convertView.setTag(normalHolder);
            } else {
                normalHolder = (NormalHolder) convertView.getTag();
            }
            normalHolder.text.setText("ListView item " + position);
            return convertView;
        }

        /**
         * Reuses the holder of a recycled row when one is passed in, otherwise inflates a row and
         * tags it with a new holder.
         */
        private View getExpressView(View convertView, ViewGroup parent, @NonNull TTNativeExpressAd ad) {
            try {
                ExpressHolder holder;
                if (convertView == null) {
                    holder = new ExpressHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false);
                    holder.container = (FrameLayout) convertView.findViewById(R.id.iv_listitem_express);
                    convertView.setTag(holder);
                } else {
                    holder = (ExpressHolder) convertView.getTag();
                }
                bindExpressView(convertView, holder, ad);
                if (holder.container != null && ad != null) {
                    View adView = ad.getExpressAdView();
                    if (adView != null) {
                        // An ad view that already has a parent is left in place, because
                        // ViewGroup.addView rejects a child that has one; otherwise the container
                        // is emptied so it holds only this ad.
                        if (adView.getParent() == null) {
                            holder.container.removeAllViews();
                            holder.container.addView(adView);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        private void bindExpressView(View itemView, ExpressHolder holder, TTNativeExpressAd ad) {
            // 4: download-type interaction
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                bindDownload(holder, ad);
            }
        }

        /**
         * Attaches a listener with empty callbacks to the ad and records it under the holder,
         * replacing any listener stored for that holder.
         */
        private void bindDownload(final ExpressHolder holder, TTNativeExpressAd ad) {
            TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                }

                @Override
                public void onInstalled(String fileName, String appName) {

                }

            };
            ad.setDownloadListener(downloadListener);
            downloadListeners.put(holder, downloadListener);
        }

        private static class NormalHolder {
            TextView text;
        }

        static class ExpressHolder {
            FrameLayout container;
        }
    }

    /**
     * Full width with automatic height for the NativeExpressAD view.
     */
    private ADSize createAdSize() {
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }

    /**
     * Shows the NativeExpressAD container and hides the list, then requests one ad; without an
     * activity or either layout view nothing changes.
     */
    public void loadExpressAd() {
        if (activity == null) {
            return;
        }

        if (adLayout == null || adContainer == null) {
            return;
        }

        adLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);

        expressAd = new NativeExpressAD(activity, createAdSize(), AdCodeIdUtils.getGdtAppId(), AdCodeIdUtils.getGdtNativeExpressPosId(),
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        LogUtils.logDebug("AD_DEMO", "NoAD | OnStatusChanged: "
                                + (adError == null ? "null" : adError.getErrorCode()));
                        // No ad counts as finished so the controller is still told; adLoaded
                        // records this outcome.
                        adLoaded = true;
                        notifyDataReady();
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        LogUtils.logDebug("AD_DEMO", "onADLoaded: " + adList.size());
                        if (adList.size() > 0) {
                            // The previous view is destroyed before the new one takes its place,
                            // so one NativeExpressADView is held at a time.
                            if (expressAdView != null) {
                                expressAdView.destroy();
                                expressAdView = null;
                            }

                            expressAdView = adList.get(0);
                            expressAdView.setMediaListener(mediaListener);
                            try {
                                expressAdView.render();
                            } catch (Exception e) {
                                notifyDataReady();
                            }

                            // Marks that a view was received and its render attempted.
                            expressReady = true;
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        // Only a failure of the current view counts; it is dropped and a new ad
                        // requested, so each such failure starts another load.
                        if (expressAdView != null && expressAdView == adView) {
                            expressAdView = null;
                            LogUtils.logDebug("AD_DEMO", "onRenderFail: " + buildAdDescription(adView));
                            expressReady = false;
                            loadExpressAd();
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        LogUtils.logDebug("AD_DEMO", "onADExposure: " + buildAdDescription(adView));
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        LogUtils.logDebug("AD_DEMO", "onADClicked: " + buildAdDescription(adView));
                        // Clicks are reported with the NativeExpressAD position id and ad type c.
                        report(AdCodeIdUtils.getGdtNativeExpressPosId(),"1","3","c");
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        LogUtils.logDebug("AD_DEMO", "onADClosed: ");
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                        LogUtils.logDebug("AD_DEMO", "onADLeftApplication: " + buildAdDescription(adView));
                    }
                }
        );

        if (expressAd == null) {
            return;
        }

        // Auto-play policy 0, muted autoplay and a 20 second cap are set before loadAD, which
        // requests one ad.
        expressAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        expressAd.setMaxVideoDuration(20);
        expressAd.loadAD(1);

    }

    /**
     * Logs each video event with the ad description; page open and close are ignored.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoCached(NativeExpressADView adView) {
            LogUtils.logDebug("AD_DEMO", "onVideoCached: " + buildAdDescription(adView));
        }

        @Override
        public void onVideoInit(NativeExpressADView adView) {
            LogUtils.logDebug("AD_DEMO", "onVideoInit: " + buildAdDescription(adView));
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            LogUtils.logDebug("AD_DEMO", "onVideoLoading: " + buildAdDescription(adView));
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long duration) {
            LogUtils.logDebug("AD_DEMO", "onVideoReady: " + buildAdDescription(adView));
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            LogUtils.logDebug("AD_DEMO", "onVideoStart: " + buildAdDescription(adView));
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            LogUtils.logDebug("AD_DEMO", "onVideoPause: " + buildAdDescription(adView));
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            LogUtils.logDebug("AD_DEMO", "onVideoComplete: " + buildAdDescription(adView));
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError errorCode) {
            LogUtils.logDebug("AD_DEMO", "onVideoError: " + buildAdDescription(adView));
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {

        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {

        }
    };


    /** Accessors for the listeners and tasks of this view. */
    public static PageConfig getCallback(GuessSizeView v) {
        // Static accessors take the view as an argument; this one returns the box-data receiver,
        // which may be null.
        return v.callback;
    }

    public static BannerAdInfo getBannerInfo(GuessSizeView v) {
        return v.bannerInfo;
    }

    public static Activity getActivity(GuessSizeView v) {
        return v.activity;
    }

    public static GuessSizeGoData getGoData(GuessSizeView v) {
        return v.goData;
    }
    /**
     * Public, so it can be written directly or through setDrawing.
     */
    public boolean drawing;
    public static String getLogTag(GuessSizeView v) { return v.logTag; }
    public static boolean isResultPending(GuessSizeView v) { return v.resultPending; }
    public static void setDrawing(GuessSizeView v, boolean drawing) { v.drawing = drawing; }
    public static void callReport(GuessSizeView v, String adId, String position, String type, String adType) { v.report(adId, position, type, adType); }
    public static FrameLayout getAdContainer(GuessSizeView v) { return v.adContainer; }
    public static NativeExpressADView getExpressAdView(GuessSizeView v) { return v.expressAdView; }
    /**
     * Replaces the held view without destroying the old one; only onADLoaded destroys a previous
     * view.
     */
    public static void setExpressAdView(GuessSizeView v, NativeExpressADView adView) { v.expressAdView = adView; }
    public static String describeAd(GuessSizeView v, NativeExpressADView adView) { return v.buildAdDescription(adView); }
    public static String describePlayer(GuessSizeView v, AdData.VideoPlayer player) { return v.describeVideo(player); }
    public static NativeExpressMediaListener getMediaListener(GuessSizeView v) { return v.mediaListener; }
    public static boolean isAdLoaded(GuessSizeView v) { return v.adLoaded; }
    /**
     * Lets other code set or clear adLoaded, which loadContent leaves as is.
     */
    public static void setAdLoaded(GuessSizeView v, boolean loaded) { v.adLoaded = loaded; }
    /**
     * Runs the list-ad setup from outside, showing the list layout and issuing a new load.
     */
    public static void runInitAdList(GuessSizeView v) { v.initAdList(); }
}
