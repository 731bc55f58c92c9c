// Stand-in for the Kuaishou ad SDK, not served by any registry: a splash ad shown as a fragment saying "Ad".
package com.kwad.sdk.api;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class KsSplashScreenAd {

    /** How long the splash stays before it ends, in milliseconds. */
    private static final long SHOW_MILLIS = 3000;

    KsSplashScreenAd() {
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.listener = listener;
        return fragment;
    }

    public interface SplashScreenAdInteractionListener {

        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    /** Shows "Ad": onAdShowStart once it is on screen, onAdShowEnd a short time later. */
    public static class SplashFragment extends Fragment {

        private SplashScreenAdInteractionListener listener;
        private final Runnable showEnd = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShowEnd();
                }
            }
        };

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView adView = new TextView(inflater.getContext());
            adView.setText("Ad");
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
            });
            return adView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (listener != null) {
                listener.onAdShowStart();
            }
            view.postDelayed(showEnd, SHOW_MILLIS);
        }

        @Override
        public void onDestroyView() {
            if (getView() != null) {
                getView().removeCallbacks(showEnd);
            }
            super.onDestroyView();
        }
    }
}
