/*
 * Fetches the user's earnings records from the moneyList endpoint in pages and shows them in a
 * scrolling list. onCreate reads the stored session id and requests page 1. The request's client
 * takes its SSL socket factory and hostname verifier from SslTrustHelper. The reply is handled
 * asynchronously by a callback that receives this activity and the isFresh flag. Static accessors
 * give that callback and the load-more listener access to the list, adapter, view and page
 * counter.
 */
package com.garrilix.yundong.Ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.garrilix.yundong.Bean.CountInfo;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.ScollListView;
import com.garrilix.yundong.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import unnamed.CountListAdapter;
import unnamed.HostConfig;
import unnamed.LoadingDialog;
import unnamed.ProfitListCallback;
import unnamed.ProfitListCloseListener;
import unnamed.ProfitListRefreshListener;
import unnamed.PrefsKeyValueStore;
import unnamed.SslTrustHelper;
import com.gyf.immersionbar.ImmersionBar;

public class ProfitListActivity extends BaseActivity implements View.OnClickListener {

    public LoadingDialog loadingDialog;
    public Context context;
    public PrefsKeyValueStore prefs;
    public String sessionId;
    /**
     * Starts empty and is only exposed through getProfitList, which returns this same instance.
     */
    public List<CountInfo> profitList = new ArrayList<>();
    public CountListAdapter adapter;
    public ScollListView listView;
    /**
     * Only nextPage changes page, and it only increments; a refresh sends page 1 without resetting
     * this counter.
     */
    public int pageSize = 20, page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profit_list_layout);
        initStatusBar();
        // Assigned before loadProfits runs, because the loading dialog is built from context.
        context = this;
        prefs = PrefsKeyValueStore.getInstance(this);
        initViews();
        sessionId = prefs.getString("sid", "");
        loadProfits(sessionId, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initViews() {
        ImageView backIv = (ImageView) findViewById(R.id.telephone_back);
        backIv.setOnClickListener(new ProfitListCloseListener(this));
        listView = (ScollListView) findViewById(R.id.tx_result_lv);
        // The load-more listener receives this activity, so it can only reach the list and paging
        // state through the activity's fields and accessors.
        listView.setOnLoadMoreListener(new ProfitListRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public final void initStatusBar() {
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.titleBarColor("#EEEEEE");
        statusBarConfig.barDarkMode(true);
        statusBarConfig.fitsSystemWindows(true);
        statusBarConfig.statusBarColor("#ffffff");
        statusBarConfig.navigationBarColor("#ffffff");
        statusBarConfig.statusBarAlpha(true,0.2f);
        statusBarConfig.init();
    }

    /**
     * The page sent is 1 when isFresh is true and the current counter otherwise; with page at 4
     * and isFresh false, the form holds page=4.
     */
    public void loadProfits(final String uid,boolean isFresh) {
        loadingDialog = new LoadingDialog(context, "正在获取记录...", true, true);
        // A fresh client is built on every call, so each page request gets its own SSL setup from
        // the helper.
        final OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(SslTrustHelper.getSslSocketFactory())
                .hostnameVerifier(SslTrustHelper.getHostnameVerifier())
                .build();
        Log.d("TAG", "---------- responseStr sid =" +uid);
        FormBody.Builder builder = new FormBody.Builder()
                .add("uid", uid).add("page", "" + (isFresh ? 1 :page));

        RequestBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/moneyList")
                .post(formBody)
                .build();
        //Post请求发送数据
        Call call = client.newCall(request);
        // The request runs on OkHttp's background thread, and the callback, not this method,
        // decides what happens to the reply.
        call.enqueue(new ProfitListCallback(ProfitListActivity.this,isFresh));
    }

    public static LoadingDialog getLoadingDialog(ProfitListActivity a) { return a.loadingDialog; }
    public static Context getContext(ProfitListActivity a) { return a.context; }
    public static String getSessionId(ProfitListActivity a) { return a.sessionId; }
    public static List<CountInfo> getProfitList(ProfitListActivity a) { return a.profitList; }
    public static CountListAdapter getAdapter(ProfitListActivity a) { return a.adapter; }
    public static void setAdapter(ProfitListActivity a, CountListAdapter adapter) { a.adapter = adapter; }
    public static ScollListView getListView(ProfitListActivity a) { return a.listView; }
    public static int getPageSize(ProfitListActivity a) { return a.pageSize; }
    public static void nextPage(ProfitListActivity a) { a.page++; }
}
