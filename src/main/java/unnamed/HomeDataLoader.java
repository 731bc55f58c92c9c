/*
 * Loads the list for one of two home tabs and turns it into typed row objects. loadData stores the
 * tab and category. It then asks AdManager for the high-profit list (tab 1) or the found list (any
 * other tab), passing this object as the callback. onSuccess turns the result back into JSON with
 * Gson and parses it with parseHomeList. It hands the rows to the H5TaskPresenter and saves the
 * raw JSON in Prefs under a key for each tab, while onFailure only forwards the message. tabType
 * and category hold the values from the latest loadData call, or 2 and 0 before any call.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrilix.yundong.Bean.HomeImageTask;
import com.garrilix.yundong.Bean.HomeLotteryTask;
import com.garrilix.yundong.Bean.HomeMeDivider;
import com.garrilix.yundong.Bean.HomeTask;
import com.garrilix.yundong.Bean.HomeTaskCategoryTitle;
import com.garrilix.yundong.Utils.AppApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeDataLoader implements AdEventListener, AdManager.AdManagerCallback {
    public AdManager requester;
    public H5TaskPresenter callback;
    public int category;
    public int tabType;
    public List<Object> items;

    public HomeDataLoader(H5TaskPresenter callback) {
        this.tabType = 2;
        this.callback = callback;
        this.requester = new AdManager();
    }

    public void loadData(String eventId, String networkLayer, int category, int tabType) {
        this.tabType = tabType;
        this.category = category;
        if (this.requester != null) {
            if (this.tabType == 1) {
                this.requester.requestHighProfit(eventId, networkLayer, this);
            } else {
                this.requester.requestFound(eventId, networkLayer, this);
            }
        }
    }

    @Override
    public void onSuccess(Object result, int errorCode, String errorMessage) {
        // A null result is ignored, so the presenter is not notified and nothing is cached.
        if (result != null) {
            String json = new Gson().toJson(result);
            this.items = HomeDataLoader.parseHomeList(json);
            if (this.callback != null) {
                // The category passed back is the one stored by the latest loadData, which is not
                // necessarily the call that started this request.
                this.callback.onDataLoaded(this.items, this.category);
            }
            this.cacheResponse(json);
        }
    }

    @Override
    public void onFailure(boolean projectIdError, int errorCode, String errorMessage) {
        // projectIdError and errorCode are not used; only the message and the stored category
        // reach the presenter.
        if (this.callback != null) {
            this.callback.onDataError(errorMessage, this.category);
        }
    }

    /**
     * Returns null for an empty body or one without a list field. Otherwise it returns one object
     * per recognised row, in server order, with app-task entries reordered as shown below. Types
     * 3, 6, 8 and 9 each map to their own bean class, type 4 expands into its separate entries,
     * and type 1 or any other type adds nothing.
     */
    public static List<Object> parseHomeList(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        ArrayList<Object> items = null;
        try {
            items = new ArrayList<>();
            JSONObject object = new JSONObject(body);
            String listString = object.optString("list", "");
            if (TextUtils.isEmpty(listString)) {
                return null;
            }
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(listString).getAsJsonArray();
            for (int i = 0; i < array.size(); ++i) {
                JsonObject obj = array.get(i).getAsJsonObject();
                // Elements without a type field are skipped, so they do not fail the whole parse.
                if (obj == null || obj.isJsonNull() || obj.get("type") == null) continue;
                int type = obj.get("type").getAsInt();
                LogUtils.logError("HomeMainModel", "type = " + type);
                switch (type) {
                    case 1: {
                        break;
                    }
                    case 3: {
                        HomeImageTask homeImageTask = gson.fromJson(obj, HomeImageTask.class);
                        if (homeImageTask == null) break;
                        items.add(homeImageTask);
                        break;
                    }
                    case 8: {
                        HomeTaskCategoryTitle homeTaskCategoryTitle = gson.fromJson(obj, HomeTaskCategoryTitle.class);
                        if (homeTaskCategoryTitle == null) break;
                        items.add(homeTaskCategoryTitle);
                        break;
                    }
                    case 9: {
                        HomeLotteryTask homeLotteryTask = gson.fromJson(obj, HomeLotteryTask.class);
                        if (homeLotteryTask == null) break;
                        items.add(homeLotteryTask);
                        break;
                    }
                    case 4: {
                        HomeTask homeTask = gson.fromJson(obj, HomeTask.class);
                        if (homeTask == null || homeTask.getData() == null || homeTask.getData().getList().isEmpty()) break;
                        // The divider flag goes on the entry that is last in server order, before
                        // the reordering below.
                        HomeTask.DataBean.ListBean listBean2 = (HomeTask.DataBean.ListBean) homeTask.getData().getList().get(homeTask.getData().getList().size() - 1);
                        if (listBean2 != null) {
                            listBean2.setHideDivider(true);
                        }
                        if (homeTask.getData() != null && homeTask.getData().getList() != null) {
                            // Entries with a package name that is not installed go after the others
                            ArrayList<HomeTask.DataBean.ListBean> installedItems = new ArrayList<>();
                            for (int j = 0; j < homeTask.getData().getList().size(); ++j) {
                                HomeTask.DataBean.ListBean listBean3 = (HomeTask.DataBean.ListBean) homeTask.getData().getList().get(j);
                                if (listBean3 == null) continue;
                                String pkgName = listBean3.getApkPackagename();
                                // An entry whose package is installed is dropped. For example,
                                // with packages a and b where only a is installed, plus a third
                                // entry with no package, the rows come out as the entry without a
                                // package, then b.
                                if (!TextUtils.isEmpty(pkgName) && AppLaunchUtils.isAppInstalled(AppApplication.getAppContext(), pkgName)) continue;
                                if (!TextUtils.isEmpty(pkgName)) {
                                    installedItems.add(listBean3);
                                    continue;
                                }
                                items.add(listBean3);
                            }
                            if (installedItems.isEmpty()) break;
                            items.addAll(installedItems);
                            break;
                        }
                        break;
                    }
                    case 6: {
                        HomeMeDivider homeMeDivider = gson.fromJson(obj, HomeMeDivider.class);
                        if (homeMeDivider == null) break;
                        items.add(homeMeDivider);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any parse error is printed and the rows collected so far are returned, so a bad
            // element partway through yields a partial list.
            e.printStackTrace();
        }
        return items;
    }

    public final void cacheResponse(String rawJson) {
        // The raw JSON is kept for each tab: tab 1 goes to the high-profit key, and every other
        // value goes to the found key.
        if (TextUtils.isEmpty(rawJson)) {
            return;
        }
        if (this.tabType == 1) {
            Prefs.put("KEY_CACHE_HOME_HIGH_PROFIT", rawJson);
        } else {
            Prefs.put("KEY_CACHE_HOME_FOUND", rawJson);
        }
    }

    public void cancel() {
        if (this.requester != null) {
            this.requester.cancel();
        }
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void release() {
    }
}
