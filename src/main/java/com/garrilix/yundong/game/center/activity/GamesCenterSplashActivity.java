/*
 * Full-screen splash that shows an ad through SplashAdLoader, which gets the ad container, the
 * bottom bar and the skip label. On API 23 and up the loader's requestPermissions runs first, and
 * onRequestPermissionsResult loads the ad only when request 1000 comes back fully granted.
 * Otherwise it sends the user to the app's settings page and closes. onResume and onStop pass the
 * lifecycle on to the loader through finishSplash and markPaused.
 */
package com.garrilix.yundong.game.center.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseFragmentActivity;

import unnamed.SplashAdLoader;
import com.gyf.immersionbar.ImmersionBar;

public class GamesCenterSplashActivity extends BaseFragmentActivity {
	public SplashAdLoader splashAd;
	public TextView skipView;
	public FrameLayout adContent;
	public RelativeLayout bottomLayout;
	public Context context;

	@Override
	public void initStatusBar() {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.fitsSystemWindows(true);
		immersionBar.navigationBarColor("#ffffff");
		immersionBar.navigationBarDividerColor("#ffffff");
		immersionBar.init();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No-title and fullscreen are requested before setContentView, because window features
		// must be set before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.biz_game_center_splash_activity);
		context = this;
		skipView = (TextView) findViewById(R.id.skip_view);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_lay);
		adContent = (FrameLayout) findViewById(R.id.ad_splash_content);
		splashAd = new SplashAdLoader(this, adContent, bottomLayout, skipView);
		if (Build.VERSION.SDK_INT >= 23) {
			splashAd.requestPermissions();
		} else {
			splashAd.loadAd();
		}
	}

	// Back and home keys are swallowed while the splash is shown
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * A single denied entry makes the result false. An empty array yields true.
	 */
	public final boolean allGranted(int[] grants) {
		boolean granted = true;
		for (int grant : grants) {
			if (grant == PackageManager.PERMISSION_DENIED) {
				granted = false;
				break;
			}
		}
		return granted;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any other request code, or any denial, falls through to the settings branch.
		if (requestCode == 1000 && allGranted(grantResults)) {
			splashAd.loadAd();
		} else {
			Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
			// Opens the system details page for this package, then finishes so the user returns
			// there rather than to the splash.
			Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
			localIntent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(localIntent);
			finish();
		}
	}

	@Override
	public void onResume() {
		if (splashAd != null) {
			// Runs on every resume, including the first one after creation.
			splashAd.finishSplash();
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (splashAd != null) {
			splashAd.markPaused();
		}
	}
}
