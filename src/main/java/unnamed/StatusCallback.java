/*
 * Single-method callback that passes an int status to its implementer.
 */
package unnamed;

public interface StatusCallback {
      void onStatus(int status);
}
