/*
 * Base for ad controllers whose source is a GdtSource; it passes every constructor argument to
 * AdController and adds an app id lookup and a fixed platform name.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cmgame.gdtfit.source.GdtSource;

/**
 * Base class for adapters whose source is a GdtSource. getAppId casts without checking.
 */
public abstract class AbstractGdtAdapter extends AdController {

    public AbstractGdtAdapter(@NonNull Activity activity, @NonNull AdRequest adRequest,
                              SdkSourceConfig config, @Nullable AdCallback3 adListener,
                              @Nullable AdResult adResult) {
        super(activity, adRequest, config, adListener, adResult);
    }

    public String getAppId() {
        // If source is null, the cast passes and the getAppId call throws NullPointerException.
        return ((GdtSource) this.source).getAppId();
    }

    @Override
    public String getPlatformName() {
        // A fixed Chinese display name; it does not depend on the source.
        return "优量汇";
    }
}
