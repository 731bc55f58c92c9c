/*
 * Tracks a fragment's creation and visibility and calls the PageLifecycle hooks that the fragment
 * implements. Three flags keep one-time steps single: prepared guards onDestroy2, dataLoaded
 * guards onStart, and created holds back visible-page work until onCreate has run. On the visible
 * paths onPause2 runs first when isReady returns true, and becoming hidden or pausing calls
 * onResume2. After onDestroy drops both references, every method skips its hook calls.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class ImmersionDelegate {
    public Fragment fragment;
    public PageLifecycle immersionOwner;
    public boolean created;
    public boolean dataLoaded;
    public boolean prepared;

    public ImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;
        // The fragment must implement PageLifecycle; any other fragment fails here with
        // IllegalArgumentException.
        if (fragment instanceof PageLifecycle) {
            immersionOwner = (PageLifecycle) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        created = true;
        // Both onCreate and onVisibilityChanged check and set dataLoaded, so onStart runs at most
        // once for this delegate.
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (immersionOwner.isReady()) {
                immersionOwner.onPause2();
            }
            if (!dataLoaded) {
                immersionOwner.onStart();
                dataLoaded = true;
            }
        }
    }

    /**
     * The argument is ignored; visibility is read from the fragment's user-visible hint instead.
     */
    public void onVisibilityChanged(boolean isVisibleToUser) {
        if (fragment != null) {
            if (fragment.getUserVisibleHint()) {
                if (!prepared) {
                    immersionOwner.onDestroy2();
                    prepared = true;
                }
                // Requiring created means visibility that arrives before onCreate only runs the
                // prepare step; the rest waits for onCreate.
                if (created && fragment.getUserVisibleHint()) {
                    if (immersionOwner.isReady()) {
                        immersionOwner.onPause2();
                    }

                    if (!dataLoaded) {
                        immersionOwner.onStart();
                        dataLoaded = true;
                    }
                    immersionOwner.onReload();
                }
            } else if (created) {
                immersionOwner.onResume2();
            }
        }
    }

    public void onResume() {
        if (fragment != null && fragment.getUserVisibleHint()) {
            immersionOwner.onReload();
        }
    }


    public void onDestroy() {
        fragment = null;
        immersionOwner = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (immersionOwner.isReady()) {
                immersionOwner.onPause2();
            }
            immersionOwner.onReload();
        }
    }

    /**
     * Hiding is mapped onto the user-visible hint, which every other method reads.
     */
    public void onHiddenChanged(boolean hidden) {
        if (fragment != null) {
            fragment.setUserVisibleHint(!hidden);
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (fragment != null && fragment.getUserVisibleHint() && !prepared) {
            immersionOwner.onDestroy2();
            prepared = true;
        }
    }

    public void onPause() {
        if (fragment != null) {
            immersionOwner.onResume2();
        }
    }
}
