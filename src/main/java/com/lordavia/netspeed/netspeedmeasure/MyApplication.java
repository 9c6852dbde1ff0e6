/*
 * Sets up process-wide state when the app starts: static references to the application, its
 * context and a Handler, the interstitial, native and banner ad wrappers, the lucky roller award
 * list and the analytics service. Other classes reach the statics through getInstance, getContext
 * and getHandler, which return null until onCreate has run. A foreground/background flag is kept
 * for callers through entryBackground, entryForeground and isEntryBackground. The app name passed
 * to analytics is chosen from the build flavor.
 */
package com.lordavia.netspeed.netspeedmeasure;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.lordavia.core.service.entiy.AWardCategory;
import com.lordavia.core.service.entiy.Award;
import com.lordavia.core.service.entiy.CouponAward;
import com.lordavia.core.service.entiy.MoreAppAward;
import com.lordavia.core.service.entiy.NativeAdAward;
import com.lordavia.core.service.entiy.NoAdAward;
import com.lordavia.core.service.impl.DataAnalyticsService;
import com.lordavia.core.service.impl.LuckyRollerService;
import com.lordavia.netspeed.netspeedmeasure.constant.SharePreferences;
import com.lordavia.netspeed.netspeedmeasure.service.InterstitialAd;
import com.lordavia.netspeed.netspeedmeasure.service.LordaViaBannerAd;
import com.lordavia.netspeed.netspeedmeasure.service.LordaviaNativeAd;

import java.util.ArrayList;
import java.util.List;

import net.gotev.uploadservice.UploadService;

public class MyApplication extends Application {
    private static MyApplication application;
    /**
     * Starts as true, so the app counts as in the background until entryForeground is called.
     */
    private boolean isAppBackground = true;
    private static Context context;
    private static Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        UploadService.NAMESPACE = BuildConfig.APPLICATION_ID;
        UploadService.NAMESPACE = "com.yourcompany.yourapp";


        // These statics must be set before initLucky, which reads the context through getContext.
        application = this;
        // onCreate runs on the main thread, so this Handler is bound to the main looper.
        mHandler = new Handler();
        context = this;
        /*初始化广告组件*/
        InterstitialAd.getInstance().initProxy(this,BuildConfig.ADMOB_INTERSTITIALAD_ID);
        InterstitialAd.getInstance().initAd();
        LordaviaNativeAd.getInstance().initProxy(false, this);
        LordaViaBannerAd.getInstance().initProxy(false, this);

        initLucky();
        // Analytics is initialised last, with the tracking id, the flavor and the flavor-dependent
        // app name.
        DataAnalyticsService.getInstance().init(this, BuildConfig.GA_TRACKINGID, BuildConfig.FLAVOR,
                getAppNameFromVersion(this));
    }

    public static Application getInstance() {
        return application;
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    /**
     * A flavor starting with "version_google_play_free" gets app_name and every other flavor gets
     * app_name_pro. With the FLAVOR in BuildConfig this returns app_name.
     */
    public static String getAppNameFromVersion(Context ctx) {
        String appName;
        if (BuildConfig.FLAVOR.startsWith("version_google_play_free")) {
            appName = ctx.getResources().getString(R.string.app_name);
        } else {
            appName = ctx.getResources().getString(R.string.app_name_pro);
        }
        return appName;
    }

    public void entryBackground() {
        isAppBackground = true;
    }

    public boolean isEntryBackground() {
        return isAppBackground;
    }

    public void entryForeground() {
        isAppBackground = false;
    }


    /********************Lucky Roller*******************************/
    /**
     * 初始化积分墙的数据实体
     */
    private void initLucky() {
        // Entries are added in this order: a category holding six app awards, a coupon, one-day
        // and one-week no-ad awards, a native ad award, then a one-month no-ad award. The whole
        // list is handed to LuckyRollerService at the end.
        List<Award> sAwards = new ArrayList<>();

        AWardCategory appCategory = new AWardCategory(0, R.string.label_thank_you_in, 0);
        sAwards.add(appCategory);
        MoreAppAward appAward = new MoreAppAward(R.drawable.ic_action_achievement, R.string.app_name_music_pad, 0);
        appAward.setAppName(R.string.app_name_music_pad);
        appAward.setAppDescription(R.string.app_desc_music_pad);
        appAward.setAppIconRes(R.drawable.app_electro_drum_pad);
        // The app URL is set to a package id, not a web address.
        appAward.setAppUrl("com.lordavia.electrodrumpad");
        appCategory.addAward(appAward);

        appAward = new MoreAppAward(R.drawable.ic_action_achievement, R.string.app_name_screen_catcher, 0);
        appAward.setAppName(R.string.app_name_screen_catcher);
        appAward.setAppDescription(R.string.app_desc_screen_catcher);
        appAward.setAppIconRes(R.drawable.app_screen_catcher);
        appAward.setAppUrl("com.lordavia.screencatcher");
        appCategory.addAward(appAward);

        appAward = new MoreAppAward(R.drawable.ic_action_achievement, R.string.app_name_ringtone_cutter, 0);
        appAward.setAppName(R.string.app_name_ringtone_cutter);
        appAward.setAppDescription(R.string.app_desc_ringtone_cutter);
        appAward.setAppIconRes(R.drawable.app_ringtone_cutter);
        appAward.setAppUrl("com.lordavia.ringtonemaker");
        appCategory.addAward(appAward);

        appAward = new MoreAppAward(R.drawable.ic_action_achievement, R.string.app_name_quick_toucher, 0);
        appAward.setAppName(R.string.app_name_quick_toucher);
        appAward.setAppDescription(R.string.app_desc_quick_toucher);
        appAward.setAppIconRes(R.drawable.app_quick_toucher);
        appAward.setAppUrl("lordavia.com.quicktoucher");
        appCategory.addAward(appAward);

        appAward = new MoreAppAward(R.drawable.ic_action_achievement, R.string.app_name_rate_exchange, 0);
        appAward.setAppName(R.string.app_name_rate_exchange);
        appAward.setAppDescription(R.string.app_desc_rate_exchange);
        appAward.setAppIconRes(R.drawable.app_rate_exchange);
        appAward.setAppUrl("lordavia.calculator.rateexchange");
        appCategory.addAward(appAward);

        appAward = new MoreAppAward(R.drawable.ic_action_achievement, R.string.app_name_reverse_video_maker, 0);
        appAward.setAppName(R.string.app_name_reverse_video_maker);
        appAward.setAppDescription(R.string.app_desc_reverse_video_maker);
        appAward.setAppIconRes(R.drawable.app_reverse_video_maker);
        appAward.setAppUrl("com.lordavia.reversevideomaker");
        appCategory.addAward(appAward);

        sAwards.add(new CouponAward(R.drawable.ic_action_achievement, R.string.label_free_coupon, 300));

        NoAdAward noAdAward = new NoAdAward(R.drawable.ic_action_achievement, R.string.label_no_ad_one_day, 20);
        // 1000*60*60*24 = 86,400,000 ms, well within int range.
        noAdAward.setDuration(1000 * 60 * 60 * 24);         //24 hours
        sAwards.add(noAdAward);
        NoAdAward noAdAward2 = new NoAdAward(R.drawable.ic_action_achievement, R.string.label_no_ad_one_week, 300);
        // 604,800,000 ms still fits in an int.
        noAdAward2.setDuration(1000 * 60 * 60 * 24 * 7);    //One Week
        sAwards.add(noAdAward2);
        
        sAwards.add(new NativeAdAward(0, R.string.label_thank_you_in, 0));

        NoAdAward noAdAward3 = new NoAdAward(R.drawable.ic_action_achievement, R.string.label_no_ad_one_month, 1000);
        // The long literal is needed here. Thirty days is 2,592,000,000 ms, above
        // Integer.MAX_VALUE (2,147,483,647), so int arithmetic would overflow to a negative value.
        noAdAward3.setDuration(1000L * 60 * 60 * 24 * 30);    //One Month
        sAwards.add(noAdAward3);

        // Passes the shared-preferences file name, a preferences key, a base URL ending in a
        // userId query parameter, and the award list built above.
        LuckyRollerService.getInstance().init(getContext(), SharePreferences.PRE_NAME, "KEY_COUPON_CODE",
                "http://coupon-server.example/coupon/draw?userId=", sAwards);
    }
}
