/*
 * Handler that holds its listener only through a WeakReference, so queued messages do not keep the
 * listener alive; once it is collected, or for a null message, handling is skipped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
  public final WeakReference<MessageListener> listenerRef;

  public interface MessageListener {
    void handleMsg(Message msg);
  }

  public WeakHandler(MessageListener listener) {
    listenerRef = new WeakReference<MessageListener>(listener);
  }

  public void handleMessage(Message msg) {
    MessageListener listener = listenerRef.get();
    if (listener != null && msg != null) {
      listener.handleMsg(msg);
    }
  }
}
