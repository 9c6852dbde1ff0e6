// Stand-in for the AdMob banner (the ad network is not rebuilt): its banner shows the word "Ad".
package com.lordavia.netspeed.netspeedmeasure.service;

import android.content.Context;
import android.widget.TextView;

import com.lordavia.core.service.ILordaViaBannerAdView;
import com.lordavia.core.service.impl.LuckyRollerService;

public class LordaViaBannerAd {
    private static final LordaViaBannerAd instance = new LordaViaBannerAd();

    public static LordaViaBannerAd getInstance() {
        return instance;
    }

    public void initProxy(boolean isTest, Context context) {
    }

    /** Null while a won no-ad award runs. */
    public ILordaViaBannerAdView createBannerAdView(Context context, int type, String adId) {
        if (LuckyRollerService.getInstance().isNoAd()) {
            return null;
        }
        return new ILordaViaBannerAdView(context) {
            @Override
            public void loadAd() {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                addView(placeholder);
            }
        };
    }
}
