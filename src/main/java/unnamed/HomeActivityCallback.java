/*
 * Error callback for HomeActivity that ignores every failure; onFailure uses neither the code, the
 * message nor the owner.
 */
package unnamed;

import com.garrilix.yundong.home.activity.HomeActivity;

public class HomeActivityCallback implements ErrorCallback {
    public final HomeActivity owner;

    public HomeActivityCallback(HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String message) {
        return;
    }
}
