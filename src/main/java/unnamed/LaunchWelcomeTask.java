/*
 * Test-screen task that opens WelcomeActivity from the AppTestControlActivity it was built with.
 */
package unnamed;

import android.content.Intent;

import com.garrilix.yundong.Ui.WelcomeActivity;
import com.garrilix.yundong.test.AppTestControlActivity;

public class LaunchWelcomeTask extends BaseTask {
    public final AppTestControlActivity activity;

    public LaunchWelcomeTask(AppTestControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The Intent uses the activity as its context, while the launch goes through the context
        // from contextOf.
        AppTestControlActivity.contextOf(activity).startActivity(new Intent(activity, WelcomeActivity.class));
    }
}
