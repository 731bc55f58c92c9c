package unnamed;

/**
 * What an SDK ad source tells its caller: a click, or a failure with the ad id, code and message.
 */
public interface AdCallback3 {
    void onAdClicked();

    void onAdFailed(String adId, int code, String message);
}
