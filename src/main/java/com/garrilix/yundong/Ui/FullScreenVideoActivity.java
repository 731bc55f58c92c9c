/*
 * Shows a full-screen ad through FullScreenAdPresenter and finishes when a
 * CloseFullScreenVideoEvent arrives on the EventBus. A tap on the root layout is handed to
 * FullScreenCloseListener.
 */
package com.garrilix.yundong.Ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.garrilix.yundong.Bean.CloseFullScreenVideoEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.FullScreenCloseListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FullScreenAdPresenter;

public class FullScreenVideoActivity extends BaseActivity {

    public LinearLayout rootLayout;
    public FullScreenAdPresenter videoHelper;

    public final void initVideo() {
        // Creates the presenter once. A second call reuses it and starts it again.
        if (videoHelper == null)
            videoHelper = new FullScreenAdPresenter(this);
        videoHelper.startShow();
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread. Any non-null event closes
     * the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(CloseFullScreenVideoEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initVideo starts the ad, so a close event posted while the ad is
        // showing is received.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_full_screen_video);
        rootLayout = (LinearLayout) findViewById(R.id.root_lay);
        rootLayout.setOnClickListener(new FullScreenCloseListener(this));
        initVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This mirrors the EventBus.getDefault().register(this) call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
