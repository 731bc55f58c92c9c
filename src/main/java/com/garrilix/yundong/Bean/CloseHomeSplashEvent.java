package com.garrilix.yundong.Bean;

/**
 * Posted when the home splash is done; HomeSplashActivity then goes on to HomeActivity.
 */
public class CloseHomeSplashEvent {
}
