/*
 * Drives the "me" tab page. The constructor wires together a HomeMeView, a MeModel and a
 * GoldRewardModel, and the lifecycle methods forward to them with null checks. selectTab and
 * saveRecord start requests using the sid kept in preferences. onLoadSuccess and onLoadFail hand
 * page results to the view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.yundong.home.view.HomeMeView;

import java.util.List;

/**
 * 首页我的
 */
public class HomeMePresenter implements PageLifecycle2,
        Consumer<Object> {
    public HomeMeView homeMeView;
    public Context context;

    public MeModel lifecycleHelper;
    public GoldRewardModel dataModel;

    /**
     * Set by selectTab and put back to 1 by resetStatus.
     */
    public int status = 1;


    public HomeMePresenter(Context context, AdCallback2 callback, GoldFetchListener goldListener) {
        this.context = context;
        this.homeMeView = new HomeMeView(context, this, callback);
        this.lifecycleHelper = new MeModel(this);
        this.dataModel = new GoldRewardModel(goldListener);
    }

    /**
     * All three receive the same bundle, and the view is created before the models restore their
     * state.
     */
    public void onCreate(Bundle bundle) {
        homeMeView.onCreate(bundle);
        lifecycleHelper.restoreState(bundle);
        dataModel.init(bundle);
    }

    public void onDestroy() {
        if (homeMeView != null) {
            homeMeView.onDestroy();
        }
        if (lifecycleHelper != null) {
            lifecycleHelper.cancel();
        }
        if (dataModel != null) {
            dataModel.cancelRequest();
        }
    }

    public void onFragmentInvisible() {
        if (homeMeView != null) {
            homeMeView.onFragmentInVisible();
        }
    }

    public void onFragmentVisible() {
        if (homeMeView != null) {
            homeMeView.onFragmentVisible();
        }
    }

    /**
     * Pausing releases the MeModel and also cancels any pending reward request, the same as
     * onDestroy does.
     */
    public void onPause() {
        if (homeMeView != null) {
            homeMeView.onPause();
        }
        if (lifecycleHelper != null) {
            lifecycleHelper.release();
        }
        if (dataModel != null) {
            dataModel.cancelRequest();
        }
    }

    public void resetStatus() {
        status = 1;
    }


    public void onResume() {
        if (homeMeView != null) {
            homeMeView.onResume();
        }
    }


    /**
     * 设置点击事件
     */
    public void onSettingClick(){
        if (homeMeView != null) {
            homeMeView.onSettingClick();
        }
    }

    /**
     * 获取页面的view
     */
    public View getView() {
        return homeMeView != null ? homeMeView.getView() : null;
    }

    // 请求奖励
    public void saveRecord(String taskName) {
        String sid = PrefsKeyValueStore.getString("sid", context);
        // No request is made without a stored sid, so an empty or missing sid silently skips the
        // reward.
        if (dataModel != null && !TextUtils.isEmpty(sid)) {
            dataModel.requestGold(sid, taskName);
        }
    }

    // 请求“我的”页面数据
    public void selectTab(int status) {
        // Returns before status changes, so a null context keeps the previous tab status.
        if(context==null){
            return;
        }
        this.status = status;
        String sid = PrefsKeyValueStore.getString("sid", context);
        // The chosen status is stored in the field, but the request always asks for "mine" with 2.
        lifecycleHelper.requestData(sid, "mine", 2);
    }

    public void onLoadSuccess(List<Object> list, int status) {
        // Unlike the lifecycle methods, this method and onLoadFail do not check homeMeView for
        // null.
        homeMeView.onLoadDataSuccess(list);

    }

    public void onLoadFail(String msg, int status) {
        homeMeView.onLoadDataFail(msg);
    }

}
