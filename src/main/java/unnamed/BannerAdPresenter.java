/*
 * Requests banner ad data through AdManager, with this object as the callback, then turns the
 * returned payload into BannerAdInfo items and hands the listener a list holding at most one
 * chosen ad. onSuccess round-trips the payload through Gson and drops ads whose package is already
 * installed. It prefers ads that name a package not yet installed over ads with no package name.
 * Within the chosen group one ad is picked by weight, or uniformly when the weights sum to zero.
 * Failures are logged and forwarded to the same listener.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.yundong.Bean.BannerAdInfo;
import com.garrilix.yundong.Bean.BannerAdInfoList;
import com.garrilix.yundong.Utils.AppApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerAdPresenter implements AdEventListener, AdManager.AdManagerCallback {

    public AdManager adModel;
    public BannerAdListener listener;

    public BannerAdPresenter(BannerAdListener listener) {
        this.listener = listener;
        adModel = new AdManager();
    }

    /**
     * Does nothing for a null or empty endpoint; otherwise the result arrives later through
     * onSuccess or onFailure on this object.
     */
    public void requestAds(String endpoint) {
        if (adModel != null && !TextUtils.isEmpty(endpoint)) {
            adModel.loadAds(endpoint, this);
        }
    }

    @Override
    public void onSuccess(Object data, int statusCode, String message) {
        if (data != null && listener != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(data);
            if (TextUtils.isEmpty(jsonStr)) return;
            // The serialized payload is wrapped in an object with a list key so one Gson parse
            // fills BannerAdInfoList's list; for example [a,b] becomes {list:[a,b]}.
            jsonStr = "{list:" + jsonStr + "}";
            LogUtils.logError("PageAdModel", "jsonData = " + jsonStr);

            BannerAdInfoList adInfoList = gson.fromJson(jsonStr, BannerAdInfoList.class);
            if (adInfoList != null && adInfoList.getList() != null && listener != null) {
                List<BannerAdInfo> list = adInfoList.getList();
                List<BannerAdInfo> list2 = new ArrayList<>();
                List<BannerAdInfo> list3 = new ArrayList<>();
                List<BannerAdInfo> list4 = new ArrayList<>();

                // Sort pass: an ad whose package is installed on the device is skipped, one with a
                // non-empty package name goes to list2, and one with no package name goes to
                // list3; null entries are ignored.
                for (int i = 0; i < list.size(); i++) {
                    BannerAdInfo bannerAdInfo = list.get(i);
                    if (bannerAdInfo != null) {
                        String pkgName = bannerAdInfo.getApk_pkg_name();
                        if (TextUtils.isEmpty(pkgName) || !AppLaunchUtils.isAppInstalled(AppApplication.getAppContext(), pkgName)) {
                            if (!TextUtils.isEmpty(pkgName)) {
                                list2.add(bannerAdInfo);
                            } else {
                                list3.add(bannerAdInfo);
                            }
                        }
                    }
                }
                // list3 is consulted only when list2 is empty, so ads for packages not yet
                // installed win over ads without a package.
                if (!list2.isEmpty()) {
                    if (list2.size() > 1) {
                        Random rand = new Random();
                        Integer totalWeight = 0;
                        for (BannerAdInfo item : list2) {
                            totalWeight += item.getWeight();
                        }
                        // Weighted pick: with weights 2, 3 and 5 the total is 10 and randValue
                        // falls in 0..9; randValue 4 misses [0,2) and lands in [2,5), so the
                        // second ad is chosen.
                        if (totalWeight != 0) {
                            Integer randValue = rand.nextInt(totalWeight);
                            Integer cumulativeWeight = 0;
                            for (BannerAdInfo item : list2) {
                                if (cumulativeWeight <= randValue && randValue < cumulativeWeight + item.getWeight()) {
                                    LogUtils.logDebug("PageAdModel", "infoName==" + item.getName() + "---infoWeight==" + item.getWeight());
                                    list4.add(item);
                                    break;
                                }
                                cumulativeWeight += item.getWeight();
                            }
                        } else {
                            // When the weights sum to zero, nextInt would reject the zero bound,
                            // so one ad is drawn uniformly by index instead.
                            for (int index = 0; index < 1; index++) {
                                int randIndex = rand.nextInt(list2.size());
                                BannerAdInfo item = list2.get(randIndex);
                                if (item != null) {
                                    list4.add(item);
                                    list2.remove(item);
                                }
                            }
                        }
                    } else {
                        // A single eligible ad is passed through without any draw.
                        list4.addAll(list2);
                    }
                } else if (!list3.isEmpty()) {
                    // Same selection as for list2, applied to the ads that have no package name.
                    if (list3.size() > 1) {
                        Random rand = new Random();
                        Integer totalWeight = 0;
                        for (BannerAdInfo item : list3) {
                            totalWeight += item.getWeight();
                        }
                        if (totalWeight != 0) {
                            Integer randValue = rand.nextInt(totalWeight);
                            Integer cumulativeWeight = 0;
                            for (BannerAdInfo item : list3) {
                                if (cumulativeWeight <= randValue && randValue < cumulativeWeight + item.getWeight()) {
                                    LogUtils.logDebug("PageAdModel", "infoName==" + item.getTitle() + "---infoWeight==" + item.getWeight());
                                    list4.add(item);
                                    break;
                                }
                                cumulativeWeight += item.getWeight();
                            }
                        } else {
                            for (int index = 0; index < 1; index++) {
                                int randIndex = rand.nextInt(list3.size());
                                BannerAdInfo item = list3.get(randIndex);
                                if (item != null) {
                                    list4.add(item);
                                    list3.remove(item);
                                }
                            }
                        }
                    } else {
                        list4.addAll(list3);
                    }
                }
                // Also reached when nothing qualified, in which case the listener receives an
                // empty list.
                listener.onBannerLoaded(list4);
            }
        }
    }

    /**
     * Logs the message and passes the code and message on; isNetworkError is not used here.
     */
    @Override
    public void onFailure(boolean isNetworkError, int errorCode, String errorMsg) {
        LogUtils.logError("PageAdModel", "errMsg = " + errorMsg);
        if (listener != null) {
            listener.onError(errorCode, errorMsg);
        }
    }
}
