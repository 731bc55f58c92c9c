package unnamed;

import android.os.Bundle;

/**
 * Lifecycle hooks of the classes that send requests to the app's server. A class overrides only
 * the hooks it needs.
 */
public interface AdEventListener {
    default void cancelRequest() {
    }

    default void onStop() {
    }

    default void onRestoreState(Bundle savedInstanceState) {
    }
}
