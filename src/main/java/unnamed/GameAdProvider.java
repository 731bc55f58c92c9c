/*
 * Contract for one ad network. initAd passes in the activity, the game and the two containers; the
 * load methods prepare each ad kind. The show methods return a boolean result, and showRewardAd
 * takes the callback for the video's steps.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

/**
 * The ads one ad network shows around a game: banner, reward video and interaction ad.
 */
public interface GameAdProvider {
    void initAd(Activity activity, GameInfo gameInfo, ViewGroup adsContainer, ViewGroup dialogContainer);

    void destroyAd();

    void loadBannerAd();

    boolean showBannerAd();

    void hideBannerAd();

    void loadRewardAd();

    void loadInteractionAd();

    boolean showRewardAd(RewardCallback callback);

    boolean showInteractionAd();
}
