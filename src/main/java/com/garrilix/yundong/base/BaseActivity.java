package com.garrilix.yundong.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the plain screens. Each screen styles its own status bar from its onCreate.
 */
public class BaseActivity extends FragmentActivity {
}
