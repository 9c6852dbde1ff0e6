// Stand-in for Google Analytics (no SDK is served, no network): each hit goes to the log.
package com.lordavia.core.service.impl;

import android.content.Context;
import android.util.Log;

public class DataAnalyticsService {
    private static final DataAnalyticsService instance = new DataAnalyticsService();
    private String tracker;

    public static DataAnalyticsService getInstance() {
        return instance;
    }

    public void init(Context context, String trackingId, String flavor, String appName) {
        tracker = trackingId + " " + appName + " " + flavor;
    }

    public void screenView(String screenName) {
        Log.i("DataAnalyticsService", tracker + " screen: " + screenName);
    }
}
