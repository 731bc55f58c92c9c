/*
 * Holds three final views of one interstitial ad: the root layout, the ad view inside it and the
 * countdown text view, all set once in the constructor. The static getters return the matching
 * field of a given instance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The in-game interstitial ad: its root layout, the ad view in it and the countdown text that
 * CountdownTimerTask updates until the ad is removed.
 */
public class InterstitialAdView {
    public final ViewGroup rootLayout;
    public final View adView;
    public final TextView countdownText;

    public InterstitialAdView(ViewGroup rootLayout, View adView, TextView countdownText) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.countdownText = countdownText;
    }

    public static View getAdView(InterstitialAdView view) {
        return view.adView;
    }

    public static ViewGroup getRootLayout(InterstitialAdView view) {
        return view.rootLayout;
    }

    public static TextView getCountdownText(InterstitialAdView view) {
        return view.countdownText;
    }
}
