/*
 * Acts only on messages whose what is 1. For those it runs a MessageRunnable wrapping this handler
 * on the ThreadPools2 executor, and it ignores all other codes.
 */
package unnamed;

import android.os.Message;

public class MessageHandler implements WeakHandler.MessageListener {
    public final MessageManager presenter;

    public MessageHandler(MessageManager messageManager) {
        this.presenter = messageManager;
    }

    @Override
    public void handleMsg(Message message) {
        if (message.what != 1) {
            return;
        }
        ThreadPools2.getExecutor().execute(new MessageRunnable(this));
    }
}
