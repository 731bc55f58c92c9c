/*
 * Single-method factory that builds an Intent for a given Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentFactory {
    Intent createIntent(Context context);
}
