/*
 * Shows one feed ad in a home-screen list row, loading it from one of two ad SDKs and falling back
 * to the other when a load fails. Each bind calls ViewHolder.initAdView, which resets the fallback
 * flags and picks a starting path from AdVariantPicker. The TX path builds a NativeExpressAD and
 * places its first view in mTXAdLayout, while the TT path fills a ListView through MyAdapter with
 * TTNativeExpressAd items. A load error on one path starts the other, and the isLoadTx/isLoadTT
 * flags limit that to one try per direction per bind. The holder's fields are shared by both paths
 * and by the SDK callbacks that update them.
 */
package com.garrilix.yundong.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Bean.HomeMeAdTask;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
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

import unnamed.ToastUtils;
import unnamed.CustomDislikeDialog;
import unnamed.AdCodeIdUtils;
import unnamed.AdVariantPicker;
import unnamed.AdSdkManager;
import unnamed.LogUtils;
import me.drakeet.multitype.ItemViewBinder;

/**
 * ItemViewBinder for HomeMeAdTask items; the item's contents are never read, and every bind simply
 * restarts the ad load in the holder.
 */
public class HomeMeAdViewBinder extends ItemViewBinder<HomeMeAdTask, HomeMeAdViewBinder.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeMeAdTask item) {
        // The item is ignored, so each bind, including a rebind of a recycled holder, sends a new
        // ad request.
        holder.initAdView();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView attaches it itself; the layout must
        // contain ad_layout, tx_ad_lay and my_list, which the holder looks up.
        View root = inflater.inflate(R.layout.home_me_ad_layout, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Holds both ad containers and all per-bind ad state; the fields are public and are changed by
     * SDK callbacks, so they reflect whichever path ran last.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Context and views are captured once here; both load methods return without doing
            // anything if one of them is null.
            mContext = itemView.getContext();
            mRootView = itemView;
            mTTAdLayout = itemView.findViewById(R.id.ad_layout);
            mTXAdLayout = itemView.findViewById(R.id.tx_ad_lay);
        }

        //穿山甲
        public ListView mListView;
        /**
         * Backing list shared with myAdapter: bindAdListener clears and refills it, and the
         * adapter only picks the change up after notifyDataSetChanged.
         */
        public List<TTNativeExpressAd> mData;
        public MyAdapter myAdapter;
        public TTAdNative mTTAdNative;

        public Context mContext;
        public View mRootView;
        public View mTTAdLayout;
        //腾讯广告
        public FrameLayout mTXAdLayout;

        /**
         * Fallback guards: isLoadTx stops the TT onError callback from starting the TX load more
         * than once, and isLoadTT stops the TX onNoAD callback from starting the TT load more than
         * once; initAdView clears both on every bind.
         */
        public boolean isLoadTx = false;
        public boolean isLoadTT = false;

        public int mShowFeedAdType;

        /**
         * Code id of the most recent TT request; loadListAd overwrites it on every call.
         */
        public String mCodeId;

        public String TAG="HomeMeAdViewBinder";

        /**
         * Entry point for each bind. The flags are cleared first so a recycled holder gets fresh
         * fallback chances. Example: the picker returns 162, so loadTXFeedAd runs; on no ad,
         * onNoAD sets isLoadTT and calls initAdListView; if that TT request errors, onError sets
         * isLoadTx and calls loadTXFeedAd again; if that fails too, both guards are set and
         * nothing further is started.
         */
        private void initAdView(){
            isLoadTx = false;
            isLoadTT = false;

            mShowFeedAdType =  AdVariantPicker.pickVariant();
            // Only the value 162 starts on the TX path; every other value tries the TT list path
            // first.
            if(mShowFeedAdType == 162){
                loadTXFeedAd();
            }else{
                initAdListView();
            }
        }

        /**
         * Sets up the TT path: hides the TX container, creates a fresh TTAdNative, a new empty
         * mData and a new MyAdapter on the ListView, then requests the ad.
         */
        private void initAdListView(){
            // Returns without loading when the context or a view is missing, so neither
            // container's visibility changes.
            if(mContext == null||mRootView==null){
                return;
            }
            if(mTTAdLayout == null ||mTXAdLayout ==null){
                return;
            }
            mTXAdLayout.setVisibility(View.GONE);
            mTTAdLayout.setVisibility(View.VISIBLE);

            // The native loader is created from the application context, while the permission
            // request uses the item's own context.
            mTTAdNative = AdSdkManager.getAdManager().createAdNative(AppApplication.getAppContext());
            AdSdkManager.getAdManager().requestPermissionIfNecessary(mContext);

            mListView = mRootView.findViewById(R.id.my_list);
            mData = new ArrayList<>();
            myAdapter = new MyAdapter(mContext, mData);
            mListView.setAdapter(myAdapter);

            // This listener only logs the tapped position; clicks on the ad itself arrive through
            // each ad's ExpressAdInteractionListener.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    LogUtils.logError(TAG, "onItemClick position " + position);
                }
            });
            // Must run after mData and myAdapter exist, because bindAdListener writes to both and
            // returns early if either is null.
            loadListAd();
        }

        /**
         * Requests one express ad with accepted size 340 by 0, using the splash code id. If
         * AdCodeIdUtils already holds cached express ads, they are bound at once and the fresh
         * result only refreshes that cache; otherwise the fresh ads are bound directly when they
         * arrive.
         */
        private void loadListAd(){
            mCodeId =AdCodeIdUtils.getSplashCodeId();

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(640, 320)
                    .setExpressViewAcceptedSize(340, 0)
                    .setAdCount(1)
                    .build();
            // Cached ads are bound before the network request is sent, so the list can fill at
            // once from an earlier load.
            if(AdCodeIdUtils.hasExpressAdsE()){
                bindAdListener(AdCodeIdUtils.bannerExpressAds);
            }
            //加载信息流广告
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtils.logError(TAG, "code = " + code + " onError = " + message);
                    // Only the first TT error per bind starts the TX fallback.
                    if(!isLoadTx){
                        isLoadTx = true;
                        loadTXFeedAd();
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // An empty or null result neither falls back nor changes the list; the TX path
                    // is started only from onError or a render failure.
                    if (ads == null || ads.isEmpty()) {
                        LogUtils.logError(TAG,"onNativeExpressAdLoad on FeedAdLoaded: ad is null!");
                        return;
                    }
                    // When a cache existed it was already bound above, so the new ads are stored
                    // for a later bind instead of replacing what is on screen.
                    if(!AdCodeIdUtils.hasExpressAdsE()){
                        bindAdListener(ads);
                    }else{
                        AdCodeIdUtils.setBannerExpressAds(ads);
                    }

                }
            });
        }

        /**
         * Puts the ads into mData one at a time, clearing the list before each add, so after the
         * loop it holds only the last ad; each ad also gets an interaction listener and is
         * rendered. Example: with ads [a, b], a is added, its listener set and render called, then
         * mData is cleared and b takes its place. A null ad or a missing list or adapter ends the
         * whole loop, leaving the remaining ads unbound.
         */
        private void bindAdListener(List<TTNativeExpressAd> ads) {
            for (TTNativeExpressAd ad : ads) {
                if(ad == null){
                    return;
                }
                if(mData != null&& myAdapter != null){
                    mData.clear();
                    mData.add(ad);
                    myAdapter.notifyDataSetChanged();
                }else{
                    return;
                }
                // The listener is set before render() is called, so the render outcome for this ad
                // reaches it.
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logError(TAG, "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logError(TAG, "广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.logError(TAG, "msg = " +msg+" code = " +code);
                        // A render failure switches to the TX path directly, without checking or
                        // setting isLoadTx.
                        loadTXFeedAd();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtils.logError(TAG, "渲染成功 width = " + width + " height = " + height);
                        if(myAdapter == null){
                            return;
                        }
                        // Re-runs getView so the rendered express view is attached to its row if
                        // it has no parent yet.
                        myAdapter.notifyDataSetChanged();
                    }
                });
                // Exceptions from render are printed and swallowed, so one failing ad does not end
                // the loop.
                try {
                    ad.render();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        /**
         * Sets up the TX path: shows tx_ad_lay instead of the TT container, builds a
         * NativeExpressAD with full width and automatic height, sets muted video playback with a
         * 20-second maximum duration, and requests a single ad. Results arrive in the listener:
         * the first ad view replaces anything already in the container and is rendered, and a
         * no-ad error falls back to the TT path once.
         */
        public void loadTXFeedAd() {
            if(mContext == null){
                return;
            }
            if(mTTAdLayout == null ||mTXAdLayout ==null){
                return;
            }
            mTTAdLayout.setVisibility(View.GONE);
            mTXAdLayout.setVisibility(View.VISIBLE);
            nativeExpressAD = new NativeExpressAD(mContext, getMyADSize(),
                    AdCodeIdUtils.getCodeIdO(), AdCodeIdUtils.getNativeUnifiedIdT(),
                    new NativeExpressAD.NativeExpressADListener() {
                        // 信息流广告回调方法
                        @Override
                        public void onADLoaded(List<NativeExpressADView> adList) {
                            LogUtils.logWarn(TAG, "TX ADLoaded  list size  = " + adList.size());
                            if(mTXAdLayout == null){
                                return;
                            }
                            // The previous ad view is destroyed before it is replaced, so the
                            // holder keeps at most one live TX ad view.
                            if (nativeExpressADView != null) {
                                nativeExpressADView.destroy();
                            }
                            if(mTXAdLayout.getVisibility() != View.VISIBLE){
                                mTXAdLayout.setVisibility(View.VISIBLE);
                            }
                            // Clearing the container first leaves only the new view in it, even
                            // when a rebind has loaded a second ad.
                            if(mTXAdLayout.getChildCount()>0){
                                mTXAdLayout.removeAllViews();
                            }
                            // Only the first ad is used; loadAD(1) asks for exactly one.
                            nativeExpressADView = adList.get(0);

                            LogUtils.logWarn(TAG,"TX onADLoaded, video info: " + getAdInfo(nativeExpressADView));
                            // 2: video ad pattern
                            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                                // Video events go to the shared mediaListener, which only logs
                                // them.
                                nativeExpressADView.setMediaListener(mediaListener);
                            }
                            mTXAdLayout.addView(nativeExpressADView);
                            // Rendering starts after the view is in the container; the outcome
                            // arrives in onRenderFail or onRenderSuccess, and both only log.
                            nativeExpressADView.render();
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView adView) {
                            LogUtils.logInfo(TAG,"TX onRenderFail");
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView adView) {
                            LogUtils.logInfo(TAG,"TX onRenderSuccess");
                        }

                        @Override
                        public void onADExposure(NativeExpressADView adView) {
                            LogUtils.logInfo(TAG,"TX onADExposure");
                        }

                        @Override
                        public void onADClicked(NativeExpressADView nativeExpressADView) {
                            LogUtils.logInfo(TAG,"TX onADClicked");
                        }

                        @Override
                        public void onADClosed(NativeExpressADView adView) {
                            LogUtils.logInfo(TAG,"TX onADClosed");
                            // Closing the ad empties the container but leaves nativeExpressADView
                            // set, so the next onADLoaded still destroys it.
                            if(null != mTXAdLayout){
                                if(mTXAdLayout.getChildCount()>0){
                                    mTXAdLayout.removeAllViews();
                                }
                            }

                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView adView) {
                            LogUtils.logInfo(TAG,"TX onADLeftApplication");
                        }

                        @Override
                        public void onNoAD(AdError error) {
                            LogUtils.logWarn(TAG,"TX AdError  message = " + error.getErrorMsg() + " code = " + error.getErrorCode());
                            // Only the first no-ad error per bind starts the TT path.
                            if(!isLoadTT){
                                isLoadTT = true;
                                initAdListView();
                            }
                        }

                        @Override
                        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                            LogUtils.logInfo(TAG,"TX onADOpenOverlay");
                        }

                        @Override
                        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                            LogUtils.logInfo(TAG,"TX onADCloseOverlay");
                        }
                    });
            if(nativeExpressAD == null){
                return;
            }
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build());
            // Caps video length at 20 seconds and requests one ad, which matches onADLoaded's use
            // of the first list item.
            nativeExpressAD.setMaxVideoDuration(20);
            nativeExpressAD.loadAD(1);
        }

        /**
         * The loader and the ad view currently shown; onADLoaded reads nativeExpressADView to
         * destroy the previous ad before replacing it.
         */
        public NativeExpressAD nativeExpressAD;
        public NativeExpressADView nativeExpressADView;
        /**
         * Full width, with the height chosen by the SDK.
         */
        private ADSize getMyADSize() {
            return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        }

        /**
         * Media callbacks that only log; several print the player state through getVideoInfo,
         * which gives null when the ad has no VideoPlayer property.
         */
        public NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
            @Override
            public void onVideoInit(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfo(TAG,"TX onVideoInit: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
            }

            @Override
            public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfo(TAG,"TX onVideoLoading");
            }

            @Override
            public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                LogUtils.logInfo(TAG,"TX onVideoReady");
            }

            @Override
            public void onVideoStart(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfo(TAG,"TX onVideoStart: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
            }

            @Override
            public void onVideoPause(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfo(TAG,"TX onVideoPause: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
            }

            @Override
            public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfo(TAG,"TX onVideoComplete: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
            }

            @Override
            public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                LogUtils.logInfo(TAG,"TX onVideoError");
            }

            @Override
            public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfo(TAG,"TX onVideoPageOpen");
            }

            @Override
            public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfo(TAG,"TX onVideoPageClose");
            }

            @Override
            public void onVideoCached(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfo(TAG,"TX onVideoCached");
            }

        };

        /**
         * Builds a one-line log summary such as "title:T,desc:D,patternType:2, video info: {...}";
         * video info is appended only for pattern type 2, and null is returned when the view has
         * no bound data.
         */
        private String getAdInfo(NativeExpressADView nativeExpressADView) {
            AdData adData = nativeExpressADView.getBoundData();
            if (adData != null) {
                StringBuilder infoBuilder = new StringBuilder();
                infoBuilder.append("title:").append(adData.getTitle()).append(",");
                infoBuilder.append("desc:").append(adData.getDesc()).append(",");
                infoBuilder.append("patternType:").append(adData.getAdPatternType());
                if (adData.getAdPatternType() == 2) {
                    infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
                }
                return infoBuilder.toString();
            }
            return null;
        }

        /**
         * Formats player state as {state:S,duration:D,position:P}; for a missing player it returns
         * null, which string concatenation prints as "null".
         */
        private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
            if (videoPlayer != null) {
                return "{" +
                        "state:" + videoPlayer.getVideoState() +
                        ",duration:" + videoPlayer.getDuration() +
                        ",position:" + videoPlayer.getCurrentPosition() +
                        '}';
            }
            return null;
        }

        private void adDestroy() {
            if (mData != null) {
                for (TTNativeExpressAd ad : mData) {
                    if (ad != null) {
                        ad.destroy();
                    }
                }
            }
        }

        /**
         * ListView adapter over the shared mData list. Any of the five known image modes maps to
         * the express-ad row, which hosts the ad's own view; a null item or an unknown mode falls
         * back to a plain text row.
         */
        private static class MyAdapter extends BaseAdapter {

            /**
             * View type ids must stay below getViewTypeCount (6), because ListView indexes its
             * recycling bins by them; 0 through 5 are used.
             */
            public static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
            public static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
            public static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
            public static final int ITEM_VIEW_TYPE_VIDEO = 4;
            public static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;
            public static final int ITEM_VIEW_TYPE_NORMAL = 0;
            public Context mContext;
            public List<TTNativeExpressAd> mData;
            public int mVideoCount = 0;

            /*普通模板类型*/
            private static class NormalViewHolder {
                public TextView idle;
            }

            /*视频模板类型*/
            private static class AdViewHolder {
                public FrameLayout videoView;
            }

            /**
             * Weak keys let the holders be collected; each download listener checks this map, so
             * after a row is reused only the listener bound last to that holder still acts.
             */
            public Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

            public MyAdapter(Context context, List<TTNativeExpressAd> data) {
                this.mContext = context;
                this.mData = data;
            }

            @Override
            public int getCount() {
                // No null check is needed: initAdListView creates the list before the adapter.
                return mData.size();
            }

            @Override
            public int getViewTypeCount() {
                return 6;
            }

            @Override
            public int getItemViewType(int position) {
                // getItem returns null for an out-of-range position, which maps to the plain row.
                TTNativeExpressAd ad = getItem(position);
                if (ad == null) {
                    return ITEM_VIEW_TYPE_NORMAL;
                }
                if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_SMALL_IMG) {
                    return ITEM_VIEW_TYPE_SMALL_PIC_AD;
                } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_LARGE_IMG) {
                    return ITEM_VIEW_TYPE_LARGE_PIC_AD;
                } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_GROUP_IMG) {
                    return ITEM_VIEW_TYPE_GROUP_PIC_AD;
                } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO) {
                    return ITEM_VIEW_TYPE_VIDEO;
                } else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_VERTICAL_IMG)
                {
                    return ITEM_VIEW_TYPE_VERTICAL_IMG;
                }else {
                    LogUtils.logError("CircleLotteryView", "图片展示样式错误");
                    return ITEM_VIEW_TYPE_NORMAL;
                }
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TTNativeExpressAd ad = getItem(position);
                int type = getItemViewType(position);
                View resultView;
                // All five ad image types share the same express-ad row.
                if (type == ITEM_VIEW_TYPE_GROUP_PIC_AD ||
                        type == ITEM_VIEW_TYPE_SMALL_PIC_AD ||
                        type == ITEM_VIEW_TYPE_LARGE_PIC_AD||type == ITEM_VIEW_TYPE_VIDEO||type == ITEM_VIEW_TYPE_VERTICAL_IMG) {
                    resultView = getVideoView(convertView, parent, ad);
                } else {
                    resultView = getNormalView(convertView, parent, position);
                }
                return resultView;
            }

            @SuppressLint("SetTextI18n")
            private View getNormalView(View convertView, ViewGroup parent, final int position) {
                NormalViewHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new NormalViewHolder();

                    convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_normal, parent, false);
                    viewHolder.idle = convertView.findViewById(R.id.text_idle);
                    convertView.setTag(viewHolder);
                } else {
                    // The cast holds because ListView only passes back a convertView of the same
                    // view type.
                    viewHolder = (NormalViewHolder) convertView.getTag();
                }
                // The text shows the position, e.g. "ListView item 0".
                viewHolder.idle.setText("ListView item " + position);
                return convertView;
            }

            /**
             * Reuses or inflates the express row, hooks up a download listener when needed, then
             * moves the ad's express view into the row's FrameLayout. Exceptions are printed and
             * swallowed, and the convertView is returned either way.
             */
            private View getVideoView(View convertView, ViewGroup parent, final @NonNull TTNativeExpressAd ad) {
                try {
                    AdViewHolder viewHolder;
                    if(convertView == null){
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_native_express, parent, false);
                        viewHolder = new AdViewHolder();
                        viewHolder.videoView = convertView.findViewById(R.id.iv_listitem_express);
                        convertView.setTag(viewHolder);
                    }else {
                        viewHolder = (AdViewHolder) convertView.getTag();
                    }

                    bindData(convertView, viewHolder, ad);

                    if(viewHolder.videoView != null && ad != null){
                        View view = ad.getExpressAdView();
                        // only attach the ad view when it has no parent yet
                        if (view != null && view.getParent() == null) {
                            // Old children are removed only when attaching: a view that already
                            // has a parent is left where it is, because Android rejects adding a
                            // view that already has a parent.
                            viewHolder.videoView.removeAllViews();
                            viewHolder.videoView.addView(view);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return convertView;
            }

            /**
             * Only ads of the download interaction type get a download listener.
             */
            private void bindData(View convertView, AdViewHolder viewHolder, TTNativeExpressAd ad) {
                // 4: download interaction type
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    bindDownloadListener(viewHolder, ad);
                }
            }

            /**
             * Creates a listener that logs download progress, registers it on the ad passed as
             * ttAppDownloadListener, and records it as the current listener for this holder. When
             * the row is rebound, the map entry is replaced, so the older listener's isValid()
             * returns false and its callbacks are ignored.
             */
            private void bindDownloadListener(AdViewHolder adViewHolder, TTNativeExpressAd ttAppDownloadListener) {
                TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

                    // Makes the active-download message appear once per listener instead of on
                    // every progress callback.
                    public boolean mHasShowDownloadActive = false;

                    private boolean isValid() {
                        // Compares by identity: valid only while this exact listener is the one
                        // stored for the holder.
                        return mTTAppDownloadListenerMap.get(adViewHolder) == this;
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!isValid()) {
                            return;
                        }
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            LogUtils.logError("CircleLotteryView", appName + " 下载中，点击暂停");
                        }
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!isValid()) {
                            return;
                        }
                        LogUtils.logError("CircleLotteryView", appName + " 下载暂停");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!isValid()) {
                            return;
                        }
                        LogUtils.logError("CircleLotteryView", appName + " 下载失败，重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (!isValid()) {
                            return;
                        }
                        LogUtils.logError("CircleLotteryView", appName + " 下载成功，点击安装");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (!isValid()) {
                            return;
                        }
                        LogUtils.logError("CircleLotteryView", appName + " 安装完成，点击打开");
                    }

                    @Override
                    public void onIdle() {
                        if (!isValid()) {
                            return;
                        }
                        LogUtils.logError("CircleLotteryView", "点击广告开始下载");
                    }
                };
                // The map entry is written after registration; until then isValid() is false, so
                // any callback fired during setDownloadListener itself is dropped.
                ttAppDownloadListener.setDownloadListener(downloadListener);
                mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);
            }

            private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
                if (customStyle) {
                    //使用自定义样式
                    List<FilterWord> words = ad.getFilterWords();
                    if (words == null || words.isEmpty()) {
                        return;
                    }
                    final CustomDislikeDialog dislikeDialog = new CustomDislikeDialog(mContext, words);
                    dislikeDialog.setCallback(new CustomDislikeDialog.ItemClickCallback() {
                        @Override
                        public void onItemClick(FilterWord filterWord) {
                            ToastUtils.show("点击 " + filterWord.getName());
                            //用户选择不喜欢原因后，移除广告展示
                            mData.remove(ad);
                            MyAdapter.this.notifyDataSetChanged();
                        }
                    });
                    ad.setDislikeDialog(dislikeDialog);
                    return;
                }
                //使用默认模板中默认dislike弹窗
                ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        ToastUtils.show("点击 " + value);
                        //用户选择不喜欢原因后，移除广告展示
                        mData.remove(ad);
                        MyAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("点击取消 ");
                    }
                });
            }

            @Override
            public TTNativeExpressAd getItem(int position) {
                // Out-of-range positions return null instead of throwing.
                if (position >= 0 && position < mData.size()) {
                    return mData.get(position);
                }
                return null;
            }

            @Override
            public long getItemId(int position) {
                // Ids are the positions, so they shift whenever mData changes.
                return position;
            }
        }
    }
}
