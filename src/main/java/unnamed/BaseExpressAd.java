/*
 * Base of a Pangle express ad on top of AdController: subclasses load and show, and every failure
 * report goes through reportAction with the controller's codeId and platform name. The static
 * helpers let listener classes reach the callback, report an action and reload through the ad.
 */
package unnamed;

import android.app.Activity;

/**
 * Base of the Pangle express (template) ads: each loads its ad and shows it. The static methods
 * are for its listeners: they reach the caller's callback, report an ad action, or load again.
 */
public abstract class BaseExpressAd extends AdController {

    public BaseExpressAd(Activity activity, AdRequest request, SdkSourceConfig source,
                         AdCallback3 callback, AdResult result) {
        super(activity, request, source, callback, result);
    }

    public abstract void load();

    public abstract void show();

    @Override
    public String getPlatformName() {
        return "穿山甲";
    }

    /** Sends an ad action: 21 when the load failed, 40 when the render failed. */
    public final void reportAction(byte action) {
        // Each report carries the template-ad label and the platform name; the other strings are
        // left empty.
        new AdActionReport().report("", codeId, "", action, "", "", "模板广告", getPlatformName());
    }

    /** The caller's callback, or null when there is no state or no callback. */
    public static AdCallback3 getListener(BaseExpressAd ad) {
        return ad.adState == null ? null : ad.adState.callback;
    }

    /**
     * Only reports the action; no field is changed here.
     */
    public static void setErrorState(BaseExpressAd ad, byte action) {
        ad.reportAction(action);
    }

    public static void reloadAd(BaseExpressAd ad) {
        // Runs the subclass's load again on the same object.
        ad.load();
    }
}
