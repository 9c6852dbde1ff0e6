package com.lordavia.netspeed.netspeedmeasure;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lordavia.netspeed";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "version_google_play_free";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.04";
  public static final String GA_TRACKINGID = "YOUR_GA_TRACKING_ID";
  public static final String PRO_VERSION_ID = "com.lordavia.netspeed.pro";
  public static final String ADMOB_SMAIL_NATIVE_AD_ID = "";
  public static final String ADMOB_BANNER_AD_ID = "YOUR_ADMOB_BANNER_AD_ID";
  public static final String ADMOB_INTERSTITIALAD_ID = "YOUR_ADMOB_INTERSTITIAL_AD_ID";
}
