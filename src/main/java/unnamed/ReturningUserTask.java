/*
 * Adds no behaviour to AppUpdateTask; it only passes the activity up to it.
 */
package unnamed;

import com.garrilix.yundong.home.activity.HomeActivity;

/**
 * For a returning user, HomeActivity checks for an app update 2 s after it starts.
 */
public class ReturningUserTask extends AppUpdateTask {

    public ReturningUserTask(HomeActivity activity) {
        super(activity);
    }
}
