// Stand-in for the AdMob native ad (the ad network is not rebuilt): it does nothing.
package com.lordavia.netspeed.netspeedmeasure.service;

import android.content.Context;

public class LordaviaNativeAd {
    private static final LordaviaNativeAd instance = new LordaviaNativeAd();

    public static LordaviaNativeAd getInstance() {
        return instance;
    }

    public void initProxy(boolean isTest, Context context) {
    }
}
