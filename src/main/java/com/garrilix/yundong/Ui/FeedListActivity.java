/*
 * Shows a ListView of feed ads loaded through the TTAdNative SDK. onCreate creates the ad loader
 * and calls initViews. initViews gives FeedAdapter an empty list that it shares with the activity,
 * then asks for one feed ad. FeedAdLoadListener2 receives the result and can reach the shared list
 * and the adapter through the static getters. FeedAdapter turns each ad's image mode into a view
 * type and builds or reuses a row whose holder matches that type. bindAdView then fills the common
 * fields, registers the row with the SDK for clicks and sets up the action button by interaction
 * type.
 */
package com.garrilix.yundong.Ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.AdSdkManager;
import unnamed.FeedAdLoadListener2;
import unnamed.VideoAdListenerAdapter;
import unnamed.ToastUtils;
import unnamed.FeedAdInteractionListener2;
import unnamed.DownloadStatusListener3;

public class FeedListActivity extends BaseActivity {
    public ListView listView;
    public FeedAdapter adapter;
    public TTAdNative mTTAdNative;
    /**
     * The same list object is handed to the adapter, so ads added here reach the list once the
     * adapter is told its data changed.
     */
    public List<TTFeedAd> mData;

    public static List getData(FeedListActivity activity) {
        return activity.mData;
    }

    public static FeedAdapter getAdapter(FeedListActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_listview);
        mTTAdNative = AdSdkManager.getAdManager().createAdNative(getApplicationContext());
        AdSdkManager.getAdManager().requestPermissionIfNecessary(this);
        initViews();
    }

    public final void initViews() {
        listView = findViewById(R.id.my_list);
        // The list must exist before the adapter is built, because the adapter keeps this exact
        // reference instead of copying it.
        mData = new ArrayList<>();
        adapter = new FeedAdapter(this, mData);
        listView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so a result that arrives can be shown
        // through it.
        loadFeedAd();
    }

    public final void loadFeedAd() {
        // The slot asks for one ad, with images sized 640x320 and deep-link support; the result
        // arrives asynchronously at FeedAdLoadListener2.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("924322083")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        mTTAdNative.loadFeedAd(adSlot, new FeedAdLoadListener2(FeedListActivity.this));
    }

    public static class FeedAdapter extends BaseAdapter {

        /**
         * In this screen this is the FeedListActivity passed to the constructor; it is used for
         * inflation and Glide, and bindAdView checks it for download support.
         */
        public Context context;
        public List<TTFeedAd> ads;
        /**
         * Maps each row holder to the download listener last bound for it. Weak keys let an entry
         * go once its holder is no longer referenced, and binding again on a recycled holder
         * replaces the older entry.
         */
        public Map<AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

        public FeedAdapter(Context context, List<TTFeedAd> ads) {
            this.context = context;
            this.ads = ads;
        }

        public static Context getContext(FeedAdapter adapter) {
            return adapter.context;
        }

        public static Map getDownloadListeners(FeedAdapter adapter) {
            return adapter.downloadListeners;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        /**
         * Returns the stored ad directly; it is null only if a null element was put in the list.
         */
        @Override
        public TTFeedAd getItem(int position) {
            return ads.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Image modes map to view types as follows: small 2, large 3, group 1, video 4, vertical
         * 5. A null ad or any other mode gives 0, and an unknown mode also shows a toast. ListView
         * calls this method as well as getView, so one unknown ad can show the toast repeatedly.
         */
        @Override
        public int getItemViewType(int position) {
            TTFeedAd ad = getItem(position);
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
            } else {
                ToastUtils.show("图片展示样式错误");
                return 0;
            }
        }

        @Override
        public int getViewTypeCount() {
            // ListView expects every type to lie in 0 to count minus 1, so 6 covers the types 0
            // through 5 returned above.
            return 6;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TTFeedAd ad = getItem(position);
            int type = getItemViewType(position);
            // ListView only passes back a recycled view built for the same type, so each helper
            // can cast the tag to its own holder class.
            switch (type) {
                case 2:
                    return getSmallPicView(convertView, parent, ad);
                case 3:
                    return getLargePicView(convertView, parent, ad);
                case 1:
                    return getGroupPicView(convertView, parent, ad);
                case 4:
                    return getLargeVideoView(convertView, parent, ad);
                case 5:
                    return getVerticalPicView(convertView, parent, ad);
                default: {
                    // Type 0 rows get the position instead of the ad and show only a placeholder
                    // text.
                    return getNormalView(convertView, parent, position);
                }
            }
        }

        /**
         * Uses the holder pattern: views are inflated and looked up only when there is no recycled
         * view, and the holder is stored as the tag; otherwise the tag is reused. The small, large
         * and group helpers follow the same steps.
         */
        public final View getVerticalPicView(View convertView, ViewGroup parent, @NonNull TTFeedAd ad) {
            VerticalPicViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_vertical_pic, parent, false);
                viewHolder = new VerticalPicViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_title);
                viewHolder.sourceView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_source);
                viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_desc);
                viewHolder.verticalImageView = (ImageView) convertView.findViewById(R.id.iv_listitem_image);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_listitem_icon);
                viewHolder.dislikeView = (ImageView) convertView.findViewById(R.id.iv_listitem_dislike);
                viewHolder.creativeButton = (Button) convertView.findViewById(R.id.btn_listitem_creative);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VerticalPicViewHolder) convertView.getTag();
            }
            bindAdView(convertView, viewHolder, ad);
            // Only the first image is used; if the list is missing or empty, or the image is
            // invalid, the image view keeps whatever it held before.
            if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                TTImage image = ad.getImageList().get(0);
                if (image != null && image.isValid()) {
                    Glide.with(context).load(image.getImageUrl()).into(viewHolder.verticalImageView);
                }
            }
            return convertView;
        }

        public final View getLargeVideoView(View convertView, ViewGroup parent, @NonNull TTFeedAd ad) {
            // The whole build runs inside try; any exception is printed, and convertView is
            // returned as it was at that point, either recycled or newly inflated.
            try {
                LargeVideoViewHolder viewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_video, parent, false);
                    viewHolder = new LargeVideoViewHolder();
                    viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_title);
                    viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_desc);
                    viewHolder.sourceView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_source);
                    // The video container is a FrameLayout that receives the SDK's ad view instead
                    // of a loaded image.
                    viewHolder.videoContainer = (FrameLayout) convertView.findViewById(R.id.iv_listitem_video);
                    viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_listitem_icon);
                    viewHolder.dislikeView = (ImageView) convertView.findViewById(R.id.iv_listitem_dislike);
                    viewHolder.creativeButton = (Button) convertView.findViewById(R.id.btn_listitem_creative);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (LargeVideoViewHolder) convertView.getTag();
                }
                // A new video listener is set on every bind, before the row is registered for
                // interaction.
                ad.setVideoAdListener(new VideoAdListenerAdapter(this));
                bindAdView(convertView, viewHolder, ad);
                if (viewHolder.videoContainer != null) {
                    View adView = ad.getAdView();
                    // A view can have only one parent, so it is added only if it is not attached
                    // anywhere. The container is cleared first so a recycled row does not keep the
                    // previous ad's video.
                    if (adView != null && adView.getParent() == null) {
                        viewHolder.videoContainer.removeAllViews();
                        viewHolder.videoContainer.addView(adView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;

        }

        public final View getLargePicView(View convertView, ViewGroup parent, @NonNull TTFeedAd ad) {
            LargePicViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_pic, parent, false);
                viewHolder = new LargePicViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_title);
                viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_desc);
                viewHolder.sourceView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_source);
                viewHolder.largeImageView = (ImageView) convertView.findViewById(R.id.iv_listitem_image);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_listitem_icon);
                viewHolder.dislikeView = (ImageView) convertView.findViewById(R.id.iv_listitem_dislike);
                viewHolder.creativeButton = (Button) convertView.findViewById(R.id.btn_listitem_creative);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (LargePicViewHolder) convertView.getTag();
            }
            bindAdView(convertView, viewHolder, ad);
            if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                TTImage image = ad.getImageList().get(0);
                if (image != null && image.isValid()) {
                    // Glide loads the first valid image into the large image view of this row.
                    Glide.with(context).load(image.getImageUrl()).into(viewHolder.largeImageView);
                }
            }
            return convertView;
        }

        @SuppressLint("SetTextI18n")
        public final View getNormalView(View convertView, ViewGroup parent, int position) {
            NormalViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new NormalViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_normal, parent, false);
                viewHolder.textView = convertView.findViewById(R.id.text_idle);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (NormalViewHolder) convertView.getTag();
            }
            // For example, position 3 shows "ListView item 3".
            viewHolder.textView.setText("ListView item " + position);
            return convertView;
        }

        public final View getGroupPicView(View convertView, ViewGroup parent, @NonNull TTFeedAd ad) {
            GroupPicViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_group_pic, parent, false);
                viewHolder = new GroupPicViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_title);
                viewHolder.sourceView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_source);
                viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_desc);
                viewHolder.groupImage1 = (ImageView) convertView.findViewById(R.id.iv_listitem_image1);
                viewHolder.groupImage2 = (ImageView) convertView.findViewById(R.id.iv_listitem_image2);
                viewHolder.groupImage3 = (ImageView) convertView.findViewById(R.id.iv_listitem_image3);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_listitem_icon);
                viewHolder.dislikeView = (ImageView) convertView.findViewById(R.id.iv_listitem_dislike);
                viewHolder.creativeButton = (Button) convertView.findViewById(R.id.btn_listitem_creative);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupPicViewHolder) convertView.getTag();
            }
            bindAdView(convertView, viewHolder, ad);
            // At least three images are needed; with fewer, none of the three image views is
            // loaded. Each of the first three is then loaded on its own if it is valid.
            if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
                TTImage imageOne = ad.getImageList().get(0);
                TTImage imageTwo = ad.getImageList().get(1);
                TTImage imageThree = ad.getImageList().get(2);
                if (imageOne != null && imageOne.isValid()) {
                    Glide.with(context).load(imageOne.getImageUrl()).into(viewHolder.groupImage1);
                }
                if (imageTwo != null && imageTwo.isValid()) {
                    Glide.with(context).load(imageTwo.getImageUrl()).into(viewHolder.groupImage2);
                }
                if (imageThree != null && imageThree.isValid()) {
                    Glide.with(context).load(imageThree.getImageUrl()).into(viewHolder.groupImage3);
                }
            }
            return convertView;
        }

        public final View getSmallPicView(View convertView, ViewGroup parent, @NonNull TTFeedAd ad) {
            SmallPicViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_small_pic, parent, false);
                viewHolder = new SmallPicViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_title);
                viewHolder.sourceView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_source);
                viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_listitem_ad_desc);
                viewHolder.smallImageView = (ImageView) convertView.findViewById(R.id.iv_listitem_image);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_listitem_icon);
                viewHolder.dislikeView = (ImageView) convertView.findViewById(R.id.iv_listitem_dislike);
                viewHolder.creativeButton = (Button) convertView.findViewById(R.id.btn_listitem_creative);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (SmallPicViewHolder) convertView.getTag();
            }
            bindAdView(convertView, viewHolder, ad);
            if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                TTImage image = ad.getImageList().get(0);
                if (image != null && image.isValid()) {
                    // Only the first valid image is loaded, into the small image view.
                    Glide.with(context).load(image.getImageUrl()).into(viewHolder.smallImageView);
                }
            }
            return convertView;
        }

        public final void bindAdView(View convertView, AdViewHolder viewHolder, TTFeedAd ad) {
            // The whole row is registered as the click area and the action button as the creative
            // area. The cast below requires each row layout's root to be a ViewGroup.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(convertView);
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(viewHolder.creativeButton);

            ad.registerViewForInteraction((ViewGroup) convertView, clickViews, creativeViews, new FeedAdInteractionListener2(this));
            viewHolder.titleView.setText(ad.getTitle());
            viewHolder.descView.setText(ad.getDescription());
            // Falls back to the fixed source label when the ad has no source.
            viewHolder.sourceView.setText(ad.getSource() != null ? ad.getSource() : "广告来源");
            TTImage adImage = ad.getIcon();
            if (adImage != null && adImage.isValid()) {
                Glide.with(context).load(adImage.getImageUrl()).into(viewHolder.iconView);
            }
            Button creativeBtn = viewHolder.creativeButton;
            int interactionType = ad.getInteractionType();
            // Sets the action button by interaction type. Download also passes the activity and
            // binds a download listener; dial, landing page and browser only set the label; any
            // other type hides the button and shows a toast.
            switch (interactionType) {
                case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                    // The SDK gets the activity for download handling only when the adapter's
                    // context is an Activity, which holds in this screen.
                    if (context instanceof Activity) {
                        ad.setActivityForDownloadApp((Activity) context);
                    }
                    creativeBtn.setVisibility(View.VISIBLE);
                    creativeBtn.setText("下载");
                    bindDownloadListener(creativeBtn, viewHolder, ad);
                    prepareDownload(viewHolder, ad);
                    break;
                case TTAdConstant.INTERACTION_TYPE_DIAL:
                    creativeBtn.setVisibility(View.VISIBLE);
                    creativeBtn.setText("立即拨打");
                    break;
                case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                case TTAdConstant.INTERACTION_TYPE_BROWSER:
                    creativeBtn.setVisibility(View.VISIBLE);
                    creativeBtn.setText("查看详情");
                    break;
                default:
                    creativeBtn.setVisibility(View.GONE);
                    ToastUtils.show("交互类型异常");
            }
        }

        public final void prepareDownload(AdViewHolder holder, TTFeedAd ad) {
            ad.getDownloadStatusController();
        }

        /**
         * A new listener is built on every bind, registered on the ad and recorded under the
         * holder, replacing any listener recorded earlier for that holder.
         */
        public final void bindDownloadListener(Button creativeButton, AdViewHolder viewHolder, TTFeedAd ad) {
            TTAppDownloadListener downloadListener = new DownloadStatusListener3(this, creativeButton, viewHolder);
            ad.setDownloadListener(downloadListener); // 注册下载监听器
            downloadListeners.put(viewHolder, downloadListener);
        }


        /**
         * Fields shared by every ad row and read by bindAdView; the subclasses add the image views
         * or video container of each layout.
         */
        public static class AdViewHolder {
            public TextView titleView;
            public TextView descView;
            public TextView sourceView;
            public ImageView iconView;
            public ImageView dislikeView;
            public Button creativeButton;

        }

        /**
         * Placeholder rows carry no ad, so this holder does not extend AdViewHolder and never goes
         * through bindAdView.
         */
        private static class NormalViewHolder {
            TextView textView;
        }

        private static class LargeVideoViewHolder extends AdViewHolder {
            FrameLayout videoContainer;
        }

        private static class LargePicViewHolder extends AdViewHolder {
            ImageView largeImageView;
        }

        private static class GroupPicViewHolder extends AdViewHolder {
            /**
             * Filled in order from the first three entries of the ad's image list.
             */
            ImageView groupImage1;
            ImageView groupImage2;
            ImageView groupImage3;
        }

        private static class SmallPicViewHolder extends AdViewHolder {
            ImageView smallImageView;
        }

        private static class VerticalPicViewHolder extends AdViewHolder {
            ImageView verticalImageView;
        }

    }
}
