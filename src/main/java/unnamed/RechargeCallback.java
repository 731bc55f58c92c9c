package unnamed;

/**
 * Declares a single notification, onRechargeFinish, with no arguments and no result.
 */
public interface RechargeCallback {
    void onRechargeFinish();
}
