/*
 * QbSdk pre-init callback that logs both init stages. When view init finishes, it records whether
 * X5 was reported in two static flags.
 */
package unnamed;

import android.util.Log;

import com.cmgame.x5fit.X5CmGameSdk;
import com.tencent.smtt.sdk.QbSdk;

public final class X5InitCallback implements QbSdk.PreInitCallback {
    @Override
    public void onCoreInitFinished() {
        Log.i("gamesdk_X5CmGameSdk", "initX5, onCoreInitFinished called");
    }

    @Override
    public void onViewInitFinished(boolean isX5) {
        // Both flags take the same value, so X5CmGameSdk.mX5InitSuccess and X5State.isX5 agree
        // after this call.
        X5CmGameSdk.mX5InitSuccess = isX5;
        X5State.isX5 = isX5;
        Log.i("gamesdk_X5CmGameSdk", "initX5, onViewInitFinished => isX5: " + isX5);
    }
}
