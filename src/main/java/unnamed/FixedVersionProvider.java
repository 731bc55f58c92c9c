/*
 * The context argument is never read, so any value, null included, gives the same result.
 */
package unnamed;

import android.content.Context;

/**
 * An implementation of `VersionProvider` that always reports version code 2.
 */
public class FixedVersionProvider implements VersionProvider {

    @Override
    public int getVersionCode(Context context) {
        return 2;
    }
}
