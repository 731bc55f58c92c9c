/*
 * Loads the home "me" page through AdManager, turns the result into a flat list of display items
 * and passes it to the presenter with the request type. On success the data is serialised back to
 * JSON with Gson and parsed by parseItems. The items are delivered, and the same JSON string is
 * then saved in Prefs under a cache key. parseItems reads a "list" array and dispatches on each
 * entry's numeric type, mapping each known type to a bean. Failures are forwarded with the stored
 * request type, and cancel stops the loader.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrilix.yundong.Bean.HomeBannerInfo;
import com.garrilix.yundong.Bean.HomeImageTask;
import com.garrilix.yundong.Bean.HomeMeCompany;
import com.garrilix.yundong.Bean.HomeMeDivider;
import com.garrilix.yundong.Bean.HomeMeFeatures;
import com.garrilix.yundong.Bean.HomeMeUserInfo;
import com.garrilix.yundong.Bean.HomeTask;
import com.garrilix.yundong.Utils.AppApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class MeModel implements AdEventListener, AdManager.AdManagerCallback {

    /**
     * Stored on each requestData call and echoed in both callbacks, so a later request replaces it
     * before an earlier one answers.
     */
    public int requestType;

    public AdManager modelLoader;

    /**
     * Holds the last parsed result; it is null when the response had no usable "list".
     */
    public List<Object> items;

    public HomeMePresenter callback;

    public MeModel(HomeMePresenter presenter) {
        this.callback = presenter;
        modelLoader = new AdManager();
    }

    public void requestData(String url, String str, int requestType) {
        this.requestType = requestType;
        if (modelLoader != null) {
            modelLoader.request(url, str, this);
        }
    }

    public void cancel() {
        if (modelLoader != null) {
            modelLoader.cancel();
        }
    }

    public void release() {

    }

    public void restoreState(Bundle savedState) {

    }

    @Override
    public void onSuccess(Object data, int errCode, String errMsg) {
        // Null data triggers neither a success nor a failure callback and leaves items and the
        // cache untouched.
        if (data == null) {
            return;
        }
        // Round-trips the response object through Gson so the same string can be both parsed and
        // cached.
        String cacheStr = new Gson().toJson(data);
        items = parseItems(cacheStr);
        if (this.callback != null) {
            callback.onLoadSuccess(items, requestType);
        }
        // Caching runs after delivery, so the presenter gets items before Prefs is written; the
        // raw string is stored even when parsing yielded null.
        cacheData(cacheStr);
    }

    @Override
    public void onFailure(boolean cancel, int errorCode, String errMsg) {
        if (callback != null) {
            this.callback.onLoadFail(errMsg, requestType);
        }
    }

    /**
     * 缓存数据
     */
    public final void cacheData(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        Prefs.put("KEY_CACHE_HOME_ME", response);
    }

    /**
     * Returns null for empty input or a missing or empty "list". After a parse exception it
     * returns whatever items were collected before the failure, because the list is created first.
     */
    public static List<Object> parseItems(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        List<Object> items = null;
        try {

            items = new ArrayList<>();

            JSONObject jsonObject = new JSONObject(response);
            String list = jsonObject.optString("list", "");
            if (TextUtils.isEmpty(list)){
                return null;
            }
            Gson gson = new Gson();
            JsonArray jsonArray = new JsonParser().parse(list).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject json = jsonArray.get(i).getAsJsonObject();

                // Entries without a "type" key are skipped; a non-object entry makes
                // getAsJsonObject throw, which ends the whole loop through the catch.
                if (json == null || json.isJsonNull() || json.get("type") == null) {
                    continue;
                }
                int type = json.get("type").getAsInt();

                LogUtils.logError("MeModel", "type = " + type);
                // Types 2, 6, 10 and 7 each add their bean as one item, while 3, 4 and 5 get extra
                // handling; any other type is dropped.
                switch (type) {
                    case 2:
                        HomeMeUserInfo homeMeUserInfo = gson.fromJson(json, HomeMeUserInfo.class);
                        if (homeMeUserInfo != null) {
                            items.add(homeMeUserInfo);
                        }
                        break;
                    case 4:
                        HomeTask homeTask = gson.fromJson(json, HomeTask.class);
                        if (homeTask != null && homeTask.getData() != null && !homeTask.getData().getList().isEmpty()) {
                            int size = homeTask.getData().getList().size();
                            // Hides the divider of the last task in the raw list before the
                            // installed-app filter runs, so that task may later be filtered out.
                            HomeTask.DataBean.ListBean listBean = homeTask.getData().getList().get(size - 1);
                            if (listBean != null) {
                                listBean.setHideDivider(true);
                            }

                           /* 过滤已安装列表*/
                            if (homeTask.getData() != null && homeTask.getData().getList() != null) {
                                List<HomeTask.DataBean.ListBean> homeTaskList = new ArrayList<>();
                                for (int j = 0; j < homeTask.getData().getList().size(); j++) {
                                    HomeTask.DataBean.ListBean task = homeTask.getData().getList().get(j);
                                    if (task != null) {
                                        String packageName = task.getApkPackagename();
                                        // Tasks without a package name go straight into items;
                                        // tasks whose package is not installed become candidates;
                                        // tasks whose package is installed are dropped.
                                        if (TextUtils.isEmpty(packageName)
                                                || !AppLaunchUtils.isAppInstalled(AppApplication.getAppContext(), packageName)) {
                                            if (!TextUtils.isEmpty(packageName)) {
                                                homeTaskList.add(task);
                                            } else {
                                                items.add(task);
                                            }
                                        }
                                    }
                                }

                                if (!homeTaskList.isEmpty()){
                                    // One candidate is added as is; with more, the loop runs once
                                    // and adds a single random pick, so three candidates yield one
                                    // of them and the rest are discarded.
                                    if (homeTaskList.size() <= 1){
                                        items.addAll(homeTaskList);
                                    } else {
                                        for (int j = 0; j < 1; j++) {
                                            Random random = new Random();
                                            HomeTask.DataBean.ListBean model = homeTaskList.get(random.nextInt(homeTaskList.size()));
                                            if (model != null) {
                                                items.add(model);
                                                homeTaskList.remove(model);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 6:
                        HomeMeDivider homeMeDivider = gson.fromJson(json, HomeMeDivider.class);
                        if (homeMeDivider != null) {
                            items.add(homeMeDivider);
                        }
                        break;
                    case 5:
                        HomeMeFeatures homeMeFeatures = gson.fromJson(json, HomeMeFeatures.class);
                        // Like type 4, the last feature hides its divider, but every non-null
                        // feature is then added as its own item without filtering.
                        if (homeMeFeatures != null && homeMeFeatures.getData() != null && !homeMeFeatures.getData().getList().isEmpty()) {
                            int size = homeMeFeatures.getData().getList().size();
                            HomeMeFeatures.DataBean.ListBean listBean = homeMeFeatures.getData().getList().get(size - 1);
                            if (listBean != null) {
                                listBean.setHideDivider(true);
                            }

                            if (homeMeFeatures.getData() != null && homeMeFeatures.getData().getList() != null) {
                                for (int j = 0; j < homeMeFeatures.getData().getList().size(); j++) {
                                    HomeMeFeatures.DataBean.ListBean task = homeMeFeatures.getData().getList().get(j);
                                    if (task != null) {
                                        items.add(task);
                                    }
                                }
                            }
                        }
                        break;
                    case 10:
                        HomeBannerInfo homeBanner = gson.fromJson(json, HomeBannerInfo.class);
                        if (homeBanner != null) {
                            items.add(homeBanner);
                        }
                        break;
                    case 3:
                        HomeImageTask imageTask = gson.fromJson(json, HomeImageTask.class);
                        if (imageTask != null) {
                            // Every image task is given position 1.
                            imageTask.setPosition(1);
                            items.add(imageTask);
                        }
                        break;
                    case 7:
                        HomeMeCompany meCompany = gson.fromJson(json, HomeMeCompany.class);
                        if (meCompany != null) {
                            items.add(meCompany);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception, including a type value that is not a number, is printed and
            // swallowed.
            e.printStackTrace();
        }
        return items;
    }

}
