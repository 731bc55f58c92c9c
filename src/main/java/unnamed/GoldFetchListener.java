/*
 * Callback for a gold fetch: success carries an amount and a message, failure an error message.
 */
package unnamed;

public interface GoldFetchListener {
    void onFetchGoldSuccess(int goldAmount, String message);

    void onFetchGoldFail(String errorMsg);
}
