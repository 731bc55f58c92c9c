/*
 * One shared instance maps list positions to loaded feed ads. loadAd answers from the map at once
 * when the position already has an ad, wrapped in a one-element list. Otherwise it requests one ad
 * with the configured feed code id at image size 640 by 320. On success it stores the first ad
 * under the position and then passes the whole list on. Errors go straight to the caller's
 * listener.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the game list's native feed ads, one per list position. A position keeps its ad, so a
 * row bound again shows the same ad without a new load.
 */
public class NativeFeedAdLoader {
    private static final NativeFeedAdLoader instance = new NativeFeedAdLoader();

    /**
     * Nothing removes entries, so an ad stays tied to its position, not to the item shown there,
     * for the life of the instance.
     */
    private final Map<Integer, TTFeedAd> ads = new HashMap<>();

    public static NativeFeedAdLoader getInstance() {
        return instance;
    }

    public void loadAd(final int position, final TTAdNative.FeedAdListener listener) {
        TTFeedAd cached = ads.get(position);
        if (cached != null) {
            listener.onFeedAdLoad(Collections.singletonList(cached));
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(GameAdConfig.getFeedAdId()).setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(AppContextHolder.getContext()).loadFeedAd(slot,
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        listener.onError(code, message);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> loaded) {
                        // A null or empty result is not stored, so the next call for that position
                        // loads again; the listener still gets the list as it came.
                        if (loaded != null && !loaded.isEmpty()) {
                            ads.put(position, loaded.get(0));
                        }
                        listener.onFeedAdLoad(loaded);
                    }
                });
    }
}
