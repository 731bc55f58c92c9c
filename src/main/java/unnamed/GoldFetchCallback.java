/*
 * Reports the outcome of a gold fetch: success with the amount, a flag and a type, or failure with
 * the flag.
 */
package unnamed;

public interface GoldFetchCallback {
    void onFetchGoldSuccess(int gold, String flag, int type);

    void onFetchGoldFail(String flag);
}
