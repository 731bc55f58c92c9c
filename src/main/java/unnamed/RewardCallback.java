/*
 * Implementers hear these calls as a reward video runs; onAdShow comes in a form with and without
 * the ad source.
 */
package unnamed;

/**
 * Told about the steps of an in-game reward video: the ad source, shown, clicked, closed, completed
 * and failed.
 */
public interface RewardCallback {
    void setAdSource(String adSource);

    void onAdShow();

    void onAdShow(String adSource);

    void onAdClick();

    void onAdClose();

    void onRewardVideoComplete();

    void onRewardVideoError();
}
