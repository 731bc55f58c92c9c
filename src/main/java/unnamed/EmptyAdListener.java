/*
 * AdCallback3 that ignores clicks and load failures, so a subclass only needs to override the
 * callback it uses.
 */
package unnamed;

public class EmptyAdListener implements AdCallback3 {
    public EmptyAdListener() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailed(String adId, int code, String message) {
    }
}
