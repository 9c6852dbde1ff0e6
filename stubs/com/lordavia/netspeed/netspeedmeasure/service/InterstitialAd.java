// Stand-in for the AdMob interstitial (the ad network is not rebuilt): it does nothing.
package com.lordavia.netspeed.netspeedmeasure.service;

import android.content.Context;

public class InterstitialAd {
    private static final InterstitialAd instance = new InterstitialAd();

    public static InterstitialAd getInstance() {
        return instance;
    }

    public void initProxy(Context context, String adId) {
    }

    public void initAd() {
    }
}
