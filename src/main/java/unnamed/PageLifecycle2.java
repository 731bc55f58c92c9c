/*
 * Every hook has an empty default and getView returns null, so a caller must handle a presenter
 * that supplies no view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Lifecycle of a page presenter, driven by its fragment or activity. The hooks do nothing unless a
 * presenter overrides them, since most presenters need only some of them.
 */
public interface PageLifecycle2 {
    default void onCreate(Bundle savedInstanceState) {
    }

    default View getView() {
        return null;
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void release() {
    }

    default void loadData() {
    }
}
