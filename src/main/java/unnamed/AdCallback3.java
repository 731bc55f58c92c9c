/*
 * Every implementer must write onAdClicked and onAdFailed. The three express-ad events are default
 * no-ops, so other callers can ignore them.
 */
package unnamed;

/**
 * What an SDK ad source tells its caller: a click, or a failure with the ad id, code and message.
 * An express ad also tells when it is rendered, shown and closed; those do nothing unless the
 * caller overrides them.
 */
public interface AdCallback3 {
    void onAdClicked();

    void onAdFailed(String adId, int code, String message);

    default void onRendered() {
    }

    default void onAdShown() {
    }

    default void onAdClosed() {
    }
}
