/*
 * Test screen that shows whether the app points at the formal or the test host and switches
 * between them. Tapping the switch stores the opposite flag under HostConfig.hostConfigKey and
 * blanks the stored "sid". It then schedules LaunchWelcomeTask for one second later and closes the
 * screen. The back icon and the back key just finish.
 */
package com.garrilix.yundong.test;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseFragmentActivity;

import unnamed.HostConfig;
import unnamed.Prefs;
import unnamed.PrefsKeyValueStore;
import unnamed.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.LaunchWelcomeTask;
import unnamed.ThreadUtil;

public class AppTestControlActivity extends BaseFragmentActivity implements View.OnClickListener {
  private Context context;
  private TextView changeHostButton;
  private TextView currentHostView;
  private boolean formalEnv;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.change_host:
        // The stored flag decides the outcome, and formalEnv is only the fallback. true means
        // formal, so a stored true switches the label to the test environment.
        boolean beforeState = Prefs.getOr(HostConfig.hostConfigKey, formalEnv);
        if(beforeState){
          currentHostView.setText("测试环境");
          ToastUtils.showText("切换到测试环境，即将重启App");
        }else {
          currentHostView.setText("正式环境");
          ToastUtils.showText("切换到正式环境，即将重启App");
        }

        PrefsKeyValueStore.getInstance(this).putString("sid", "");
        ThreadUtil.postDelayed(new LaunchWelcomeTask(this), 1000);
        // Stores the inverse of what was read, so a stored true (formal) becomes false (test).
        Prefs.put(HostConfig.hostConfigKey, !beforeState);
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test_layout);
    initStatusBar();
    context = this;
    ((ImageView) findViewById(R.id.back_iv)).setOnClickListener(this);
    changeHostButton = findViewById(R.id.change_host);
    currentHostView = findViewById(R.id.current_host);
    changeHostButton.setOnClickListener(this);
    // Defaults to true, so with nothing saved the screen reports the formal environment.
    formalEnv = Prefs.getOr(HostConfig.hostConfigKey, true);
    if(formalEnv){
      currentHostView.setText("正式环境");

    }else {
      currentHostView.setText("测试环境");
    }

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        finish();
        return true;
      default:
        return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public void initStatusBar() {
    ImmersionBar bar = ImmersionBar.with(this);
    bar.statusBarColor("#ffffff");
    bar.statusBarDarkFont(true);
    bar.fitsSystemWindows(true);
    bar.navigationBarColor("#ffffff");
    bar.titleBarColor("#ffffff");
    bar.statusBarDarkFont(true, 0.2f);
    // The calls above only configure the builder; init applies them all at once.
    bar.init();
  }

  /**
   * Returns the context field, which stays null until onCreate has run.
   */
  public static Context contextOf(AppTestControlActivity a) { return a.context; }
}
