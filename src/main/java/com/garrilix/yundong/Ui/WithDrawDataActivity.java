/*
 * Screen listing the user's withdrawal records, fetched page by page from the Users/withdrawList
 * endpoint. onCreate reads the stored sid, wires the close button and the list's load-more
 * listener, then requests the first page. Replies are handled by WithdrawLoader, which receives
 * this activity and the refresh flag; the static accessors at the bottom give it and the listeners
 * the list view, adapter, records and page counter.
 */
package com.garrilix.yundong.Ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.garrilix.yundong.Bean.CzjlInfo;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.ScollListView;
import com.garrilix.yundong.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.HostConfig;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.LoadingDialog;
import unnamed.PrefsKeyValueStore;
import unnamed.WithDrawCloseListener;
import unnamed.WithDrawLoadListener;
import unnamed.WithdrawLoader;
import unnamed.WithdrawRecordAdapter;

/**
 * 提现记录
 */
public class WithDrawDataActivity extends BaseActivity {
    public Context context;
    public LoadingDialog loadingDialog;

    public PrefsKeyValueStore sessionStore;
    public String sid;
    public ScollListView listView;
    /**
     * Shared record list that the reply handler can fill through getRecords.
     */
    public List<CzjlInfo> records = new ArrayList<>();
    public WithdrawRecordAdapter adapter;
    public int pageSize = 20;
    /**
     * Page sent when not refreshing; only incrementCurrentPage moves it forward.
     */
    public int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdrawjl_layout);
        setupStatusBar();
        this.context = this;
        sessionStore = PrefsKeyValueStore.getInstance(this);
        sid = sessionStore.getString("sid", new String[]{""});
        initListeners();
        // The first load is a refresh, so page 1 is requested.
        loadRecords(sid, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public final void initListeners() {
        ImageView close = (ImageView) this.findViewById(R.id.telephone_back);
        close.setOnClickListener(new WithDrawCloseListener(this));
        listView = (ScollListView) this.findViewById(R.id.tx_result_lv);
        // Load-more events arrive through WithDrawLoadListener.
        listView.setOnLoadMoreListener(new WithDrawLoadListener(this));
    }
public final void setupStatusBar() {
    ImmersionBar immersionBarBuilder = ImmersionBar.with(this);
        immersionBarBuilder.statusBarColor("#EEEEEE");
        immersionBarBuilder.statusBarDarkFont(true);
        immersionBarBuilder.fitsSystemWindows(true);
        immersionBarBuilder.navigationBarColor("#ffffff");
        immersionBarBuilder.navigationBarDividerColor("#ffffff");
        immersionBarBuilder.navigationBarDarkIcon(true, 0.2f);
        immersionBarBuilder.init();
    }

    /**
     * 努力加载数据中
     */
    public void loadRecords(String uid, final boolean isRefresh) {
        // A new loading dialog per request, reachable by the handler through getLoadingDialog.
        loadingDialog = new LoadingDialog(context, "正在获取记录...", true, true);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        Log.d("TAG", "---------- responseStr sid = ***");
        FormBody formBody = new FormBody.Builder()
                //添加参数
                .add("uid", uid)
                .add("page", ""+(isRefresh ? 1 :currentPage))
                .build();
        Request request = new Request.Builder().url(HostConfig.getHostUrl() + "Users/withdrawList").post(formBody).build();
        Call call = okHttpClient.newCall(request);
        // Asynchronous; the reply reaches WithdrawLoader, which also receives the refresh flag.
        call.enqueue(new WithdrawLoader(this,isRefresh));
    }

    public static LoadingDialog getLoadingDialog(WithDrawDataActivity a) { return a.loadingDialog; }
    public static Context getContext(WithDrawDataActivity a) { return a.context; }
    public static String getSid(WithDrawDataActivity a) { return a.sid; }
    public static List<CzjlInfo> getRecords(WithDrawDataActivity a) { return a.records; }
    public static WithdrawRecordAdapter getAdapter(WithDrawDataActivity a) { return a.adapter; }
    public static void setAdapter(WithDrawDataActivity a, WithdrawRecordAdapter adapter) { a.adapter = adapter; }
    public static ScollListView getListView(WithDrawDataActivity a) { return a.listView; }
    public static int getPageSize(WithDrawDataActivity a) { return a.pageSize; }
    /**
     * The only place currentPage changes.
     */
    public static void incrementCurrentPage(WithDrawDataActivity a) { a.currentPage++; }
}
