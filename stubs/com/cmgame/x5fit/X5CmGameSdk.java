// Stand-in for the cmgame X5 adapter (not served by any registry): the X5 init state.
package com.cmgame.x5fit;

import android.app.Application;

public class X5CmGameSdk {
    public static boolean mX5InitSuccess;
    public static Application mApplication;
}
