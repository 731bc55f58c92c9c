/*
 * A BaseTask holding a NetworkChangingReceiver; running it broadcasts a network change to
 * subscribers on the default EventBus.
 */
package unnamed;

import com.garrilix.yundong.Bean.NetworkChangeEvent;
import com.garrilix.yundong.battery.receiver.NetworkChangingReceiver;
import org.greenrobot.eventbus.EventBus;

public class NetworkChangeRunnable extends BaseTask {

    public final NetworkChangingReceiver networkChangingReceiver;

    public NetworkChangeRunnable(NetworkChangingReceiver receiver) {
        this.networkChangingReceiver = receiver;
    }

    @Override
    public void run() {
        // Every run hands a fresh NetworkChangeEvent to EventBus.getDefault().post(...).
        EventBus.getDefault().post(new NetworkChangeEvent());
    }
}
