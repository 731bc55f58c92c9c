/*
 * Callback2 implementation that ignores every result and message.
 */
package unnamed;

public class NoOpCallback implements Callback2 {
    @Override
    public void onResult(Boolean result, String message) {
    }
}
