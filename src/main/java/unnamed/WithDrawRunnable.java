/*
 * Task that, when run, calls WithDrawActivity.callRequestUserInfo for the activity held by the
 * WithDrawClickListener it was built with.
 */
package unnamed;

import com.garrilix.yundong.Ui.WithDrawActivity;

public class WithDrawRunnable extends BaseTask {
    public final WithDrawClickListener owner;

    public WithDrawRunnable(WithDrawClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WithDrawActivity.callRequestUserInfo(this.owner.activity);
    }
}
