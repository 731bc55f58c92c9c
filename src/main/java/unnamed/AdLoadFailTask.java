/*
 * When run, it shows the charging page's ad dialog, unless owner.isNotAlive() reports the page
 * gone, in which case it does nothing.
 */
package unnamed;

/**
 * After an ad failed to load on the home position, the charging page falls back to its ad
 * dialog, as it does for failed requests.
 */
public class AdLoadFailTask extends BaseTask {
    public final BatteryChangeFragment owner;

    public AdLoadFailTask(BatteryChangeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.isNotAlive()) {
            owner.showAdDialog();
        }
    }
}
