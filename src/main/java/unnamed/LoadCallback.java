/*
 * Callback for a load attempt: onFail gets a message, and onSuccess gets a type code and a
 * message.
 */
package unnamed;

public interface LoadCallback {
    void onFail(String msg);

    void onSuccess(int type, String msg);
}
