/*
 * Countdown timer for the interstitial ad view. Each tick rewrites the countdown text from the
 * remaining seconds. When the countdown finishes, it hides the ad view and the root layout and
 * detaches the ad view from the root.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.cmcm.cmgame.R;

public class CountdownTimerTask extends CountDownTimer {
    public final InterstitialAdView owner;

    public CountdownTimerTask(InterstitialAdView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        LogUtils.log("gamesdk_ttNativeAd", "startCountDown onFinish");
        InterstitialAdView.getAdView(owner).setVisibility(View.GONE);
        InterstitialAdView.getRootLayout(owner).setVisibility(View.GONE);
        // Removal comes after both views are hidden, so the root layout is already gone when the
        // ad view is detached from it.
        InterstitialAdView.getRootLayout(owner).removeView(InterstitialAdView.getAdView(owner));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 4500 ms left gives 4 and the text shows 5; with the +1 the
        // last tick, under 1000 ms, shows 1 rather than 0.
        int seconds = (int) (millisUntilFinished / 1000);
        Context appContext = AppContextHolder.get();
        InterstitialAdView.getCountdownText(owner).setText(appContext.getString(R.string.cmgame_sdk_business_interstitial_countdown_pattern2, seconds + 1));
    }
}
