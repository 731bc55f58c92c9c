/*
 * Holds an app-wide configuration record: ratio and switch values kept mostly as strings and ints,
 * lists of type/ratio entries, string ID lists grouped under ad_position, and a nested user
 * record. Almost every accessor just reads or writes one public field; getForceClickSplash is the
 * one getter that also checks a second field. The object can travel through an Android Parcel, but
 * writeToParcel and the Parcel constructor carry only nine fields, in one fixed order that both
 * must share. Every other field on a rebuilt copy starts from its declared initializer or the Java
 * default.
 */
package com.garrilix.yundong.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppConfigBean implements Parcelable {
    /**
     * These two ratio strings have no initializer, so they stay null when the source data leaves
     * them out, unlike the ratio strings below that default to "0".
     */
    public String wrong_click_ratio;
    public String double_wrong_click_ratio;

    /**
     * All six sdk_* values are strings with no default, so any numeric use needs a null check and
     * parsing by the caller. None of them are parceled.
     */
    public String sdk_video_install_num;
    public String sdk_app_install_gold;
    public String sdk_video_install_gold;
    public String sdk_app_install_num;
    public String sdk_video_install_time;
    public String sdk_app_install_time;

    /**
     * Field initializers run in both constructors, so these ratio strings start at "0" on a
     * Parcel-rebuilt copy too, even though none of them are written to the Parcel.
     */
    public String fp_csj_click_ratio = "0";
    public String ccy_csj_click_ratio = "0";
    public String cdx_csj_click_ratio = "0";
    public String dzp_csj_click_ratio = "0";
    /**
     * Parceled as an int, fifth in the write order.
     */
    public int enableIndexGameTab;

    /**
     * Reached through getVideoClickRatio and setVideoClickRatio, whose names differ from the
     * field's.
     */
    public String video_wrong_ratio = "0";
    /**
     * Reached through getLjlqAdTypeRatio and setLjlqAdTypeRatio; defaults to "0".
     */
    public String ljlq_ad_type = "0";
    /**
     * The only ratio string here whose default is "50" rather than "0".
     */
    public String reward_fullscreen_ratio = "50";

    public String reward_video_csj_wrong_ratio = "0";
    /**
     * The ks fields are reached through accessors spelled with Ksj, such as
     * getRewardVideoKsjWrongRatio and getFullscreenVideoKsjWrongRatio.
     */
    public String reward_video_ks_wrong_ratio = "0";
    public String fullscreen_video_csj_wrong_ratio = "0";
    public String fullscreen_video_ks_wrong_ratio = "0";

    /**
     * Reached through getPrivacyUrl and setPrivacyUrl. It is the first value written to and read
     * from the Parcel.
     */
    public String conceal_url;//隐私政策url
    public String protocol_url;//用户协议url

    public String splash_screen_wrong_click_ratio = "0";
    /**
     * Parceled with writeList, which works because SplashScreenBean is Serializable. On reading,
     * the entries go into a fresh ArrayList.
     */
    public List<SplashScreenBean> splash_screen;
    /**
     * Reached through getInfoFlowBean and setInfoFlowBean. InfoFlowBean is not Serializable, and
     * this list is not written to the Parcel.
     */
    public List<InfoFlowBean> info_flow;

    /**
     * Reached through getLiebaoGameRewardTime and setLiebaoGameRewardTime; an int that defaults to
     * 0 and is not parceled.
     */
    public int liebao_game_time;
    /**
     * None of the VideoRatioBean or InfoFlowBean lists from here to sign_ad_ratio is parceled, so
     * a rebuilt copy has them all null.
     */
    public List<VideoRatioBean> video_redouble;
    public List<VideoRatioBean> fullscreen_video_ad_ratio;
    public List<VideoRatioBean> reward_video_ad_ratio;
    public List<InfoFlowBean> flow_exchange_ad_ratio; //流量兑换广告占比
    public List<InfoFlowBean> sign_ad_ratio; //广告占比

    /**
     * Its getter and setter keep the underscore naming, getNuser_gift_video_switch and
     * setNuser_gift_video_switch.
     */
    public int nuser_gift_video_switch;

    //是否强制点击开屏
    public int forceClickSplash;

    //是否开启解锁屏幕
    public int enableLockScreen;

    /**
     * A double, unlike the string-typed amounts elsewhere in this record; not parceled.
     */
    public double every_time_reward_gold;

    /**
     * Parceled as a single byte, 1 for true and 0 for false. Its setter is named setNewConfig.
     */
    public boolean isNewConfig;

    /**
     * Gates getForceClickSplash: while this is 0, that getter reports 0 whatever forceClickSplash
     * holds.
     */
    public int csj_wrong_click_switch;

    //新手用户数据
    public UserDataBean user_data;

    public List<InfoFlowBean> new_info_flow;

    /**
     * Parceled with writeList, which relies on LockScreenBean and its nested SubtypeBean both
     * being Serializable.
     */
    public List<LockScreenBean> lock_screen;

    /**
     * Parceled as a Serializable.
     */
    public AdPositionBean ad_position;

    public AdPositionBean getAdPosition() {
        return ad_position;
    }

    public void setAdPosition(AdPositionBean ad_position) {
        this.ad_position = ad_position;
    }

    /**
     * Groups four nested records, each holding an int type and lists of string IDs. The whole tree
     * is Serializable, so writeToParcel can carry it with one writeSerializable call.
     */
    public static class AdPositionBean implements Serializable {

        /**
         * When parsed with Gson, the JSON keys "2", "4", "6" and "8" fill ttBean, txBean, cmBean
         * and ksBean. Other keys are ignored, and a missing key leaves its field null.
         */
        @SerializedName("2")
        public TTBean ttBean;
        @SerializedName("4")
        public TXBean txBean;
        @SerializedName("6")
        public CMBean cmBean;
        @SerializedName("8")
        public KSBean ksBean;

        public TTBean getTTBean() {
            return ttBean;
        }

        public void setTTBean(TTBean ttBean) {
            this.ttBean = ttBean;
        }

        public TXBean getTXBean() {
            return txBean;
        }

        public void setTXBean(TXBean txBean) {
            this.txBean = txBean;
        }

        public CMBean getCmBean() {
            return cmBean;
        }

        public void setCmBean(CMBean cmBean) {
            this.cmBean = cmBean;
        }

        public KSBean getKsBean() {
            return ksBean;
        }

        public void setKsBean(KSBean ksBean) {
            this.ksBean = ksBean;
        }

        /**
         * The nested records have no SerializedName on their own fields, so under Gson's default
         * naming each field name is its JSON key. Renaming a field changes which key it reads.
         */
        public static class TTBean implements Serializable {
            public int type;
            public List<String> reward_video;
            public List<String> fullscreen_video;
            public List<String> splash_screen;
            public List<String> info_flow_sp;
            public List<String> info_flow_hb;
            public List<String> info_flow_jb;
            public List<String> info_flow_zp;
            public List<String> personal_banner;
            public List<String> step_race;
            public List<String> withdraw_center;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<String> getRewardVideo() {
                return reward_video;
            }

            public void setRewardVideo(List<String> reward_video) {
                this.reward_video = reward_video;
            }

            public List<String> getFullscreenVideo() {
                return fullscreen_video;
            }

            public void setFullscreenVideo(List<String> fullscreen_video) {
                this.fullscreen_video = fullscreen_video;
            }

            public List<String> getSplashScreen() {
                return splash_screen;
            }

            public void setSplashScreen(List<String> splash_screen) {
                this.splash_screen = splash_screen;
            }

            public List<String> getInfoFlowSp() {
                return info_flow_sp;
            }

            public void setInfoFlowSp(List<String> info_flow_sp) {
                this.info_flow_sp = info_flow_sp;
            }

            /**
             * The hb, jb and zp accessors use a lowercase suffix, getInfoFlowhb and the like,
             * while the sp pair is getInfoFlowSp and setInfoFlowSp.
             */
            public List<String> getInfoFlowhb() {
                return info_flow_hb;
            }

            public void setInfoFlowhb(List<String> info_flow_hb) {
                this.info_flow_hb = info_flow_hb;
            }

            public List<String> getInfoFlowjb() {
                return info_flow_jb;
            }

            public void setInfoFlowjb(List<String> info_flow_jb) {
                this.info_flow_jb = info_flow_jb;
            }

            public List<String> getInfoFlowzp() {
                return info_flow_zp;
            }

            public void setInfoFlowzp(List<String> info_flow_zp) {
                this.info_flow_zp = info_flow_zp;
            }

            public List<String> getPersonalBanner() {
                return personal_banner;
            }

            public void setPersonalBanner(List<String> personal_banner) {
                this.personal_banner = personal_banner;
            }

            public List<String> getStepRace() {
                return step_race;
            }

            public void setStepRace(List<String> step_race) {
                this.step_race = step_race;
            }

            public List<String> getWithdrawCenter() {
                return withdraw_center;
            }

            public void setWithdrawCenter(List<String> withdraw_center) {
                this.withdraw_center = withdraw_center;
            }
        }

        /**
         * Holds info_flow and new_info_flow as two separate lists, each read from its own key.
         */
        public static class TXBean implements Serializable {
            public int type;
            public List<String> info_flow;
            public List<String> new_info_flow;
            public List<String> reward_video;
            public List<String> splash_screen;
            public List<String> personal_banner;
            public List<String> withdraw_center;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<String> getInfoFlow() {
                return info_flow;
            }

            public void setInfoFlow(List<String> info_flow) {
                this.info_flow = info_flow;
            }

            public List<String> getNewInfoFlow() {
                return new_info_flow;
            }

            public void setNewInfoFlow(List<String> new_info_flow) {
                this.new_info_flow = new_info_flow;
            }

            public List<String> getRewardVideo() {
                return reward_video;
            }

            public void setRewardVideo(List<String> reward_video) {
                this.reward_video = reward_video;
            }

            public List<String> getSplashScreen() {
                return splash_screen;
            }

            public void setSplashScreen(List<String> splash_screen) {
                this.splash_screen = splash_screen;
            }

            public List<String> getPersonalBanner() {
                return personal_banner;
            }

            public void setPersonalBanner(List<String> personal_banner) {
                this.personal_banner = personal_banner;
            }

            public List<String> getWithdrawCenter() {
                return withdraw_center;
            }

            public void setWithdrawCenter(List<String> withdraw_center) {
                this.withdraw_center = withdraw_center;
            }
        }

        public static class CMBean implements Serializable {
            public int type;
            public List<String> reward_video;
            public List<String> fullscreen_video;
            public List<String> banner;
            public List<String> info_flow;
            /**
             * These capitalized field names are the JSON keys exactly as written, so the source
             * data must match their case.
             */
            public List<String> Interstitial_23;
            public List<String> Interstitial_11;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<String> getRewardVideo() {
                return reward_video;
            }

            public void setRewardVideo(List<String> reward_video) {
                this.reward_video = reward_video;
            }

            public List<String> getFullscreenVideo() {
                return fullscreen_video;
            }

            public void setFullscreenVideo(List<String> fullscreen_video) {
                this.fullscreen_video = fullscreen_video;
            }

            public List<String> getBanner() {
                return banner;
            }

            public void setBanner(List<String> banner) {
                this.banner = banner;
            }

            public List<String> getInfoFlow() {
                return info_flow;
            }

            public void setInfoFlow(List<String> info_flow) {
                this.info_flow = info_flow;
            }

            public List<String> getInterstitial23() {
                return Interstitial_23;
            }

            public void setInterstitial23(List<String> Interstitial_23) {
                this.Interstitial_23 = Interstitial_23;
            }

            public List<String> getInterstitial11() {
                return Interstitial_11;
            }

            public void setInterstitial11(List<String> Interstitial_11) {
                this.Interstitial_11 = Interstitial_11;
            }
        }

        /**
         * The smallest of the four records: a type and three ID lists.
         */
        public static class KSBean implements Serializable {
            public int type;
            public List<String> reward_video;
            public List<String> fullscreen_video;
            public List<String> splash_screen;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<String> getRewardVideo() {
                return reward_video;
            }

            public void setRewardVideo(List<String> reward_video) {
                this.reward_video = reward_video;
            }

            public List<String> getFullscreenVideo() {
                return fullscreen_video;
            }

            public void setFullscreenVideo(List<String> fullscreen_video) {
                this.fullscreen_video = fullscreen_video;
            }

            public List<String> getSplashScreen() {
                return splash_screen;
            }

            public void setSplashScreen(List<String> splash_screen) {
                this.splash_screen = splash_screen;
            }
        }
    }

    public List<LockScreenBean> getLockScreen() {
        return lock_screen;
    }

    public void setLockScreen(List<LockScreenBean> lock_screen) {
        this.lock_screen = lock_screen;
    }

    /**
     * Entries with a type and ratio string plus nested subtype entries of the same shape.
     * Serializable so that writeList can store them inside the Parcel.
     */
    public static class LockScreenBean implements Serializable {

        public String type;
        public String ratio;
        public List<SubtypeBean> subtype;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public List<SubtypeBean> getSubtype() {
            return subtype;
        }

        public void setSubtype(List<SubtypeBean> subtype) {
            this.subtype = subtype;
        }

        /**
         * Must stay Serializable, because it is written as part of each parceled LockScreenBean.
         */
        public static class SubtypeBean implements Serializable {
            public String type;
            public String ratio;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }
        }
    }

    public String getCcyCsjClickRatio() {
        return ccy_csj_click_ratio;
    }

    public String getDzpCsjClickRatio() {
        return dzp_csj_click_ratio;
    }

    public String getFpCsjClickRatio() {
        return fp_csj_click_ratio;
    }

    public String getRewardVideoCsjWrongRatio() {
        return reward_video_csj_wrong_ratio;
    }

    /**
     * Reads reward_video_ks_wrong_ratio despite the Ksj spelling in the method name.
     */
    public String getRewardVideoKsjWrongRatio() {
        return reward_video_ks_wrong_ratio;
    }

    public String getFullscreenVideoCsjWrongRatio() {
        return fullscreen_video_csj_wrong_ratio;
    }

    /**
     * Also checked by getForceClickSplash.
     */
    public int getCsjWrongClickSwitch() {
        return csj_wrong_click_switch;
    }

    /**
     * Reads fullscreen_video_ks_wrong_ratio.
     */
    public String getFullscreenVideoKsjWrongRatio() {
        return fullscreen_video_ks_wrong_ratio;
    }

    public String getCdxCsjClickRatio() {
        return cdx_csj_click_ratio;
    }

    public void setCcyCsjClickRatio(String ccy_csj_click_ratio) {
        this.ccy_csj_click_ratio = ccy_csj_click_ratio;
    }

    public void setCdxCsjClickRatio(String cdx_csj_click_ratio) {
        this.cdx_csj_click_ratio = cdx_csj_click_ratio;
    }

    public void setDzpCsjClickRatio(String dzp_csj_click_ratio) {
        this.dzp_csj_click_ratio = dzp_csj_click_ratio;
    }

    public void setFpCsjClickRatio(String fp_csj_click_ratio) {
        this.fp_csj_click_ratio = fp_csj_click_ratio;
    }

    public void setRewardVideoCsjWrongRatio(String reward_video_csj_wrong_ratio) {
        this.reward_video_csj_wrong_ratio = reward_video_csj_wrong_ratio;
    }

    public void setRewardVideoKsjWrongRatio(String reward_video_ks_wrong_ratio) {
        this.reward_video_ks_wrong_ratio = reward_video_ks_wrong_ratio;
    }

    public void setFullscreenVideoCsjWrongRatio(String fullscreen_video_csj_wrong_ratio) {
        this.fullscreen_video_csj_wrong_ratio = fullscreen_video_csj_wrong_ratio;
    }

    public void setCsjWrongClickSwitch(int csj_wrong_click_switch) {
        this.csj_wrong_click_switch = csj_wrong_click_switch;
    }

    public void setFullscreenVideoKsjWrongRatio(String fullscreen_video_ks_wrong_ratio) {
        this.fullscreen_video_ks_wrong_ratio = fullscreen_video_ks_wrong_ratio;
    }

    /**
     * A plain field like the others, though declared among the methods; it defaults to "0" and is
     * not parceled.
     */
    public String hbtc_wrong_click_ratio = "0";

    public String getSplashScreenWrongClickRatio() {
        return splash_screen_wrong_click_ratio;
    }

    public void setSplashScreenWrongClickRatio(String splash_screen_wrong_click_ratio) {
        this.splash_screen_wrong_click_ratio = splash_screen_wrong_click_ratio;
    }

    /**
     * Returns video_wrong_ratio.
     */
    public String getVideoClickRatio() {
        return video_wrong_ratio;
    }

    public void setVideoClickRatio(String video_wrong_ratio) {
        this.video_wrong_ratio = video_wrong_ratio;
    }

    public int getNuser_gift_video_switch() {
        return nuser_gift_video_switch;
    }

    public List<VideoRatioBean> getVideoRedouble() {
        return video_redouble;
    }

    public List<VideoRatioBean> getFullscreenVideoAdRatio() {
        return fullscreen_video_ad_ratio;
    }

    public List<VideoRatioBean> getRewardVideoAdRatio() {
        return reward_video_ad_ratio;
    }

    /**
     * The flow_exchange and nuser_gift accessors keep underscores in their names, unlike most
     * accessors here.
     */
    public List<InfoFlowBean> getFlow_exchange_ad_ratio() {
        return flow_exchange_ad_ratio;
    }

    public List<InfoFlowBean> getSignAdRatio() {
        return sign_ad_ratio;
    }

    public void setVideoRedouble(List<VideoRatioBean> video_redouble) {
        this.video_redouble = video_redouble;
    }

    public void setNuser_gift_video_switch(int nuser_gift_video_switch) {
        this.nuser_gift_video_switch = nuser_gift_video_switch;
    }

    public void setFullscreenVideoAdRatio(List<VideoRatioBean> fullscreen_video_ad_ratio) {
        this.fullscreen_video_ad_ratio = fullscreen_video_ad_ratio;
    }

    public void setRewardVideoAdRatio(List<VideoRatioBean> reward_video_ad_ratio) {
        this.reward_video_ad_ratio = reward_video_ad_ratio;
    }

    public void setFlow_exchange_ad_ratio(List<InfoFlowBean> flow_exchange_ad_ratio) {
        this.flow_exchange_ad_ratio = flow_exchange_ad_ratio;
    }

    public void setSignAdRatio(List<InfoFlowBean> sign_ad_ratio) {
        this.sign_ad_ratio = sign_ad_ratio;
    }

    public String getWrong_click_ratio() {
        return wrong_click_ratio;
    }

    public String getDouble_wrong_click_ratio() {
        return double_wrong_click_ratio;
    }

    public String getSdk_video_install_num() {
        return sdk_video_install_num;
    }

    public String getSdk_app_install_gold() {
        return sdk_app_install_gold;
    }

    public String getSdk_video_install_gold() {
        return sdk_video_install_gold;
    }

    public String getSdk_app_install_num() {
        return sdk_app_install_num;
    }

    public String getSdk_video_install_time() {
        return sdk_video_install_time;
    }

    public void setWrong_click_ratio(String wrong_click_ratio) {
        this.wrong_click_ratio = wrong_click_ratio;
    }

    public void setDouble_wrong_click_ratio(String double_wrong_click_ratio) {
        this.double_wrong_click_ratio = double_wrong_click_ratio;
    }

    public void setSdk_video_install_num(String sdk_video_install_num) {
        this.sdk_video_install_num = sdk_video_install_num;
    }

    public void setSdk_app_install_gold(String sdk_app_install_gold) {
        this.sdk_app_install_gold = sdk_app_install_gold;
    }

    public void setSdk_video_install_gold(String sdk_video_install_gold) {
        this.sdk_video_install_gold = sdk_video_install_gold;
    }

    public void setSdk_app_install_num(String sdk_app_install_num) {
        this.sdk_app_install_num = sdk_app_install_num;
    }

    public void setSdk_video_install_time(String sdk_video_install_time) {
        this.sdk_video_install_time = sdk_video_install_time;
    }

    public String getSdk_app_install_time() {
        return sdk_app_install_time;
    }

    public void setSdk_app_install_time(String sdk_app_install_time) {
        this.sdk_app_install_time = sdk_app_install_time;
    }


    /**
     * Returns info_flow; the name refers to the element type, not to a single bean.
     */
    public List<InfoFlowBean> getInfoFlowBean() {
        return info_flow;
    }

    public List<InfoFlowBean> getNewInfoFlow() {
        return new_info_flow;
    }

    public List<SplashScreenBean> getSplashScreen() {
        return splash_screen;
    }

    public void setInfoFlowBean(List<InfoFlowBean> infoflow) {
        this.info_flow = infoflow;
    }

    public void setSplashScreen(List<SplashScreenBean> splash_screen) {
        this.splash_screen = splash_screen;
    }

    public void setNewInfoFlow(List<InfoFlowBean> new_info_flow) {
        this.new_info_flow = new_info_flow;
    }

    public String getHbtcWrongClickRatio() {
        return hbtc_wrong_click_ratio;
    }

    public void setHbtcWrongClickRatio(String hbtc_wrong_click_ratio) {
        this.hbtc_wrong_click_ratio = hbtc_wrong_click_ratio;
    }

    /**
     * The field is ljlq_ad_type; the accessor names add Ratio.
     */
    public String getLjlqAdTypeRatio() {
        return ljlq_ad_type;
    }

    public void setLjlqAdTypeRatio(String ljlqAdTypeRatio) {
        this.ljlq_ad_type = ljlqAdTypeRatio;
    }

    public int getLiebaoGameRewardTime() {
        return liebao_game_time;
    }

    public void setLiebaoGameRewardTime(int gameRewardTime) {
        this.liebao_game_time = gameRewardTime;
    }

    public String getRewardFullscreenRatio() {
        return reward_fullscreen_ratio;
    }

    public void setRewardFullscreenRatio(String rewardFullscreenRatio) {
        this.reward_fullscreen_ratio = rewardFullscreenRatio;
    }

    /**
     * Returns conceal_url.
     */
    public String getPrivacyUrl() {
        return conceal_url;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.conceal_url = privacyUrl;
    }

    public String getProtocolUrl() {
        return protocol_url;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocol_url = protocolUrl;
    }

    /**
     * Returns forceClickSplash only when csj_wrong_click_switch is non-zero. For example, switch 0
     * with forceClickSplash 1 gives 0, and switch 1 gives 1. On a copy rebuilt from a Parcel the
     * switch is not carried and stays 0, so this returns 0 there.
     */
    public int getForceClickSplash() {
        if(csj_wrong_click_switch == 0){
            return 0;
        }
        return forceClickSplash;
    }

    public void setForceClickSplash(int forceClickSplash) {
        this.forceClickSplash = forceClickSplash;
    }

    public boolean isNewConfig() {
        return isNewConfig;
    }

    public void setNewConfig(boolean newConfig) {
        isNewConfig = newConfig;
    }

    public double getEveryTimeRewardGold() {
        return every_time_reward_gold;
    }

    public void setEveryTimeRewardGold(double every_time_reward_gold) {
        this.every_time_reward_gold = every_time_reward_gold;
    }

    public int getEnableLockScreen() {
        return enableLockScreen;
    }

    public void setEnableLockScreen(int enableLockScreen) {
        this.enableLockScreen = enableLockScreen;
    }

    public int getEnableIndexGameTab() {
        return enableIndexGameTab;
    }

    public void setEnableIndexGameTab(int enableIndexGameTab) {
        this.enableIndexGameTab = enableIndexGameTab;
    }

    public UserDataBean getUserData() {
        return user_data;
    }

    public void setUserData(UserDataBean user_data) {
        this.user_data = user_data;
    }

    /**
     * Plain record with no Serializable marker. user_data is not written to the Parcel, so a
     * rebuilt copy has it null.
     */
    public static class UserDataBean {
        public String uid;
        public String uname;
        public String pic;
        public String gold;
        /**
         * is_new is an int while is_old is a boolean. Their getters are getIsNew and isOld.
         */
        public int is_new;
        public boolean is_old;
        /**
         * A float, while gold is kept as a string.
         */
        public float money;
        public String id;
        public NewUserGiftBean gift;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public int getIsNew() {
            return is_new;
        }

        public void setIsNew(int is_new) {
            this.is_new = is_new;
        }

        public boolean isOld() {
            return is_old;
        }

        public void setIsOld(boolean is_old) {
            this.is_old = is_old;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public NewUserGiftBean getGift() {
            return gift;
        }

        public void setGift(NewUserGiftBean gift) {
            this.gift = gift;
        }

    }


    /**
     * InfoFlowBean and VideoRatioBean have the same two string fields. Neither is Serializable,
     * and no list using them is parceled.
     */
    public static class InfoFlowBean {
        public String type;
        public String ratio;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }
    }

    /**
     * Has the same shape as InfoFlowBean but is a separate type, so the two lists cannot be
     * swapped without conversion.
     */
    public static class VideoRatioBean {
        public String type;
        public String ratio;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }
    }

    /**
     * Adds a max string to the type/ratio pair. Serializable so that the splash_screen list can be
     * written with writeList.
     */
    public static class SplashScreenBean implements Serializable {
        public String type;
        public String ratio;
        public String max;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor read for read: two strings, a byte,
        // three ints, a Serializable, then two lists. Adding a field means adding it at the same
        // position in both.
        dest.writeString(this.conceal_url);
        dest.writeString(this.protocol_url);
        // The boolean goes out as one byte, and the reader treats any non-zero byte as true.
        dest.writeByte(this.isNewConfig ? (byte) 1 : (byte) 0);
        dest.writeInt(this.forceClickSplash);
        dest.writeInt(this.enableIndexGameTab);
        dest.writeInt(this.enableLockScreen);
        // The whole AdPositionBean tree, with all its nested lists, goes through Java
        // serialization in one value.
        dest.writeSerializable(this.ad_position);
        // writeList writes each element as a typed value; Serializable elements such as these go
        // through Java serialization.
        dest.writeList(this.splash_screen);
        dest.writeList(this.lock_screen);

    }

    /**
     * Plain constructor. Field initializers such as the "0" ratio defaults run here, just as in
     * the Parcel constructor.
     */
    public AppConfigBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. One mismatch shifts every later
     * read and corrupts the rest of the object.
     */
    public AppConfigBean(Parcel in) {
        this.conceal_url = in.readString();
        this.protocol_url = in.readString();
        this.isNewConfig = in.readByte() != 0;
        this.forceClickSplash = in.readInt();
        this.enableIndexGameTab = in.readInt();
        this.enableLockScreen = in.readInt();
        // Cast back to AdPositionBean, which is the type writeToParcel stored at this position.
        this.ad_position = (AdPositionBean) in.readSerializable();
        // readList adds into an existing list, so a fresh ArrayList is created first. The class
        // loader lets the element classes be resolved during reading.
        this.splash_screen = new ArrayList<SplashScreenBean>();
        in.readList(this.splash_screen, SplashScreenBean.class.getClassLoader());
        this.lock_screen = new ArrayList<LockScreenBean>();
        in.readList(this.lock_screen, LockScreenBean.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: Android calls createFromParcel to rebuild an instance
     * through the Parcel constructor, and newArray for typed arrays.
     */
    public static final Parcelable.Creator<AppConfigBean> CREATOR = new Parcelable.Creator<AppConfigBean>() {
        @Override
        public AppConfigBean createFromParcel(Parcel source) {
            return new AppConfigBean(source);
        }

        @Override
        public AppConfigBean[] newArray(int size) {
            return new AppConfigBean[size];
        }
    };
}
