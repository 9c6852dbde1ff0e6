package com.lordavia.netspeed.netspeedmeasure.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lordavia.netspeed.netspeedmeasure.BuildConfig;

public class IntentUtils {

    public static void gotoProDetail(Activity activity) {
        gotoAppMarketDetails(activity, BuildConfig.PRO_VERSION_ID);
    }

    public static void gotoAppMarketDetailsForComment(Activity activity) {
        gotoAppMarketDetails(activity, BuildConfig.APPLICATION_ID);
    }

    /**
     * The id is joined to the URI by plain concatenation, without encoding.
     */
    public static void gotoAppMarketDetails(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
