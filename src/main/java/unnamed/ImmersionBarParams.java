/*
 * Mutable bundle of status bar, navigation bar, fake bar and keyboard settings, with defaults set
 * at declaration. clone copies it through Object.clone. Primitive fields are copied, but the map,
 * BarParams, the views, the callback and the keyboard params are shared between the original and
 * the copy.
 */
package unnamed;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.BarParams;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBarParams implements Cloneable {

    @ColorInt
    public int statusBarColor = Color.TRANSPARENT; // 状态栏颜色<#000000,透明>
    @ColorInt
    public int navigationBarColor = Color.BLACK;   // 导航栏颜色<#000000>
    public int fakeStatusBarColor = Color.BLACK;   // 假状态栏颜色<#000000>
    /**
     * FloatRange and ColorInt are lint checks only; values outside 0 to 1 are not rejected at run
     * time.
     */
    @FloatRange(from = 0.0, to = 1.0)
    public float statusBarAlpha = 0f;           // 状态栏透明度<0f,1f>
    @FloatRange(from = 0.0, to = 1.0)
    public float navigationBarAlpha = 0f;       // 导航栏透明度<0f,1f>
    public boolean fullScreen = false;             // 隐藏状态栏和导航栏
    public boolean fullScreenStatusBar = false;             // 隐藏状态栏
    /**
     * The default keeps both bars shown.
     */
    public BarHide hideBarMode = BarHide.FLAG_SHOW_BAR;  // 隐藏状态栏和导航栏，或者其中一个
    public boolean darkStatusFont = false;         // 状态栏字体是深色
    public boolean darkNavigationFont = false;     // 导航栏图标是深色
    public boolean keyboardEnabled = false;        // 是否可以修改键盘模式
    public boolean fitsKeyboard = false;           // 是否解决键盘和EditText冲突问题
    @FloatRange(from = 0.0, to = 1.0)
    public float statusBarAlphaTemp = 0f;
    @FloatRange(from = 0.0, to = 1.0)
    public float navigationBarAlphaTemp = 0f;
    public boolean autoDarkFont = true;            // 自动调整字体颜色
    @ColorInt
    public int statusBarColorTemp = Color.BLACK;
    @ColorInt
    public int navigationBarColorTemp = Color.BLACK;
    /**
     * Views are held as strong keys, so entries keep their views reachable until removed, and a
     * clone shares this same map.
     */
    public Map<View, Map<Integer, Integer>> viewColorMap = new HashMap<>();

    @FloatRange(from = 0.0, to = 1.0)
    public float fakeStatusBarAlpha = 0f;
    @ColorInt
    public int tempFakeStatusBarColor = Color.TRANSPARENT;
    @ColorInt
    public int tempFakeNavigationBarColor = Color.BLACK;
    @FloatRange(from = 0.0, to = 1.0)
    public float tempFakeStatusBarAlpha = 0f;

    public boolean fullScreenNavigationBar = false;         // 隐藏导航栏
    public boolean statusBarFlagKeep = false;          // 状态栏标识是否需要保持
    public boolean navigationBarFlagKeep = false;      // 导航栏标识是否需要保持
    public ResultCallback fitsParams;
    public BarParams barParams;
    public View statusBarView;
    public View navigationBarView;
    @ColorInt
    public int contentColor;
    public KeyboardParams keyboardParams;
    public int requestedOrientation = 18;
    public boolean keyboardAutoAdjust = true;   //键盘出现时是否需要自动调整
    public boolean navigationBarEnable = true;//是否可修改导航栏
    public boolean statusBarEnable = true;//是否可修改状态栏
    public boolean barEnable = true;//是否可修改

    @Override
    public ImmersionBarParams clone() {
        // The copy is shallow: changing the shared map or views through a clone also changes them
        // for the original.
        ImmersionBarParams immersionBarParams = null;
        try {
            immersionBarParams = (ImmersionBarParams) super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return immersionBarParams;
    }
}
