package com.lordavia.core.service;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that a screen adds to its layout, then fills with loadAd(). */
public abstract class ILordaViaBannerAdView extends FrameLayout {

    public ILordaViaBannerAdView(Context context) {
        super(context);
    }

    public abstract void loadAd();
}
