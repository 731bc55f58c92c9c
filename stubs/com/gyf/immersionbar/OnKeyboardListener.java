// Stand-in for ImmersionBar's OnKeyboardListener (the served ImmersionBar is AndroidX only).
package com.gyf.immersionbar;

/** Told when the soft keyboard opens (with its height) or closes. */
public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
