/*
 * Central lookup for ad slot ids and cached ad objects, all held in static state shared across the
 * app. Some getters return one of two fixed ids depending on whether Prefs marks the user as old.
 * Others read ids that saveAdConfigIds stored and fall back to built-in defaults when nothing is
 * stored. The banner getters pick from AdIdBean pools filled by loadAdIdLists or
 * loadPersonalAdIdLists and raise the picked bean's showTimes. The set...Ads methods keep the last
 * non-empty batch of loaded ads for the has...Ads checks, and with debug mode and testMode both on
 * several getters return fixed test ids instead.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Bean.AdIdBean;
import com.garrilix.yundong.Utils.AppApplication;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告codeID配置
 */
public class AdCodeIdUtils {

    public static String logTag = "AdCodeIdUtils";

    /**
     * Works only together with AppApplication.isDebugMode(): the getters below return their fixed
     * test ids only when both are true. It starts as false.
     */
    public static boolean testMode;

    public static int maxAdCount = 340;

    //消息流广告
    public static List<TTNativeExpressAd> feedExpressAds = new ArrayList<>();

    //BannerAd
    public static List<TTNativeExpressAd> bannerExpressAds = new ArrayList<>();

    //RewardAd
    public static List<TTNativeExpressAd> rewardExpressAds = new ArrayList<>();

    //nativeAD
    public static List<NativeUnifiedADData> nativeAds = new ArrayList<>();

    //闪屏广告ID
    public static List<AdIdBean> splashAdIds = new ArrayList<>();

    //插屏广告ID
    public static List<AdIdBean> interstitialAdIds = new ArrayList<>();

    //激励广告ID
    public static List<AdIdBean> rewardAdIds = new ArrayList<>();

    //全屏广告ID
    public static List<AdIdBean> fullScreenAdIds = new ArrayList<>();

    public static List<AdIdBean> cpAdIds = new ArrayList<>();

    //提现页广告ID
    public static List<AdIdBean> withdrawAdIds = new ArrayList<>();

    public static List<AdIdBean> cpFeedAdIds = new ArrayList<>();

    /**
     * ttPersonalBannerIds and ttWithdrawBannerIds are the pools that getTtPersonalBannerCodeId and
     * getTtWithdrawBannerCodeIdAlt pick from, and loadAdIdLists refills both.
     */
    public static List<AdIdBean> ttPersonalBannerIds = new ArrayList<>();

    public static List<AdIdBean> ttWithdrawBannerIds = new ArrayList<>();

    public static List<AdIdBean> personalFeedAdIds = new ArrayList<>();

    //nativeAd广告ID
    public static List<AdIdBean> nativeAdIds = new ArrayList<>();

    public static List<AdIdBean> personalFullScreenAdIds = new ArrayList<>();

    /**
     * Pool for getPersonalBannerCodeIdByList, refilled by loadPersonalAdIdLists.
     */
    public static List<AdIdBean> personalBannerIds = new ArrayList<>();

    public static List<AdIdBean> personalRewardAdIds = new ArrayList<>();

    public static List<AdIdBean> personalNativeAdIds = new ArrayList<>();

    public static List<AdIdBean> personalSplashAdIds = new ArrayList<>();

    public static String partnerAppId = "YOUR_PARTNER_APP_ID";

    public static String partnerAppKey = "YOUR_PARTNER_APP_KEY";

    public static String partnerAppSecret = "YOUR_PARTNER_APP_SECRET";

    public static int partnerCode = 356461;

    /** The Tuia float ad: its slot id and the user id sent with it (placeholders, as the ids above). */
    public static int appVersionCode = 0;
    public static String shortAppId = "";

    public static String getAppId() {
        return "YOUR_APP_ID";
    }

    public static String getSdkAppId() {
        return "YOUR_SDK_APP_ID";
    }

    /**
     * The one app id behind getTxAppId, getGdtAppId and getCodeIdO.
     */
    public static String getNativeUnifiedAppId() {
        return "YOUR_NATIVE_APP_ID";
    }

    /**
     * This is the first of five fixed position ids, and the letter-named and vendor-named getters
     * further down map onto them. P and getTxPosId use the first, Q and getTxNativePosId the
     * second, getGdtSplashPosId and getGdtNativeExpressPosId the third, S and getGdtRewardVideoId
     * the fourth, and T the fifth.
     */
    public static String getFirstNativeUnifiedId() {
        return "3071325404740851";
    }

    public static String getSecondNativeUnifiedId() {
        return "4051328444251027";
    }

    public static String getThirdNativeUnifiedId() {
        return "3011029484340859";
    }

    public static String getFourthNativeUnifiedId() {
        return "5071722494240736";
    }

    public static String getFifthNativeUnifiedId() {
        return "2031423474740624";
    }

    /** GDT unified interstitial (full-screen) position: the second id, between P (first) and S (fourth). */
    public static String getNativeUnifiedIdQ() {
        return getSecondNativeUnifiedId();
    }

    /** GDT splash position of the lock screen. */
    public static String getGdtSplashPosId() {
        return getThirdNativeUnifiedId();
    }

    //闪屏入口广告ID
    public static String getSplashCodeId() {
        // The splash, feed, interstitial, reward, native and full-screen getters here each
        // delegate to the matching ...ByUser method. Their result therefore switches between two
        // fixed ids whenever the KEY_IS_OLD_USER flag in Prefs changes.
        return getSplashCodeIdByUser();
    }

    //信息流广告ID
    public static String getFeedCodeId() {
        return getFeedCodeIdByUser();
    }

    //插屏广告ID
    public static String getInterstitialCodeId() {
        return getInterstitialCodeIdByUser();
    }

    //激励广告ID
    public static String getRewardCodeId() {
        return getRewardCodeIdByUser();
    }

    //nativeAd广告ID
    public static String getNativeCodeId() {
        return getNativeCodeIdByUser();
    }

    //全屏视频广告ID
    public static String getFullScreenCodeId() {
        return getFullScreenCodeIdByUser();
    }

    // fixed test id in debug mode, otherwise picked from the list
    public static String getPersonalBannerCodeId() {
        // With either flag off, the id comes from the ttPersonalBannerIds pick instead, which also
        // raises a show count there.
        if (AppApplication.isDebugMode() && testMode) {
            return "945136496";
        }
        return getTtPersonalBannerCodeId();
    }

    /**
     * A null or empty pool returns the built-in id at once. The same check keeps Collections.min
     * from throwing NoSuchElementException on an empty list.
     */
    public static String getTtPersonalBannerCodeId() {
        String codeId = "945114452";
        if (ttPersonalBannerIds == null || ttPersonalBannerIds.isEmpty()) {
            LogUtils.logError(logTag, "TTPersonalBanner TTPersonalBannerList is null codeId = " + codeId);
            return codeId;
        }

        // Collections.min ranks the beans by AdIdBean's own compareTo, so that ordering alone
        // decides which id is served.
        AdIdBean minAdIdBean = Collections.min(ttPersonalBannerIds);

        if (minAdIdBean != null) {
            codeId = minAdIdBean.getAdId();
            // The chosen bean's showTimes grows by one on every call, even when its id turns out
            // empty below. Reloading the pool replaces the beans and so their counts.
            minAdIdBean.setShowTimes(minAdIdBean.getShowTimes() + 1);
            LogUtils.logError(logTag, "TTPersonalBannerCodeId AdIdBean = " + minAdIdBean.toString());
        } else {
            LogUtils.logError(logTag, "TTPersonalBannerCodeId codeId = " + codeId);
        }
        // A null or empty adId falls back to the same built-in id as the empty-pool case.
        if (TextUtils.isEmpty(codeId)) {
            codeId = "945114452";
        }
        return codeId;
    }

    //全屏视频广告ID
    public static String getFullScreenVideoCodeId() {
        return getFullScreenCodeIdByUser();
    }

    /** The TT reward video of RewardVideoActivity: the id its reports name (getFullScreenVideoCodeId). */
    public static String getRewardVideoCodeId() {
        // getFullScreenVideoCodeId resolves to getFullScreenCodeIdByUser, so this returns the
        // full-screen id pair rather than the pair from getRewardCodeIdByUser.
        return getFullScreenVideoCodeId();
    }

    //闪屏入口广告ID
    public static String getSplashAdCodeId() {
        return getSplashCodeIdByUser();
    }

    //全屏视频广告ID
    public static String getFullScreenAltCodeId() {
        // Another alias of the full-screen pair, just as getNativeAltCodeId is an alias of
        // getNativeCodeIdByUser.
        return getFullScreenCodeIdByUser();
    }

    //nativeAd广告ID
    public static String getNativeAltCodeId() {
        return getNativeCodeIdByUser();
    }

    // fixed test id in debug mode, otherwise picked from the list
    public static String getTtWithdrawBannerCodeId() {
        if (AppApplication.isDebugMode() && testMode) {
            return "945136496";
        }
        return getTtWithdrawBannerCodeIdAlt();
    }

    /**
     * Same pick-and-count scheme as getTtPersonalBannerCodeId, run over ttWithdrawBannerIds with
     * the same fallback id.
     */
    public static String getTtWithdrawBannerCodeIdAlt() {
        String codeId = "945114452";
        if (ttWithdrawBannerIds == null || ttWithdrawBannerIds.isEmpty()) {
            LogUtils.logError(logTag, "TTWithdrawBannerCodeId PersonalBannerList is null codeId = " + codeId);
            return codeId;
        }

        AdIdBean minAdIdBean = Collections.min(ttWithdrawBannerIds);

        if (minAdIdBean != null) {
            codeId = minAdIdBean.getAdId();
            minAdIdBean.setShowTimes(minAdIdBean.getShowTimes() + 1);
            LogUtils.logError(logTag, "TTWithdrawBannerCodeId AdIdBean = " + minAdIdBean.toString());
        } else {
            LogUtils.logError(logTag, "TTWithdrawBannerCodeId codeId = " + codeId);
        }
        if (TextUtils.isEmpty(codeId)) {
            codeId = "945114452";
        }
        return codeId;
    }

    /**
     * Unlike getPersonalBannerCodeId, this reads personalBannerIds (filled by
     * loadPersonalAdIdLists) through getPersonalBannerCodeIdByList. It uses a different fallback
     * id and has no test-mode branch.
     */
    public static String getPersonalBannerCodeIdAlt() {
        return getPersonalBannerCodeIdByList();
    }

    /**
     * True only when the banner cache holds at least one ad, as stored by setBannerExpressAds.
     */
    public static boolean hasBannerExpressAds() {
        if (bannerExpressAds == null || bannerExpressAds.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean hasFeedExpressAds() {
        if (feedExpressAds == null || feedExpressAds.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads KEY_IS_OLD_USER from Prefs with false as the default, so a user counts as new until
     * the flag is stored. Every ...ByUser getter and both draw id getters call this, and each call
     * logs the value.
     */
    public static boolean isOldUser() {
        Boolean value = Prefs.getOr("KEY_IS_OLD_USER", false);
        LogUtils.logError("HomeBatteryChangeModel", "AdCodeUtils isOldUser = " + value);
        return value;
    }

    /******-----------------CODEID--------------******/
    //闪屏广告
    public static String getSplashAdIdByUser() {
        if (isOldUser()) {
            return "5238000065";
        } else {
            return "5238000064";
        }
    }

    //预加载广告ID*1
    public static String getCpAdId11Alias() {
        return getCpAdId11();
    }

    /**
     * Sources are tried in this order: the debug test id, then the value saveAdConfigIds stored
     * under KEY_CM_CP_AD_ID_1_1, then the built-in default. The isEmpty check also replaces a
     * stored empty or null value with the default. For example, saveAdConfigIds with adId11 =
     * ["111", "222"] stores "111", and this method then returns "111" unless test mode is on.
     */
    public static String getCpAdId11() {
        if (AppApplication.isDebugMode() && testMode) {
            return "943767759";
        }
        String cpAdId = Prefs.getOr("KEY_CM_CP_AD_ID_1_1", "945062932");
        if (TextUtils.isEmpty(cpAdId)) {
            cpAdId = "945062932";
        }
        return cpAdId;
    }
    //预加载广告ID*2
    public static String getCpAdId23Alias()  {
        return getCpAdId23();
    }
    /**
     * Same three-step lookup as getCpAdId11 but under KEY_CM_CP_AD_ID_2_3, sharing its test id and
     * its default.
     */
    public static String getCpAdId23()  {
        if (AppApplication.isDebugMode() && testMode) {
            return "943767759";
        }
        String cpAdId = Prefs.getOr("KEY_CM_CP_AD_ID_2_3", "945062932");
        if (TextUtils.isEmpty(cpAdId)) {
            cpAdId = "945062932";
        }
        return cpAdId;
    }

    //信息流
    public static String getFeedCodeIdByUser() {
        if (isOldUser()) {
            return "945393353";
        } else {
            return "945393317";
        }
    }

    //信息流广告
    public static String getFeedAdId() {
        // Unlike getFeedCodeId, which switches on the old-user flag, this id comes from the stored
        // config under KEY_CM_FEED_AD_ID, with a built-in default when none is stored.
        return getFeedAdIdByConfig();
    }

    public static String getFeedAdIdByConfig() {
        if (AppApplication.isDebugMode() && testMode) {
            return "943767758";
        }
        String feedAdId = Prefs.getOr("KEY_CM_FEED_AD_ID", "945062930");
        if (TextUtils.isEmpty(feedAdId)) {
            feedAdId = "945062930";
        }
        return feedAdId;
    }

    //插屏广告
    public static String getInterstitialCodeIdByUser() {
        if (isOldUser()) {
            return "945393448";
        } else {
            return "945393390";
        }
    }

    //全屏视频广告
    public static String getFullScreenCodeIdByUser() {
        if (isOldUser()) {
            return "945393611";
        } else {
            return "945393604";
        }
    }

    /**
     * Returns exactly the same two ids as getFullScreenCodeIdByUser.
     */
    public static String getFullScreenVideoCodeIdByUser() {
        if (isOldUser()) {
            return "945393611";
        } else {
            return "945393604";
        }
    }

    public static String getFullScreenCodeIdAlias() {
        return getFullScreenCodeIdByUser();
    }

    //全屏视频广告
    public static String getFullScreenVideoAdIdAlias() {
        return getFullScreenVideoAdId();
    }
    /**
     * Reads the value saveAdConfigIds stored under KEY_CM_FULL_SCREEN_VIDEO_AD_ID; a missing or
     * empty value falls back to the built-in id.
     */
    public static String getFullScreenVideoAdId() {
        if (AppApplication.isDebugMode() && testMode) {
            return "943767760";
        }
        String fullScreenBannerId = Prefs.getOr("KEY_CM_FULL_SCREEN_VIDEO_AD_ID", "945062933");
        if (TextUtils.isEmpty(fullScreenBannerId)) {
            fullScreenBannerId = "945062933";
        }
        return fullScreenBannerId;
    }
    //激励广告
    public static String getRewardCodeIdByUser() {
        if (isOldUser()) {
            return "945393574";
        } else {
            return "945393563";
        }
    }

    //激励视频广告
    public static String getRewardVideoAdIdAlias() {
        return getRewardVideoAdId();
    }
    /**
     * Same lookup order as getFullScreenVideoAdId (test id, then KEY_CM_REWARD_VIDEO_AD_ID, then
     * default).
     */
    public static String getRewardVideoAdId() {
        if (AppApplication.isDebugMode() && testMode) {
            return "943767761";
        }
        String rewardBannerId = Prefs.getOr("KEY_CM_REWARD_VIDEO_AD_ID", "945062935");
        if (TextUtils.isEmpty(rewardBannerId)) {
            rewardBannerId = "945062935";
        }
        return rewardBannerId;
    }
    //nativeAd广告
    public static String getNativeCodeIdByUser() {
        if(isOldUser()){
            return "887364513";
        }else {
            return "887364511";
        }
    }

    //BannerAd广告
    public static String getBannerAdId() {
        return getBannerAdIdByConfig();
    }

    /**
     * Same lookup order, under KEY_CM_BANNER_AD_ID; its test id differs from the one the other
     * config getters use.
     */
    public static String getBannerAdIdByConfig() {
        if (AppApplication.isDebugMode() && testMode) {
            return "945009011";
        }
        String bannerAdId = Prefs.getOr("KEY_CM_BANNER_AD_ID", "945062931");
        if (TextUtils.isEmpty(bannerAdId)) {
            bannerAdId = "945062931";
        }
        return bannerAdId;
    }

    /**
     * getDrawAdId and getDrawAdIdAlt use two disjoint id pairs, each split on isOldUser.
     */
    public static String getDrawAdId() {
        if (isOldUser()) {
            return "5238000062";
        } else {
            return "5238000063";
        }
    }

    public static String getDrawAdIdAlt() {
        if (isOldUser()) {
            return "5238000061";
        } else {
            return "5238000060";
        }
    }

    /**
     * Same pick-and-count scheme as getTtPersonalBannerCodeId, but run over personalBannerIds with
     * its own fallback id and no test-mode branch.
     */
    public static String getPersonalBannerCodeIdByList() {
        String codeId = "2040491576262599";
        if (personalBannerIds == null || personalBannerIds.isEmpty()) {
            LogUtils.logError(logTag, "PersonalBanner PersonalBannerList is null codeId = " + codeId);
            return codeId;
        }
        AdIdBean minAdIdBean = Collections.min(personalBannerIds);

        if (minAdIdBean != null) {
            codeId = minAdIdBean.getAdId();
            minAdIdBean.setShowTimes(minAdIdBean.getShowTimes() + 1);
            LogUtils.logError(logTag, "PersonalBannerCodeId AdIdBean = " + minAdIdBean.toString());
        } else {
            LogUtils.logError(logTag, "PersonalBannerCodeId codeId = " + codeId);
        }
        if (TextUtils.isEmpty(codeId)) {
            codeId = "2040491576262599";
        }
        return codeId;
    }

    /**
     * Each argument replaces its pool only when it is non-null and non-empty. A null or empty
     * argument leaves the earlier pool, with its show counts, in place. Each id becomes a fresh
     * AdIdBean with zeros for its other two constructor values, and duplicate ids stay as separate
     * beans.
     */
    public static void loadPersonalAdIdLists(List<String> personalBanners, List<String> personalRewards, List<String> personalFullScreens, List<String> nativeAdIds, List<String> personalNative,
                                             List<String> personalSplashes) {
        if (personalBanners != null && !personalBanners.isEmpty()) {
            personalBannerIds.clear();
            for (int i = 0; i < personalBanners.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(personalBanners.get(i), 0, 0);
                personalBannerIds.add(adIdBean);
            }
        }

        if (personalRewards != null && !personalRewards.isEmpty()) {
            personalRewardAdIds.clear();
            for (int i = 0; i < personalRewards.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(personalRewards.get(i), 0, 0);
                personalRewardAdIds.add(adIdBean);
            }
        }

        if (personalFullScreens != null && !personalFullScreens.isEmpty()) {
            personalFullScreenAdIds.clear();
            for (int i = 0; i < personalFullScreens.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(personalFullScreens.get(i), 0, 0);
                personalFullScreenAdIds.add(adIdBean);
            }
        }

        if (nativeAdIds != null && !nativeAdIds.isEmpty()) {
            // The class name is needed here because the nativeAdIds parameter shadows the static
            // field. Without it the code would clear the argument itself and then copy nothing.
            AdCodeIdUtils.nativeAdIds.clear();
            for (int i = 0; i < nativeAdIds.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(nativeAdIds.get(i), 0, 0);
                AdCodeIdUtils.nativeAdIds.add(adIdBean);
            }
        }

        if (personalNative != null && !personalNative.isEmpty()) {
            personalNativeAdIds.clear();
            for (int i = 0; i < personalNative.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(personalNative.get(i), 0, 0);
                personalNativeAdIds.add(adIdBean);
            }
        }

        if (personalSplashes != null && !personalSplashes.isEmpty()) {
            personalSplashAdIds.clear();
            for (int i = 0; i < personalSplashes.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(personalSplashes.get(i), 0, 0);
                personalSplashAdIds.add(adIdBean);
            }
        }
    }

    /**
     * Applies the same replace-only-if-non-empty rule to ten pools. nativeAdIds and every personal
     * pool except personalFeedAdIds are left to loadPersonalAdIdLists.
     */
    public static void loadAdIdLists(List<String> splashAdIds2, List<String> interstitialAdIds2, List<String> rewardAdIds2, List<String> fullScreenAdIds2, List<String> cpAdIds2
            , List<String> withdrawAdIds2, List<String> cpFeedAdIds2, List<String> ttPersonalBannerIds2,
                                     List<String> ttWithdrawBannerIds2, List<String> personalFeedAdIds2) {
        if (personalFeedAdIds2 != null && !personalFeedAdIds2.isEmpty()) {
            personalFeedAdIds.clear();
            for (int i = 0; i < personalFeedAdIds2.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(personalFeedAdIds2.get(i), 0, 0);
                personalFeedAdIds.add(adIdBean);
            }
        }

        if (splashAdIds2 != null && !splashAdIds2.isEmpty()) {
            splashAdIds.clear();
            for (int i = 0; i < splashAdIds2.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(splashAdIds2.get(i), 0, 0);
                splashAdIds.add(adIdBean);
            }
        }

        if (interstitialAdIds2 != null && !interstitialAdIds2.isEmpty()) {
            interstitialAdIds.clear();
            for (int i = 0; i < interstitialAdIds2.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(interstitialAdIds2.get(i), 0, 0);
                interstitialAdIds.add(adIdBean);
            }
        }

        if (rewardAdIds2 != null && !rewardAdIds2.isEmpty()) {
            AdCodeIdUtils.rewardAdIds.clear();
            for (int i = 0; i < rewardAdIds2.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(rewardAdIds2.get(i), 0, 0);
                AdCodeIdUtils.rewardAdIds.add(adIdBean);
            }
        }

        if (fullScreenAdIds2 != null && !fullScreenAdIds2.isEmpty()) {
            AdCodeIdUtils.fullScreenAdIds.clear();
            for (int i = 0; i < fullScreenAdIds2.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(fullScreenAdIds2.get(i), 0, 0);
                AdCodeIdUtils.fullScreenAdIds.add(adIdBean);
            }
        }

        if (cpAdIds2 != null && !cpAdIds2.isEmpty()) {
            AdCodeIdUtils.cpAdIds.clear();
            for (int i = 0; i < cpAdIds2.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(cpAdIds2.get(i), 0, 0);
                AdCodeIdUtils.cpAdIds.add(adIdBean);
            }
        }

        if (cpFeedAdIds2 != null && !cpFeedAdIds2.isEmpty()) {
            AdCodeIdUtils.cpFeedAdIds.clear();
            for (int i = 0; i < cpFeedAdIds2.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(cpFeedAdIds2.get(i), 0, 0);
                AdCodeIdUtils.cpFeedAdIds.add(adIdBean);
            }
        }


        if (withdrawAdIds2 != null && !withdrawAdIds2.isEmpty()) {
            AdCodeIdUtils.withdrawAdIds.clear();
            for (int i = 0; i < withdrawAdIds2.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(withdrawAdIds2.get(i), 0, 0);
                AdCodeIdUtils.withdrawAdIds.add(adIdBean);
            }
        }

        // Refilling ttPersonalBannerIds swaps in new beans, so the show counts that
        // getTtPersonalBannerCodeId raises start over.
        if (ttPersonalBannerIds2 != null && !ttPersonalBannerIds2.isEmpty()) {
            ttPersonalBannerIds.clear();
            for (int i = 0; i < ttPersonalBannerIds2.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(ttPersonalBannerIds2.get(i), 0, 0);
                ttPersonalBannerIds.add(adIdBean);
            }
        }

        if (ttWithdrawBannerIds2 != null && !ttWithdrawBannerIds2.isEmpty()) {
            ttWithdrawBannerIds.clear();
            for (int i = 0; i < ttWithdrawBannerIds2.size(); i++) {
                AdIdBean adIdBean = new AdIdBean(ttWithdrawBannerIds2.get(i), 0, 0);
                ttWithdrawBannerIds.add(adIdBean);
            }
        }


    }

    /**
     * Replaces the feed cache with the new batch. A null or empty batch, or a null field, leaves
     * the old ads in place, so hasFeedExpressAds keeps answering from them. addAll copies the
     * references, so later changes to the caller's list do not reach the cache.
     */
    public static void setFeedExpressAds(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty() && AdCodeIdUtils.feedExpressAds != null) {
            AdCodeIdUtils.feedExpressAds.clear();
            AdCodeIdUtils.feedExpressAds.addAll(ads);
        }
    }

    public static void setRewardExpressAds(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty() && AdCodeIdUtils.rewardExpressAds != null) {
            AdCodeIdUtils.rewardExpressAds.clear();
            AdCodeIdUtils.rewardExpressAds.addAll(ads);
        }
    }

    public static void setBannerExpressAds(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty() && AdCodeIdUtils.bannerExpressAds != null) {
            AdCodeIdUtils.bannerExpressAds.clear();
            AdCodeIdUtils.bannerExpressAds.addAll(ads);
        }
    }

    /**
     * Same replace-only-on-non-empty rule for the native ad cache that hasNativeAds reads.
     */
    public static void setNativeAds(List<NativeUnifiedADData> ads) {
        if (ads != null && !ads.isEmpty() && AdCodeIdUtils.nativeAds != null) {
            AdCodeIdUtils.nativeAds.clear();
            AdCodeIdUtils.nativeAds.addAll(ads);
        }
    }

    public static boolean hasNativeAds() {
        if (nativeAds == null || nativeAds.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Source for getSplashCodeId and getSplashAdCodeId, and so for the feed ad reports in
     * ExpressAdInteractionAdapter.
     */
    public static String getSplashCodeIdByUser() {
        if (isOldUser()) {
            return "945393293";
        } else {
            return "945393291";
        }
    }
    /**
     * Stores only the first element of each list, under the keys that getCpAdId11, getCpAdId23,
     * getFeedAdIdByConfig, getBannerAdIdByConfig, getRewardVideoAdId and getFullScreenVideoAdId
     * read. A null or empty list leaves the stored value as it was. For example, bannerId = ["x",
     * "y"] stores "x".
     */
    public static void saveAdConfigIds(List<String> adId11, List<String> adId23, List<String> feedId, List<String> bannerId,
                                       List<String> rewardVideoId, List<String> fullScreenVideoId) {
        if (adId11 != null && !adId11.isEmpty()) {
            Prefs.put("KEY_CM_CP_AD_ID_1_1", adId11.get(0));
        }
        if (adId23 != null && !adId23.isEmpty()) {
            Prefs.put("KEY_CM_CP_AD_ID_2_3", adId23.get(0));
        }
        if (feedId != null && !feedId.isEmpty()) {
            Prefs.put("KEY_CM_FEED_AD_ID", feedId.get(0));
        }
        if (bannerId != null && !bannerId.isEmpty()) {
            Prefs.put("KEY_CM_BANNER_AD_ID", bannerId.get(0));
        }
        if (rewardVideoId != null && !rewardVideoId.isEmpty()) {
            Prefs.put("KEY_CM_REWARD_VIDEO_AD_ID", rewardVideoId.get(0));
        }
        if (fullScreenVideoId != null && !fullScreenVideoId.isEmpty()) {
            Prefs.put("KEY_CM_FULL_SCREEN_VIDEO_AD_ID", fullScreenVideoId.get(0));
        }
    }

    /**
     * Stores the first element of each list under its KEY_KS_ key; skipIds goes to KEY_KS_SPLASH.
     * A null or empty list leaves that key unchanged.
     */
    public static void saveKsAdIds(List<String> fullScreenIds, List<String> skipIds, List<String> rewardIds) {
        if (fullScreenIds != null && !fullScreenIds.isEmpty()) {
            Prefs.put("KEY_KS_FULLSCREEN_VIDEO", fullScreenIds.get(0));
        }
        if (skipIds != null && !skipIds.isEmpty()) {
            Prefs.put("KEY_KS_SPLASH", skipIds.get(0));
        }
        if (rewardIds != null && !rewardIds.isEmpty()) {
            Prefs.put("KEY_KS_REWARD_VIDEO", rewardIds.get(0));
        }
    }

    /** Width, in dp, asked of express ads (0 height = automatic). */
    public static float expressViewWidth = 350f;
    /**
     * Copied once when the class initialises, so later changes to expressViewWidth do not reach
     * this field.
     */
    public static float mExpressViewAcceptedWidth = expressViewWidth;
    /** Draw count the lottery box icons show when box progress is forced on; off unless set. */
    public static int boxProgress;

    /**
     * Any positive boxProgress turns this on; zero (the default) and negative values leave it off.
     */
    public static boolean isBoxProgressEnabled() {
        return boxProgress > 0;
    }

    /**
     * getTxAppId, getGdtAppId and getCodeIdO all return the same id as getNativeUnifiedAppId.
     */
    public static String getTxAppId() {
        return getNativeUnifiedAppId();
    }

    public static String getGdtAppId() {
        return getNativeUnifiedAppId();
    }

    public static String getCodeIdO() {
        return getNativeUnifiedAppId();
    }

    public static String getTxPosId() {
        return getFirstNativeUnifiedId();
    }

    public static String getTxNativePosId() {
        return getSecondNativeUnifiedId();
    }

    public static String getGdtNativeExpressPosId() {
        return getThirdNativeUnifiedId();
    }

    public static String getNativeUnifiedIdS() {
        return getFourthNativeUnifiedId();
    }

    public static String getNativeUnifiedIdT() {
        return getFifthNativeUnifiedId();
    }

    public static String getNativeUnifiedIdP() {
        return getFirstNativeUnifiedId();
    }

    /**
     * Resolves through getNativeUnifiedIdS to the fourth fixed id.
     */
    public static String getGdtRewardVideoId() {
        return getNativeUnifiedIdS();
    }

    /**
     * Leads to the old-user feed id pair, not to the value stored under KEY_CM_FEED_AD_ID.
     */
    public static String getExpressCodeId() {
        return getFeedCodeId();
    }

    /** Set while express ads are loaded ahead for later pages: they are kept instead of shown. */
    public static boolean preloading;

    /**
     * Returns the preloading flag as it stands and does not look at any ad list;
     * hasCachedExpressAds below checks the feed cache instead.
     */
    public static boolean hasExpressAdsE() {
        return preloading;
    }

    /**
     * Looks only at feedExpressAds; the banner and reward caches are not counted.
     */
    public static boolean hasCachedExpressAds() {
        return hasFeedExpressAds();
    }
}
