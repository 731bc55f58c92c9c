/*
 * Gives fragments a base that forwards Android lifecycle and visibility callbacks to an
 * ImmersionDelegate built around the fragment, and supplies empty PageLifecycle hooks. Each
 * lifecycle override calls the Fragment superclass first and only then the delegate. The delegate
 * is created in the field initialiser, before any callback can arrive, so every override uses it
 * without a null check. Subclasses may override the empty hooks and isReady.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment implements PageLifecycle {
    public ImmersionDelegate lifecycle = new ImmersionDelegate(this);

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.lifecycle.onCreate(savedInstanceState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.lifecycle.onConfigurationChanged(newConfig);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycle.onActivityCreated(savedInstanceState);
    }

    public void onDestroy() {
        super.onDestroy();
        this.lifecycle.onDestroy();
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.lifecycle.onHiddenChanged(hidden);
    }

    public void onPause() {
        super.onPause();
        this.lifecycle.onPause();
    }

    public void onResume() {
        super.onResume();
        this.lifecycle.onResume();
    }

    /**
     * Pager adapters report page visibility through setUserVisibleHint, so the delegate is told of
     * those changes here as well as through onHiddenChanged.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.lifecycle.onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onDestroy2() {
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onResume2() {
    }

    @Override
    public void onReload() {
    }

    /**
     * Reports ready unconditionally unless a subclass overrides it.
     */
    @Override
    public boolean isReady() {
        return true;
    }
}
