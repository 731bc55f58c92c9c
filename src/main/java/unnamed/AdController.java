/*
 * The constructor copies the request's code id and wraps the caller's callback and result in an
 * AdState. A subclass supplies getPlatformName and overrides loadAd and showAd, which do nothing
 * here. destroy nulls activity and adState, so work that finishes later must read both afresh and
 * stop when they are null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * One ad of a template, served by one SDK source. It keeps what it was built from: the screen,
 * the code id of its request, the source's config, and the caller's callback in adState. Each
 * platform's adapter extends it.
 */
public abstract class AdController {
    public Activity activity;
    public final Context context;
    public final String codeId;
    /** The code id under the name the GDT adapters use for it, the ad position id. */
    public final String posId;
    public final SdkSourceConfig source;
    /**
     * The callback and result of the current request. It may be null, so tasks read it when they
     * run.
     */
    public AdState adState;

    public AdController(Activity activity, AdRequest request, SdkSourceConfig source,
                        AdCallback3 callback, AdResult result) {
        this.activity = activity;
        // The application context outlives the activity, so it stays usable after destroy clears
        // activity. The constructor needs a non-null activity to get it.
        this.context = activity.getApplicationContext();
        this.codeId = request.codeId;
        // codeId and posId always hold the same string.
        this.posId = request.codeId;
        this.source = source;
        this.adState = new AdState(callback, result);
    }

    /** The display name of the ad platform. */
    public abstract String getPlatformName();

    /** Loads the ad; an adapter that loads on request overrides it. */
    public void loadAd() {
    }

    /** Shows a loaded ad; an adapter that shows on request overrides it. */
    public void showAd() {
    }

    /** Drops the screen and the caller's callback, so nothing is told after the ad is gone. */
    public void destroy() {
        activity = null;
        adState = null;
    }

    /** The caller's callback and the result of one request. */
    public static class AdState {
        public final AdCallback3 callback;
        public final AdResult result;

        public AdState(AdCallback3 callback, AdResult result) {
            this.callback = callback;
            this.result = result;
        }
    }
}
