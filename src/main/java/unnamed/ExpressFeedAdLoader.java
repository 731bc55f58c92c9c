/*
 * A process-wide singleton that remembers the first ad loaded for each list position in a map. A
 * later request for that position is answered at once from the map. Otherwise it loads one ad with
 * the id from GameAdConfig and passes the result on to the caller's listener. Errors and empty
 * results are not cached, so the next request for that position loads again.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the game list's template feed ads, one per list position. A position keeps its ad, so a
 * row bound again shows the same ad without a new load.
 */
public class ExpressFeedAdLoader {
    private static final ExpressFeedAdLoader instance = new ExpressFeedAdLoader();

    private final Map<Integer, TTNativeExpressAd> ads = new HashMap<>();

    public static ExpressFeedAdLoader getInstance() {
        return instance;
    }

    public void loadAd(final int position, final TTAdNative.NativeExpressAdListener listener) {
        TTNativeExpressAd cached = ads.get(position);
        if (cached != null) {
            // A cached ad is handed back synchronously, inside this call, instead of through the
            // SDK callback.
            listener.onNativeExpressAdLoad(Collections.singletonList(cached));
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(GameAdConfig.getExpressFeedAdId()).setSupportDeepLink(true)
                .setExpressViewAcceptedSize(320.0F, 0.0F).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(AppContextHolder.getContext()).loadNativeExpressAd(slot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        listener.onError(code, message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> loaded) {
                        // The caller still gets the raw list, even when it is null or empty, and
                        // decides what that means.
                        if (loaded != null && !loaded.isEmpty()) {
                            ads.put(position, loaded.get(0));
                        }
                        listener.onNativeExpressAdLoad(loaded);
                    }
                });
    }
}
