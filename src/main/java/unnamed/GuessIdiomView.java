/*
 * Builds and drives an idiom quiz screen together with its ad slots. createView inflates the
 * layout, binds subviews, resets ad state (which starts an express-ad load), requests banner ads,
 * then tells the presenter the page was shown and the draw state. setExercisesData renders the
 * idiom as character tiles, with question marks turned into empty slots, and the options as
 * clickable tiles. onClick writes the tapped option into the first empty slot and, once no slot is
 * empty and draws remain, submits the choice to the presenter. ExpressAdapter shows feed ads in a
 * ListView, and showTxAd swaps to a second ad container; release stops the blink and destroys
 * loaded express ads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Bean.BannerAdInfo;
import com.garrilix.yundong.Bean.GIAnswerBean;
import com.garrilix.yundong.Bean.GIOptionsBean;
import com.garrilix.yundong.Bean.GIPageBean;
import com.garrilix.yundong.Bean.GIQuestionBean;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.BannerAdView;
import com.garrilix.yundong.home.activity.HomeActivity;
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

public class GuessIdiomView implements GuessIdiomViewContract, View.OnClickListener, BannerAdListener {
    public FrameLayout rootView;
    public TextView todayNumTv;
    public TextView hintTv;
    public LinearLayout questionLayout;
    public LinearLayout answerLayout;

    /**
     * True when the remaining draw count (day count minus user count) is at most 1, so it is
     * already true with one draw left; it is passed to the presenter and the answer listener.
     */
    public boolean noDrawsLeft;
    public Activity activity;
    public GuessIdiomPresenter callback;
    public GuessIdiomAnswerListener answerCallback;
    public GIQuestionBean question;

    public ImageView questionDotIv;
    public AlphaAnimation blinkAnimation;

    public FrameLayout txAdLayout;
    public ListView listView;


    /**
     * Of these flags, only adLoading is changed inside this class (cleared in reset and
     * showBannerAds); the rest are read and written through the static accessors.
     */
    public boolean adReady;
    public boolean adShown;
    public boolean videoPending;
    public boolean drawPending;
    public boolean adLoading;

    public String logTag = "GuessIdiomView";
    public AdReportModel reportHelper;

    public BannerAdView bannerAdView;
    public BannerAdInfo bannerAdInfo;


    /**
     * Creates the report helper on first use, then forwards every event to it.
     */
    public final void reportEvent(String apiName, String actionType, String appId, String slotId) {
        if (reportHelper == null) {
            reportHelper = new AdReportModel();
        }
        reportHelper.reportAd(apiName, actionType, appId, slotId);
    }

    public GuessIdiomView(Activity activity, GuessIdiomPresenter callback, GuessIdiomAnswerListener answerCallback) {
        this.activity = activity;
        this.callback = callback;
        this.answerCallback = answerCallback;
    }

    /**
     * Returns null until createView has inflated the layout.
     */
    public View getParentView() {
        return rootView;
    }

    public void createView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }

        // With a null parent the inflated root view itself is returned and no parent layout params
        // are applied.
        rootView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.guess_idiom_view, null);
        initSubview();
        // initSubview must come before reset, because reset ends in initNativieExpress, which
        // returns early unless adLayout and txAdLayout were found by initSubview.
        reset();
        requestBannerAds();
        notifyData();
        // Reports whatever noDrawsLeft holds at this point, which is false unless setPageData or
        // setExercisesData already ran.
        setDrawsNum();
    }

    public void setPageData(GIPageBean data) {
        if (data == null) {
            return;
        }

        // Unparseable or missing counts fall back to 0.
        int todayDrawsNum = NumberParser.parseInt(data.getDay_draws_num(), 0);
        int userDrawsNum = NumberParser.parseInt(data.getUser_draws_num(), 0);
        int todayNum = todayDrawsNum - userDrawsNum;
        noDrawsLeft = todayNum <= 1;
        // The label is refreshed only at 1 or fewer; e.g. day 5 and user 4 give 1, which sets
        // noDrawsLeft and shows 1, while day 5 and user 2 give 3 and leave the label as it was.
        if (todayNum <= 1) {
            setTodayNum(todayNum);
        }
    }

    public final void setTodayNum(int todayNum) {
        // Exactly 0 shows the hint and clears both tile rows; a negative value, such as user count
        // above day count, hides the hint instead.
        if (todayNum == 0) {
            hintTv.setVisibility(View.VISIBLE);
            questionLayout.removeAllViews();
            answerLayout.removeAllViews();
        } else {
            hintTv.setVisibility(View.GONE);
        }
        todayNumTv.setText(activity.getString(R.string.GI_todayNum, todayNum));
    }

    public void setExercisesData(GIQuestionBean question) {
        if (activity == null) {
            return;
        }
        this.question = question;

        int defaultSize = DeviceUtils.dp2px(activity, 41);
        int defaultAnswerWidth = DeviceUtils.dp2px(activity, 50);
        int defaultAnswerHeight = DeviceUtils.dp2px(activity, 54);

        int todayDrawsNum = NumberParser.parseInt(question.getDay_draws_num(), 0);
        int userDrawsNum = NumberParser.parseInt(question.getUser_draws_num(), 0);
        int todayNum = todayDrawsNum - userDrawsNum;
        noDrawsLeft = todayNum <= 1;
        setTodayNum(todayNum);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Uses the shorter screen side so the spacing is the same in portrait and landscape.
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        // Splits the space left after a 150dp padding and four tiles into five parts; e.g. 1080px
        // at density 3 gives (1080 - 450 - 4*123) / 5 = 27px. Only the gaps after the first tile
        // use it.
        int defaultMargin = (screenWidth - DeviceUtils.dp2px(activity, 150) - defaultSize * 4) / 5;
        // The same split for option tiles; e.g. 1080px at density 3 gives (1080 - 360 - 4*150) / 5
        // = 24px.
        int answerMargin = (screenWidth - DeviceUtils.dp2px(activity, 120) - defaultAnswerWidth * 4) / 5;

        char[] questions = question.getIdions().toCharArray();
        int len = questions.length;
        // Rebuilds the row only when its tile count differs (or the idiom is empty); otherwise the
        // existing TextViews are reused and only their text changes.
        if (len <= 0 || questionLayout.getChildCount() != len) {
            questionLayout.removeAllViews();
            for (int i = 0; i < len; i++) {
                String text = String.valueOf(questions[i]);
                TextView itemView = createQuestionItemTv(defaultSize, defaultMargin, i);
                itemView.setText(text);
                // Both the ASCII and the full-width question mark mark a blank; the empty text is
                // what findQuestionItemTv and hasEmptyChild look for.
                if ("?".equals(text) || "？".equals(text)) {
                    itemView.setText("");
                }
                questionLayout.addView(itemView);
            }
        } else {
            for (int i = 0; i < len; i++) {
                String text = String.valueOf(questions[i]);
                TextView childView = (TextView) questionLayout.getChildAt(i);
                childView.setText(text);
                if ("?".equals(text) || "？".equals(text)) {
                    childView.setText("");
                }
            }
        }
        List<GIOptionsBean> answers = question.getOptions();
        int ansSize = answers.size();
        // Same reuse rule for options. Reused tiles are re-enabled, since onClick disables a
        // tapped tile, and each tile's tag holds its option bean for onClick.
        if (ansSize <= 0 || answerLayout.getChildCount() != ansSize) {
            answerLayout.removeAllViews();
            for (int i = 0; i < ansSize; i++) {
                GIOptionsBean data = answers.get(i);
                TextView itemView = createAnswerItemTv(defaultAnswerWidth, defaultAnswerHeight, answerMargin, i);
                itemView.setText(data.getValue());
                itemView.setTag(data);
                itemView.setOnClickListener(GuessIdiomView.this);
                answerLayout.addView(itemView);
            }
        } else {
            for (int i = 0; i < ansSize; i++) {
                GIOptionsBean data = answers.get(i);
                TextView childView = (TextView) answerLayout.getChildAt(i);
                childView.setText(data.getValue());
                childView.setEnabled(true);
                childView.setTag(data);
                childView.setOnClickListener(GuessIdiomView.this);
            }
        }

    }

    public final TextView createQuestionItemTv(int size, int margin, int i) {
        TextView itemView = new TextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // The first tile has no left margin, so margins only separate tiles.
        if (i != 0) {
            params.leftMargin = margin;
        }
        itemView.setLayoutParams(params);
        itemView.setGravity(Gravity.CENTER);
        itemView.setBackgroundResource(R.drawable.guess_idiom_question_text_bg);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        itemView.setTextColor(Color.parseColor("#7D5300"));
        return itemView;
    }

    public final TextView createAnswerItemTv(int width, int height, int margin, int i) {
        TextView itemView = new TextView(activity);
        LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(width, height);
        if (i != 0) {
            answerParams.leftMargin = margin;
        }
        itemView.setLayoutParams(answerParams);
        itemView.setGravity(Gravity.CENTER);
        itemView.setTextColor(Color.parseColor("#ffffff"));
        itemView.setBackground(activity.getDrawable(R.drawable.guess_idiom_answern_text_bg));
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        return itemView;
    }

    public void setAnswerResult(GIAnswerBean answer) {
        if (answerCallback != null) {
            // Forwards the current question, the server answer and noDrawsLeft together.
            answerCallback.onAnswerResult(question, answer, noDrawsLeft);
        }
    }

    public void release() {
        if (questionDotIv != null) {
            questionDotIv.clearAnimation();
            questionDotIv = null;
        }
        if (blinkAnimation != null) {
            blinkAnimation.cancel();
            blinkAnimation = null;
        }
        if (foxWallController != null) {
            foxWallController.showFloatAd();
        }
        releaseBannerAds();
    }

    public void onPause() {
    }

    public final void initSubview() {
        todayNumTv = rootView.findViewById(R.id.todayNumTv);
        hintTv = rootView.findViewById(R.id.hintTv);
        questionLayout = rootView.findViewById(R.id.questionLLy);
        answerLayout = rootView.findViewById(R.id.answerLLy);
        rootView.findViewById(R.id.back).setOnClickListener(this);
        // questionDotIv gets the blink animation right below, so the layout must contain this id.
        questionDotIv = rootView.findViewById(R.id.questionDotIv);
        adLayout = rootView.findViewById(R.id.ad_layout);
        txAdLayout = rootView.findViewById(R.id.tx_ad_lay);

        bannerAdView = rootView.findViewById(R.id.bannerAdView);

        foxWallView = rootView.findViewById(R.id.TMAw1);
        // The float ad manager is bound to its view here and again after every answer click.
        foxWallController = new FloatAdManager(activity);
        foxWallController.onFloatViewReady(foxWallView);

        // 设置动画：从半透明到不透明
        blinkAnimation = new AlphaAnimation(0.4f, 1.0f);
        // 动画持续时间
        blinkAnimation.setDuration(350);
        // 无限循环闪烁
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        // 往返重复
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        questionDotIv.setAnimation(blinkAnimation);
        blinkAnimation.start();
    }

    public final void reset() {
        // Clears the pending and loading flags, then rebuilds the ad list and adapter and issues a
        // new ad load through initNativieExpress.
        videoPending = false;
        drawPending = false;
        adLoading = false;
        AdVariantPicker.pickVariant();

        initNativieExpress();
    }

    @Override
    public void onClick(View v) {
        // The throttle also covers the back button.
        if (!TimeGate.canShowStepDialog()) {
            ToastUtils.show("您点击太快了，请稍后");
            return;
        }
        if (v.getId() == R.id.back) {
            // 点击了返回，跳转到首页
            if (activity != null) {
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                activity.finish();
            }
            return;
        }

        // Any click other than back is treated as an option tile, whose tag holds the option bean.
        GIOptionsBean data = (GIOptionsBean) v.getTag();
        // Disabling keeps the same option from filling a second slot until setExercisesData
        // re-enables it.
        v.setEnabled(false);
        // Fills the leftmost empty slot; if none is empty, the option is disabled but nothing is
        // written.
        TextView childView = findQuestionItemTv();
        if (childView != null)
            childView.setText(data.getValue());
        // Submits only when every slot is filled; with four tiles and one blank, the first tap
        // fills the blank and submits.
        if (!hasEmptyChild()) {
            // 试题获取次数检查
            int todayDrawsNum = NumberParser.parseInt(question.getDay_draws_num(), 0);
            int userDrawsNum = NumberParser.parseInt(question.getUser_draws_num(), 0);
            if (todayDrawsNum - userDrawsNum > 0) {
                // 可以试题，提交答案
                callback.submitChoice(question.getId(), data.getId());
            } else {
                // 试题次数已用完
                ToastUtils.show("今天答题次数已用完，请明天再来!");
            }
        }
        // Runs after every option click, whether or not an answer was submitted, so each tap
        // starts a new ad load.
        reset();
        if (foxWallController != null && foxWallView!=null) {
            foxWallController.onFloatViewReady(foxWallView);
        }
    }

    /**
     * Scans left to right and returns the first tile with empty text, or null.
     */
    public final TextView findQuestionItemTv() {
        TextView itemView;
        for (int i = 0; i < questionLayout.getChildCount(); i++) {
            itemView = (TextView) questionLayout.getChildAt(i);
            if (TextUtils.isEmpty(itemView.getText())) {
                return itemView;
            }
        }
        return null;
    }

    public final boolean hasEmptyChild() {
        for (int i = 0; i < questionLayout.getChildCount(); i++) {
            TextView itemView = (TextView) questionLayout.getChildAt(i);
            if (TextUtils.isEmpty(itemView.getText())) {
                return true;
            }
        }
        return false;
    }

    public final void setDrawsNum() {
        if (callback != null) {
            callback.onDrawState(noDrawsLeft);
        }
    }

    public final void notifyData() {
        if (callback != null) {
            callback.onPageShown();
        }
    }

    /*************************** 下面是广告对接 *****************************/

    public TTAdNative adNative;
    public View adLayout;
    public String codeId;
    public FloatAdManager foxWallController;
    public FoxWallView foxWallView;
    public ExpressAdapter adapter;
    public List<TTNativeExpressAd> expressAds;
    static class ExpressAdapter extends BaseAdapter {
        public int defaultType = 0;
        public List<TTNativeExpressAd> ads;
        public Context context;
        public Map<ExpressViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

        static class ExpressViewHolder {
            public FrameLayout expressContainer;
        }


        public ExpressAdapter(Context context, List<TTNativeExpressAd> ads){
            this.context = context;
            this.ads = ads;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public int getViewTypeCount() {
            return 6;
        }

        //根据返回的type来渲染对应类型的view
        @Override
        public int getItemViewType(int position) {
            // A null ad maps to defaultType 0; image modes map to types 1 to 5, and any other mode
            // logs an error and returns 0. The count of 6 covers types 0 to 5.
            TTNativeExpressAd ad = getItem(position);
            if (ad == null) {
                return defaultType;
            }
            if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_SMALL_IMG) {
                return 2;
            } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_LARGE_IMG) {
                return 3;
            } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_GROUP_IMG) {
                return 1;
            } else if(ad.getImageMode()==5)  {
                return 4;
            }else if(ad.getImageMode()==16)
            {
                return 5;
            }
            else {
                LogUtils.logError("CircleLotteryView", "图片展示样式错误");

                return 0;
            }
        }

        @Override
        public TTNativeExpressAd getItem(int position) {
            // Out-of-range positions return null instead of throwing.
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
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            final TTNativeExpressAd ad = getItem(i);
            int type = getItemViewType(i);

            // Types 1 to 5 only arise for a non-null ad, which meets the non-null parameter of
            // bindExpressAd; type 0 gets a plain text row.
            if(type==1|| type==2 || type==3||type==4||type==5) {
                return bindExpressAd(convertView, viewGroup, ad);
            } else {
                return bindNormalItem(convertView, viewGroup, i);
            }
        }

        public final View bindExpressAd(View convertView, ViewGroup viewGroup, @NonNull TTNativeExpressAd ad) {
            try {
                ExpressViewHolder mExpressAdHolder = null;
                // The ListView recycles rows by view type, so a recycled express row carries an
                // ExpressViewHolder tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, viewGroup, false);
                    mExpressAdHolder = new ExpressViewHolder();
                    mExpressAdHolder.expressContainer = convertView.findViewById(R.id.iv_listitem_express);
                    convertView.setTag(mExpressAdHolder);
                } else {
                    mExpressAdHolder = (ExpressViewHolder) convertView.getTag();
                }
                // The download listener is bound before the ad view is placed, on every bind of
                // the row.
                bindInteraction(convertView, mExpressAdHolder, ad);

                if (mExpressAdHolder.expressContainer != null && ad != null) {
                    View adView = ad.getExpressAdView();
                    if (adView != null) {
                        // The ad view is added only when it has no parent; if it is still attached
                        // elsewhere, this container keeps its old children.
                        if (adView.getParent() == null) {
                            mExpressAdHolder.expressContainer.removeAllViews();
                            mExpressAdHolder.expressContainer.addView(adView);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while binding is printed, and convertView is returned as it stands.
                e.printStackTrace();
            }
            return convertView;
        }

        @SuppressLint("SetTextI18n")
        public final View bindNormalItem(View convertView, ViewGroup viewGroup, int i) {
            TextViewHolder itemHolder = null;
            if (convertView == null) {
                itemHolder = new TextViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_normal, viewGroup, false);
                itemHolder.labelView = convertView.findViewById(R.id.text_idle);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (TextViewHolder) convertView.getTag();
            }
            itemHolder.labelView.setText("ListView item " + i);
            return convertView;
        }

        // 下载类广告需要绑定下载监听
        public final void bindInteraction(final View convertView, final ExpressViewHolder expressAdHolder, TTNativeExpressAd ad) {
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                bindDownloadListener(expressAdHolder, ad);
            }
        }

        public final void bindDownloadListener(ExpressViewHolder holder, TTNativeExpressAd ad) {
            AdDownloadListener midiDownloadListiner = new AdDownloadListener(this,holder);
            ad.setDownloadListener(midiDownloadListiner);
            // The weak-keyed map drops entries once a holder is no longer referenced; binding the
            // same holder again replaces its listener.
            downloadListeners.put(holder, midiDownloadListiner);
        }

        private static class TextViewHolder {
            public TextView labelView;

        }
    }

    public void requestBannerAds() {
        // Banner ads are requested with the string stored under the "sid" preference.
        new BannerAdPresenter(this).requestAds(PrefsKeyValueStore.getString("sid", activity));
    }

    public NativeExpressAD expressAD;
    public NativeExpressADView expressAdView;

    public final void releaseBannerAds() {
        // Destroys each non-null ad but leaves the list itself in place.
        if (expressAds != null) {
            for (TTNativeExpressAd ad : expressAds) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
    }

    public final void showBannerAds(List<TTNativeExpressAd> expressAdList) {
        adLoading = false;
        // A null ad or a missing list or adapter stops the whole loop. Each ad clears the list
        // before adding itself, so after three ads the list holds only the third, though all three
        // get a listener and a render call.
        for (TTNativeExpressAd ad : expressAdList) {
            if (ad == null) {
                break;
            }
            if (expressAds == null || adapter == null) {
                break;
            }
            expressAds.clear();
            expressAds.add(ad);
            adapter.notifyDataSetChanged();
            ad.setExpressInteractionListener(new ExpressAdInteractionAdapter(this));
            try {
                ad.render();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void initNativieExpress()
    {
        // Depends on views bound by initSubview; with any of them missing nothing changes.
        if (activity == null || rootView == null || adLayout==null || txAdLayout==null) {
            return;
        }
        // Shows the feed-ad container and hides the other one, the reverse of showTxAd.
        adLayout.setVisibility(View.VISIBLE);
        txAdLayout.setVisibility(View.GONE);
        adNative = AdSdkManager.getAdManager().createAdNative(AppApplication.getAppContext());
        AdSdkManager.getAdManager().requestPermissionIfNecessary(activity);

        listView= rootView.findViewById(R.id.my_list);
        // Each call replaces the list and adapter, so later showBannerAds calls fill the new list.
        expressAds=new ArrayList<>();
        adapter=new ExpressAdapter(activity,expressAds);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener4(this));
        loadExpressAd();
    }

    public final void loadExpressAd()
    {
        codeId = AdCodeIdUtils.getSplashCodeId();
        // Requests one ad for the code id, with the express width taken from AdCodeIdUtils and a
        // height of 0.
        AdSlot adSlotNative = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(720, 360)
                .setExpressViewAcceptedSize(AdCodeIdUtils.mExpressViewAcceptedWidth, 0)
                .setAdCount(1) //请求1条广告
                .build();
        // Cached ads are shown at once, and a fresh load is still issued afterwards.
        if(AdCodeIdUtils.hasCachedExpressAds()){
            showBannerAds(AdCodeIdUtils.bannerExpressAds);
        }

        adNative.loadNativeExpressAd(adSlotNative, new FeedAdListener3(this));

    }

    public final ADSize getAdSize() {
        // 返回期望获取的广告模板大小：宽度铺满，高度自适应
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }

    public NativeExpressMediaListener mediaListener = new TxNativeVideoListener(this);

    /**
     * Returns null when the view has no bound data; otherwise a title, description and
     * pattern-type summary, with player details added for pattern type 2.
     */
    public final String describePlayerOf(NativeExpressADView view) {
        AdData adData = view.getBoundData();
        if (adData != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("title:");
            builder.append(adData.getTitle());
            builder.append(",");
            builder.append("desc:");
            builder.append(adData.getDesc());
            builder.append(",");
            builder.append("patternType:");
            builder.append(adData.getAdPatternType());
            if (adData.getAdPatternType() == 2) {
                builder.append(", video info: ");
                builder.append(describeVideoPlayer(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return builder.toString();
        }
        return null;
    }

    public final String describeVideoPlayer(AdData.VideoPlayer player) {
        if (player != null) {
            int state = player.getVideoState();
            int duration = player.getDuration();
            int position = player.getCurrentPosition();
            // e.g. state 1, duration 15000 and position 300 give
            // "{state:1,duration:15000,position:300}".
            return "{state:" + state + ",duration:" + duration + ",position:" + position + "}";
        }
        return null;
    }

    public void showTxAd() {
        if (activity == null || adLayout==null || txAdLayout==null) {
            return;
        }
        // Hides the feed-ad container and shows the other, then loads one ad muted with at most 20
        // seconds of video.
        adLayout.setVisibility(View.GONE);
        txAdLayout.setVisibility(View.VISIBLE);
        expressAD = new NativeExpressAD(activity, getAdSize(), AdCodeIdUtils.getTxAppId(), AdCodeIdUtils.getTxNativePosId(), new TxNativeAdListener(this));
        if (expressAD == null) {
            return;
        }
        // 视频广告静音自动播放
        expressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());

        // 视频广告最长播放时长，单位为秒
        expressAD.setMaxVideoDuration(20);
        expressAD.loadAD(1);
    }

    public void onLog(int logLevel, String event) {
        LogUtils.logDebug(logTag, event);
    }

    @Override
    public void onBannerLoaded(List<BannerAdInfo> bannerAdInfoList) {
        // A null or empty list hides the banner; otherwise only the first entry is shown, with a
        // click listener built on this view.
        if (bannerAdInfoList == null || bannerAdInfoList.isEmpty()) {
            bannerAdView.setVisibility(View.GONE);
        } else {
            this.bannerAdInfo = bannerAdInfoList.get(0);
            bannerAdView.setVisibility(View.VISIBLE);
            bannerAdView.setBannerAdInfo(bannerAdInfo);

            bannerAdView.setOnClickListener(new TaskAdClickListener(this));
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Any banner error is logged and hides the banner.
        LogUtils.logError(logTag, "errCode = " + errCode + " errMsg = " + errMsg);
        bannerAdView.setVisibility(View.GONE);
    }

    /** Accessors for the listeners and tasks of this view. */
    public static Activity getActivity(GuessIdiomView v) {
        return v.activity;
    }

    public static ExpressAdapter getAdapter(GuessIdiomView v) {
        return v.adapter;
    }

    public static GuessIdiomAnswerListener getAnswerCallback(GuessIdiomView v) {
        return v.answerCallback;
    }

    public static BannerAdInfo getBannerAdInfo(GuessIdiomView v) {
        return v.bannerAdInfo;
    }

    public static NativeExpressADView getExpressAdView(GuessIdiomView v) {
        return v.expressAdView;
    }

    public static void setExpressAdView(GuessIdiomView v, NativeExpressADView adView) {
        v.expressAdView = adView;
    }

    public static String getLogTag(GuessIdiomView v) {
        return v.logTag;
    }

    public static NativeExpressMediaListener getMediaListener(GuessIdiomView v) {
        return v.mediaListener;
    }

    public static FrameLayout getTxAdLayout(GuessIdiomView v) {
        return v.txAdLayout;
    }

    public static boolean isAdLoading(GuessIdiomView v) {
        return v.adLoading;
    }

    public static void setAdLoading(GuessIdiomView v, boolean value) {
        v.adLoading = value;
    }

    public static boolean isDrawPending(GuessIdiomView v) {
        return v.drawPending;
    }

    public static void setDrawPending(GuessIdiomView v, boolean value) {
        v.drawPending = value;
    }

    public static boolean isVideoPending(GuessIdiomView v) {
        return v.videoPending;
    }

    public static void setVideoPending(GuessIdiomView v, boolean value) {
        v.videoPending = value;
    }

    public static boolean isNativeAdLoaded(GuessIdiomView v) {
        return v.adReady;
    }

    public static void setNativeAdLoaded(GuessIdiomView v, boolean value) {
        v.adReady = value;
    }

    public static boolean isExpressAdLoaded(GuessIdiomView v) {
        return v.adShown;
    }

    public static void setExpressAdLoaded(GuessIdiomView v, boolean value) {
        v.adShown = value;
    }

    public static void reloadAdapter(GuessIdiomView v) {
        v.initNativieExpress();
    }

    public static void showAds(GuessIdiomView v, List<TTNativeExpressAd> ads) {
        v.showBannerAds(ads);
    }

    public static void reportEventOf(GuessIdiomView v, String apiName, String actionType, String appId, String slotId) {
        v.reportEvent(apiName, actionType, appId, slotId);
    }

    public static String describeAdOf(GuessIdiomView v, NativeExpressADView adView) {
        return v.describePlayerOf(adView);
    }

    public static String describePlayerOf(GuessIdiomView v, AdData.VideoPlayer player) {
        return v.describeVideoPlayer(player);
    }
}
