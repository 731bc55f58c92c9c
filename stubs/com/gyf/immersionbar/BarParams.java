// Stand-in for ImmersionBar's BarParams (the served ImmersionBar is AndroidX only): the settings of one ImmersionBar that its keyboard fitting reads.
package com.gyf.immersionbar;

public class BarParams {
    /** The content is resized when the soft keyboard opens. */
    public boolean keyboardEnable;
    /** The window shows an action bar above the content. */
    public boolean supportActionBar;
    /** The content fits inside the system bars. */
    public boolean fits;
    /** Told when the soft keyboard opens or closes. */
    public OnKeyboardListener keyboardListener;
    public BarHide barHide = BarHide.FLAG_SHOW_BAR;
}
