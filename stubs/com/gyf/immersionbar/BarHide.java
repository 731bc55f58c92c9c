// Stand-in for ImmersionBar's BarHide (the served ImmersionBar is AndroidX only): which system bars to hide.
package com.gyf.immersionbar;

public enum BarHide {
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_SHOW_BAR
}
