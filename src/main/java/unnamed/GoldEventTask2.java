/*
 * Task that, when run, passes a gold event's type, action and package name to
 * GoldTaskDialog.handleEvent together with the dialog it was created with.
 */
package unnamed;

import com.garrilix.yundong.Bean.GoldEvent;

public class GoldEventTask2 extends BaseTask {
    public final GoldTaskDialog reporter;
    public final GoldEvent event;
    public GoldEventTask2(GoldTaskDialog reporter, GoldEvent event) {
        this.reporter = reporter;
        this.event = event;
    }
    @Override
    public void run() {
        GoldTaskDialog.handleEvent(reporter, event.getType(), event.getAction(), event.getPkgName());
    }
}
