/*
 * Builds a new one-element list on every call, so a caller that changes the returned list doesn't
 * affect later calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The interstitial shown while a game loads: one Pangle express interstitial under the app's
 * interstitial code id, read when the requests are asked for.
 */
public class GameLoadingInterstitialTemplate implements AdTemplate {
    @Override
    public List<AdRequest> getAdRequests() {
        List<AdRequest> requests = new ArrayList<>();
        requests.add(new AdRequest(AdCodeIdUtils.getInterstitialCodeId()));
        return requests;
    }
}
