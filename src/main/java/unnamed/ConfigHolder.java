package unnamed;

import android.text.TextUtils;

import com.garrilix.yundong.Bean.AppConfigBean;
import com.garrilix.yundong.Utils.AppApplication;

import java.util.List;

public class ConfigHolder implements AdEventListener, AdManager.AdManagerCallback<AppConfigBean> {
    public AdManager configLoader;
    public LoadCallback callback;
    public static AppConfigBean appConfig = new AppConfigBean();

    public ConfigHolder(LoadCallback callback) {
        this.callback = callback;
        this.configLoader = new AdManager();
    }

    public void loadConfig(String loginParams) {
        if (configLoader != null) {
            configLoader.load(loginParams, this);
        }
    }

    public void cancelLoad() {
        if (configLoader != null) {
            configLoader.cancel();

        }
    }

    @Override
    public void onSuccess(AppConfigBean object, int responseCode, String rawJson) {
        if (object == null || appConfig == null) {
            return;
        }

        if (object.getUserData() != null && !TextUtils.isEmpty(object.getUserData().getUid())) {
            PrefsKeyValueStore.getInstance(AppApplication.getAppContext()).putString("sid", object.getUserData().getUid());
        }
        appConfig = object;
        if (object.getUserData() != null) {
            boolean isOldUser = object.getUserData().isOld();
            Prefs.put("KEY_IS_OLD_USER", isOldUser);
            LogUtils.logError("HomeBatteryChangeModel", "isOldUser = " + isOldUser);
        }
        appConfig.setNewConfig(true);

        if (appConfig.getAdPosition() != null) {
            //检测csj配置数据并存入
            if (appConfig.getAdPosition().getTTBean() != null) {
                AppConfigBean.AdPositionBean.TTBean ttBean = appConfig.getAdPosition().getTTBean();
                AdCodeIdUtils.loadAdIdLists(ttBean.getInfoFlowhb(), ttBean.getInfoFlowjb(), ttBean.getInfoFlowzp(),
                        ttBean.getSplashScreen(), ttBean.getRewardVideo(),
                        ttBean.getFullscreenVideo(), ttBean.getStepRace(), ttBean.getPersonalBanner(), ttBean.getWithdrawCenter(),ttBean.getInfoFlowSp());
            }
            //检测腾讯配置数据并存入
            if (appConfig.getAdPosition().getTXBean() != null) {
                AppConfigBean.AdPositionBean.TXBean txBean = appConfig.getAdPosition().getTXBean();
                AdCodeIdUtils.loadPersonalAdIdLists(txBean.getPersonalBanner(), txBean.getWithdrawCenter(), txBean.getSplashScreen(),
                        txBean.getRewardVideo(), txBean.getInfoFlow(),txBean.getNewInfoFlow());
            }
            //检测聚合配置数据并存入
            if (appConfig.getAdPosition().getCmBean() != null) {
                AppConfigBean.AdPositionBean.CMBean cmBean = appConfig.getAdPosition().getCmBean();
                AdCodeIdUtils.saveAdConfigIds(cmBean.getInterstitial11(), cmBean.getInterstitial23(),
                        cmBean.getInfoFlow(), cmBean.getBanner(), cmBean.getRewardVideo(),
                        cmBean.getFullscreenVideo());
            }
            //检测快手配置数据并存入
            if (appConfig.getAdPosition().getKsBean() != null) {
                AppConfigBean.AdPositionBean.KSBean ksBean = appConfig.getAdPosition().getKsBean();
                AdCodeIdUtils.saveKsAdIds(ksBean.getFullscreenVideo(),ksBean.getSplashScreen(),
                        ksBean.getRewardVideo());
            }
        }
        //开屏是否强制点击
        appConfig.setForceClickSplash(object.getForceClickSplash());

        //隐私政策
        appConfig.setPrivacyUrl(object.getPrivacyUrl());

        //用户协议
        appConfig.setProtocolUrl(object.getProtocolUrl());

        //视频组件内容点击概率
        appConfig.setVideoClickRatio(object.getVideoClickRatio());

        //大转盘内容点击概率
        appConfig.setDzpCsjClickRatio(object.getDzpCsjClickRatio());

        appConfig.setFpCsjClickRatio(object.getFpCsjClickRatio());

        //猜成语内容点击概率
        appConfig.setCcyCsjClickRatio(object.getCcyCsjClickRatio());

        appConfig.setCdxCsjClickRatio(object.getCdxCsjClickRatio());
        //猎豹游戏奖励时间
        appConfig.setLiebaoGameRewardTime(object.getLiebaoGameRewardTime());

        Prefs.put("key_sdk_app_install_gold", object.getSdk_app_install_gold());
        Prefs.put("key_sdk_app_install_num", object.getSdk_app_install_num());
        Prefs.put("key_sdk_app_install_time", object.getSdk_app_install_time());

        Prefs.put("key_sdk_video_install_gold", object.getSdk_video_install_gold());
        Prefs.put("key_sdk_video_install_num", object.getSdk_video_install_num());
        Prefs.put("key_sdk_video_install_time", object.getSdk_video_install_time());

        // 错误点击概率
        RewardRateUtils.rateXshb = NumberParser.parseInt(object.getWrong_click_ratio(), 30) / 100.0;

        // 双倍错误点击概率
        RewardRateUtils.rateDouble = NumberParser.parseInt(object.getDouble_wrong_click_ratio(), 30) / 100.0;
        //奖励视频穿山甲开屏错误点击概率
        CsjKsWrongRatios.rewardVideoCsjRatio = NumberParser.parseInt(object.getRewardVideoCsjWrongRatio(), 0)
                / 100.0;
        //全屏视频穿山甲开屏错误点击概率
        CsjKsWrongRatios.fullscreenVideoCsjRatio = NumberParser.parseInt(object.getFullscreenVideoCsjWrongRatio(), 0)
                / 100.0;

        //奖励视频快手开屏错误点击概率
        CsjKsWrongRatios.rewardVideoKsRatio = NumberParser.parseInt(object.getRewardVideoKsjWrongRatio(), 0)
                / 100.0;

        //全屏视频快手开屏错误点击概率
        CsjKsWrongRatios.fullscreenVideoKsRatio = NumberParser.parseInt(object.getFullscreenVideoKsjWrongRatio(), 0)
                / 100.0;
        //开屏错误点击概率
        RewardRateUtils.rateClickSplash = NumberParser.parseInt(object.getSplashScreenWrongClickRatio(), 0)
                / 100.0;
        //红包提现开屏错误点击概率
        RewardRateUtils.rateClickHbtk = NumberParser.parseInt(object.getHbtcWrongClickRatio(), 0)
                / 100.0;

        // 奖励视频
        List<AppConfigBean.VideoRatioBean> rewardVideo = object.getRewardVideoAdRatio();
        if (rewardVideo != null) {
            for (int i = 0; i < rewardVideo.size(); i++) {
                AppConfigBean.VideoRatioBean rewardVideoAd = rewardVideo.get(i);
                if (rewardVideoAd != null) {
                    if ("1".equals(rewardVideoAd.getType())) {
                        SignTypeProvider.rateKS = NumberParser.parseInt(rewardVideoAd.getRatio()) / 100.0;
                    }

                    if ("2".equals(rewardVideoAd.getType())) {
                        SignTypeProvider.rateTT = NumberParser.parseInt(rewardVideoAd.getRatio()) / 100.0;
                    }

                    if ("3".equals(rewardVideoAd.getType())) {
                        SignTypeProvider.rateTX = NumberParser.parseInt(rewardVideoAd.getRatio()) / 100.0;
                    }
                }
            }
        }

        // 全屏视频
        List<AppConfigBean.VideoRatioBean> fullscreenVideo = object.getFullscreenVideoAdRatio();
        if (fullscreenVideo != null) {
            for (int i = 0; i < fullscreenVideo.size(); i++) {
                AppConfigBean.VideoRatioBean videoRatioBean = fullscreenVideo.get(i);
                if (videoRatioBean != null) {
                    if ("1".equals(videoRatioBean.getType())) {
                        AdTypeSelector.rateKS = NumberParser.parseInt(videoRatioBean.getRatio()) / 100.0;
                    }

                    if ("2".equals(videoRatioBean.getType())) {
                        AdTypeSelector.rateTT = NumberParser.parseInt(videoRatioBean.getRatio()) / 100.0;
                    }

                    if ("3".equals(videoRatioBean.getType())) {
                        AdTypeSelector.rateTX = NumberParser.parseInt(videoRatioBean.getRatio()) / 100.0;
                    }
                }
            }
        }

        //立即领取广告类型概率
        RewardRateUtils.rateFullscreenBackup = NumberParser.parseInt(object.getLjlqAdTypeRatio(), 80)
                / 100.0;

        //奖励后全屏广告概率
        RewardRateUtils.rateRewardFullscreenRatio = NumberParser.parseInt(object.getRewardFullscreenRatio(), 80) / 100.0;


        //开屏界面广告类型概率和最大展示数量
        List<AppConfigBean.SplashScreenBean> splashScreen = object.getSplashScreen();
        if (splashScreen != null) {
            for (int i = 0; i < splashScreen.size(); i++) {
                AppConfigBean.SplashScreenBean splashScreenBean = splashScreen.get(i);
                if (splashScreenBean != null) {
                    if ("1".equals(splashScreenBean.getType())) {
                        AppConfig2.rateKS = NumberParser.parseInt(splashScreenBean.getRatio()) / 100.0;
                        AppConfig2.maxKS = NumberParser.parseInt(splashScreenBean.getMax());
                    }

                    if ("2".equals(splashScreenBean.getType())) {
                        AppConfig2.rateTT = NumberParser.parseInt(splashScreenBean.getRatio()) / 100.0;
                        AppConfig2.maxTT = NumberParser.parseInt(splashScreenBean.getMax());
                    }

                    if ("3".equals(splashScreenBean.getType())) {
                        AppConfig2.rateTX = NumberParser.parseInt(splashScreenBean.getRatio()) / 100.0;
                        AppConfig2.maxTX = NumberParser.parseInt(splashScreenBean.getMax());
                    }
                }
            }
        }

        //信息流切换概率
        List<AppConfigBean.InfoFlowBean> infoFlowBean = object.getInfoFlowBean();
        if (infoFlowBean != null) {
            for (int i = 0; i < infoFlowBean.size(); i++) {
                AppConfigBean.InfoFlowBean infoFlow = infoFlowBean.get(i);
                if (infoFlow != null) {
                    if ("2".equals(infoFlow.getType())) {
                        AdVariantPicker.probabilityA = NumberParser.parseInt(infoFlow.getRatio()) / 100.0;
                    }

                    if ("3".equals(infoFlow.getType())) {
                        AdVariantPicker.probabilityB = NumberParser.parseInt(infoFlow.getRatio()) / 100.0;
                    }
                }
            }
        }

        //新信息流切换率
        List<AppConfigBean.InfoFlowBean> newInfoFlow = object.getNewInfoFlow();
        if (newInfoFlow != null) {
            for (int i = 0; i < newInfoFlow.size(); i++) {
                AppConfigBean.InfoFlowBean newInfoFlowBean = newInfoFlow.get(i);
                if (newInfoFlowBean != null) {
                    if ("2".equals(newInfoFlowBean.getType())) {
                        AdRatios.ratioA = NumberParser.parseInt(newInfoFlowBean.getRatio()) / 100.0;
                    }

                    if ("3".equals(newInfoFlowBean.getType())) {
                        AdRatios.ratioB = NumberParser.parseInt(newInfoFlowBean.getRatio()) / 100.0;
                    }
                }
            }
        }


        //签到广告切换率
        List<AppConfigBean.InfoFlowBean> signAdRatio = object.getSignAdRatio();
        if (signAdRatio != null) {
            for (int i = 0; i < signAdRatio.size(); i++) {
                AppConfigBean.InfoFlowBean infoFlowBean1 = signAdRatio.get(i);
                if (infoFlowBean1 != null) {
                    if ("1".equals(infoFlowBean1.getType())) {
                        RandomChoice.firstThreshold = NumberParser.parseInt(infoFlowBean1.getRatio()) / 100.0;
                    }
                    if ("2".equals(infoFlowBean1.getType())) {
                        RandomChoice.secondRange = NumberParser.parseInt(infoFlowBean1.getRatio()) / 100.0;
                    }
                }
            }
        }

        //主页游戏tab开关
        if (object.getEnableIndexGameTab() > 0) {
            Prefs.put("KEY_HIDE_CMGAME", false);
        } else {
            Prefs.put("KEY_HIDE_CMGAME", true);
        }

        //是否展示锁屏广告
        if (object.getEnableLockScreen() > 0) {
            Prefs.put("KEY_SHOW_LOCKER_AD", true);
        } else {
            Prefs.put("KEY_SHOW_LOCKER_AD", false);
        }

        if (callback == null) {
            return;
        }
        callback.onSuccess(responseCode, rawJson);
    }

    @Override
    public void onFailure(boolean empty, int responseCode, String rawJson) {
        if (callback == null) {
            return;
        }
        callback.onFail(rawJson);
    }
}
