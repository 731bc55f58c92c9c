/*
 * Abstraction over a web view used by an H5 game activity. It covers page loading and reloading,
 * lifecycle pause and resume, visibility, running scripts from native code, and an isX5 flag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

import com.cmcm.cmgame.activity.BaseH5GameActivity;

public interface WebViewWrapper {

    void loadUrl(String url);

    void destroyWebView();

    void lowOnPause();

    void lowOnResume();

    View getWebView();

    void pauseWebView();

    void resumeWebview();

    void reload();

    void setVisibility(int visible);

    void androidCallJs(@NonNull String script);

    void initView(BaseH5GameActivity activity);

    boolean isX5();
}
