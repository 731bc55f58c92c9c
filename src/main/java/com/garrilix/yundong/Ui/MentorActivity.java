/*
 * Shows the invite-friends screen. On create it posts the user id to Users/friends, then builds
 * the reward tips with highlighted amounts and wires four click targets. Tapping the picture
 * requests Share/index, tapping the tip text copies shareUrl, the button opens
 * MentorDataListActivity with info, and the rules text opens a web page. The request callbacks
 * read and write info, shareUrl and the count views through the static accessors. info and
 * shareUrl are null until a setter runs.
 */
package com.garrilix.yundong.Ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.Bean.MentorInfo;
import com.garrilix.yundong.R;
import com.umeng.analytics.MobclickAgent;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.DensityUtils;
import unnamed.MentorResponseCallback;
import unnamed.MentorCallback;
import unnamed.HostConfig;
import unnamed.PrefsKeyValueStore;
import unnamed.ToastUtils;

public class MentorActivity extends Activity implements View.OnClickListener {
    public String uid;
    public ImageView lottery;
    public TextView eightTip, threeYuanTip;
    public String shareUrl;
    public TextView friendNum, totleSy;
    public MentorInfo info;
    public Button clickCheck;
    public TextView shareText;
    public Context context;

    public PrefsKeyValueStore session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mentor_layout);
        context = this;
        session = PrefsKeyValueStore.getInstance(this);
        // uid is read from the "sid" preference with a one-element fallback array. It must be
        // non-null, since both requests add it to a FormBody.
        uid = session.getString("sid", new String[]{""});
        // The friends request is only enqueued here; initViews runs while it is in flight.
        fetchFriends();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void initViews() {
        lottery = (ImageView) findViewById(R.id.lottery_pic);
        lottery.setOnClickListener(this);
        // Each listed string occurs in the tip text passed with it: "3000" and "7天" in the first,
        // "5%" and "37元" in the second. highlightText gets them with the red color and scale 1.0.
        String[] s = new String[]{"3000", "7天", "7000", "1元"};
        String[] signUp = new String[]{"5%", "37元"};
        eightTip = (TextView) findViewById(R.id.eight_tip);
        eightTip.setOnClickListener(this);
        CharSequence sp = DensityUtils.highlightText(getResources().getColor(R.color.red), 1.0f, "好友签到后，立马得3000金币，好友7天内连续签到，可获得7000金币，您将获得1元", s);
        eightTip.setText(sp);
        threeYuanTip = (TextView) findViewById(R.id.threety_tip);
        CharSequence sp1 = DensityUtils.highlightText(getResources().getColor(R.color.red), 1.0f, "好友每次做任务，都可获得好友金币5%，最高37元，徒弟越多收入越多", signUp);
        threeYuanTip.setText(sp1);
        shareText = (TextView) findViewById(R.id.hdgz_tv);
        shareText.setOnClickListener(this);
        friendNum = (TextView) findViewById(R.id.friend_num);
        totleSy = (TextView) findViewById(R.id.totle_sy);
        clickCheck = (Button) findViewById(R.id.check_btn);
        clickCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lottery_pic:
                fetchShareIndex();
                break;
            case R.id.check_btn:
                Intent intent = new Intent(context, MentorDataListActivity.class);
                Bundle bundle = new Bundle();
                // info is serialized as it is at click time, so a tap before setMentorInfo has run
                // sends null.
                bundle.putSerializable("mentorInfo", info);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case R.id.hdgz_tv:
                Intent intent1 = new Intent(context, X5WebViewActivity.class);
                Bundle bundle1 = new Bundle();
                // "Url" and "Title" are the extras passed to X5WebViewActivity. The link goes
                // through HostConfig.outsideUrl first.
                bundle1.putString("Url", HostConfig.outsideUrl("http://app.example/Share/liaojie"));
                bundle1.putString("Title", "活动页面");
                intent1.putExtras(bundle1);
                context.startActivity(intent1);
                break;
            case R.id.eight_tip:
                // Records an analytics event before copying. shareUrl is whatever setShareUrl last
                // stored, and the toast is shown either way.
                MobclickAgent.onEvent(context, "qzk_00009", "复制收徒链接按钮");
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareUrl);
                ToastUtils.show("推广链接复制成功，可以发给朋友们了");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Accessors used by the request callbacks.
    public static String getShareUrl(MentorActivity one) {
        return one.shareUrl;
    }

    public static String getUid(MentorActivity one) {
        return one.uid;
    }

    public static Context getContext(MentorActivity one) {
        return one.context;
    }

    public static TextView getFriendNumText(MentorActivity one) {
        return one.friendNum;
    }

    public static TextView getTotalIncomeText(MentorActivity one) {
        return one.totleSy;
    }

    public static MentorInfo getMentorInfo(MentorActivity one) {
        return one.info;
    }

    public static MentorInfo setMentorInfo(MentorActivity one, MentorInfo info) {
        return one.info = info;
    }

    public static String setShareUrl(MentorActivity one, String url) {
        return one.shareUrl = url;
    }

    public void fetchFriends() {
        // Both requests post the same uid and type "1" with a plain client. They differ only in
        // path and in the callback that handles the reply.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("uid", uid)
                .add("type", "1")
                .build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/friends")
                .post(body)
                .build();
        client.newCall(request).enqueue(new MentorCallback(this));
    }


    public void fetchShareIndex() {
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("uid", uid)
                .add("type", "1")
                .build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Share/index")
                .post(body)
                .build();
        client.newCall(request).enqueue(new MentorResponseCallback(this));
    }

}
