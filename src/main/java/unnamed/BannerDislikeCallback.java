/*
 * Dislike callback for BannerAdLoader's express banner; it reaches the loader's fields through
 * static accessors.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * When the player dislikes the banner, it is taken out of the container and the container is
 * hidden. Cancelling changes nothing.
 */
public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BannerAdLoader loader;

    public BannerDislikeCallback(BannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSelected(int position, String value) {
        // The loader no longer holds the disliked banner view after this.
        BannerAdLoader.setAdView(loader, null);
        ViewGroup container = BannerAdLoader.getContainer(loader);
        // Without a container only the view reference is dropped.
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancel() {
    }
}
