/*
 * Single-method callback that receives a String result message.
 */
package unnamed;

public interface StringCallback3 {
  void onResult(String msg);
}
