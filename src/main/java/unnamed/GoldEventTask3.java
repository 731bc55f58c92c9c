/*
 * Task whose run forwards the stored GoldEvent's type, action and package name to the fragment's
 * showSignGoldDialog, reading them at run time rather than at construction.
 */
package unnamed;

import com.garrilix.yundong.Bean.GoldEvent;

public class GoldEventTask3 extends BaseTask {
    public final GuessSizeFragment owner;
    public final GoldEvent event;

    public GoldEventTask3(GuessSizeFragment guessSizeFragment, GoldEvent goldEvent) {
        this.owner = guessSizeFragment;
        this.event = goldEvent;
    }

    @Override
    public void run() {
        this.owner.showSignGoldDialog(this.event.getType(), this.event.getAction(), this.event.getPkgName());
    }
}
