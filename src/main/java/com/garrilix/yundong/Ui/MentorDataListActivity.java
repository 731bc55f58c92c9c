/*
 * Fetches the current user's friend list from the server one page at a time. onCreate binds the
 * views, reads the stored session id and posts it with page 1 to the friends endpoint. The reply
 * arrives on an OkHttp background thread in a callback that holds this activity and the isFresh
 * flag. The static accessors at the end let that callback and the load-more listener read and
 * update the views, list, adapter and page counter.
 */
package com.garrilix.yundong.Ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.Bean.FriendInfo;
import com.garrilix.yundong.Bean.MentorInfo;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.ScollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import unnamed.ActivityCloseListener;
import unnamed.FriendListAdapter;
import unnamed.HostConfig;
import unnamed.LoadMoreListener;
import unnamed.LoadingDialog;
import unnamed.MentorDataCallback;
import unnamed.PrefsKeyValueStore;
import com.gyf.immersionbar.ImmersionBar;

public class MentorDataListActivity extends Activity implements View.OnClickListener {

    public LoadingDialog loadingDialog;
    public Context context;
    public PrefsKeyValueStore prefs;
    /**
     * Holds the value stored under "sid", or an empty string when none is stored; it is sent to
     * the server as the uid field.
     */
    public String sessionId;
    public MentorInfo mentorInfo;
    public TextView friendNumView,totalView;
    public List<FriendInfo> friendList = new ArrayList<>();
    public FriendListAdapter adapter;
    public ScollListView listView;
    /**
     * page starts at 1 and is only moved forward by nextPage. pageSize is never put in the request
     * and is only read through getPageSize.
     */
    public int pageSize = 20, page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mentor_data_list_layout);
        initStatusBar();
        // context must be assigned before loadFriends, which builds its loading dialog from it.
        // initViews also runs first, so the view fields are already bound when the response is
        // handled.
        context = this;
        prefs = PrefsKeyValueStore.getInstance(this);
        initViews();
        sessionId = prefs.getString("sid", "");
        loadFriends(sessionId, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initStatusBar() {
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.fullScreen(false);
        statusBarConfig.statusBarDarkFont(false);
        statusBarConfig.fitsSystemWindows(true);
        statusBarConfig.statusBarColor("#ffffff");
        statusBarConfig.navigationBarColor("#ffffff");
        statusBarConfig.init();
    }

    public final void initViews() {
        ImageView backIv = (ImageView) findViewById(R.id.telephone_back);
        backIv.setOnClickListener(new ActivityCloseListener(this));
        friendNumView = (TextView) findViewById(R.id.friend_num);
        totalView = (TextView) findViewById(R.id.totle_sy);
        listView=(ScollListView) findViewById(R.id.tx_result_lv);
        listView.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * isFresh forces page 1 whatever the counter holds; otherwise the counter is sent as is. For
     * example, after two nextPage calls the form carries page=3. This method never changes page
     * itself.
     */
    public void loadFriends(final String uid,boolean isFresh) {
        loadingDialog = new LoadingDialog(context, "正在获取记录...", true, true);
        // Each call builds its own client, and enqueue returns at once, so the UI thread is never
        // blocked waiting for the reply.
        final OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder()
                .add("uid", uid).add("page", "" + (isFresh ? 1 :page));

        RequestBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/friends")
                .post(formBody)
                .build();
        //Post请求发送数据
        Call call = client.newCall(request);
        call.enqueue(new MentorDataCallback(MentorDataListActivity.this,isFresh));
    }

    /**
     * Each accessor reads or writes the field directly, so getFriendList hands out the live list
     * rather than a copy.
     */
    public static LoadingDialog getLoadingDialog(MentorDataListActivity a) { return a.loadingDialog; }
    public static Context getContext(MentorDataListActivity a) { return a.context; }
    public static String getSessionId(MentorDataListActivity a) { return a.sessionId; }
    public static MentorInfo getMentorInfo(MentorDataListActivity a) { return a.mentorInfo; }
    public static void setMentorInfo(MentorDataListActivity a, MentorInfo info) { a.mentorInfo = info; }
    public static TextView getFriendNumView(MentorDataListActivity a) { return a.friendNumView; }
    public static TextView getTotalView(MentorDataListActivity a) { return a.totalView; }
    public static List<FriendInfo> getFriendList(MentorDataListActivity a) { return a.friendList; }
    public static FriendListAdapter getAdapter(MentorDataListActivity a) { return a.adapter; }
    public static void setAdapter(MentorDataListActivity a, FriendListAdapter adapter) { a.adapter = adapter; }
    public static ScollListView getListView(MentorDataListActivity a) { return a.listView; }
    public static int getPageSize(MentorDataListActivity a) { return a.pageSize; }
    public static void nextPage(MentorDataListActivity a) { a.page++; }
}
