/*
 * All three hooks are default no-ops, so an implementer overrides only the ones it needs, or none
 * at all.
 */
package unnamed;

import android.os.Bundle;

/**
 * Marks the classes that take the answers of the app's backend requests. The request-lifecycle
 * hooks do nothing unless a presenter overrides them.
 */
public interface AdEventListener {
    default void cancelRequest() {
    }

    default void onStop() {
    }

    default void onRestoreState(Bundle savedInstanceState) {
    }
}
