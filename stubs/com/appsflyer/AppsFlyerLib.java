// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): the served 6.13.0 has no ad-revenue API
// (AFAdRevenueData, MediationNetwork, logAdRevenue came with 6.15, not served). Events and ad revenue are accepted
// and dropped: no attribution server is reached.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void logAdRevenue(AFAdRevenueData adRevenueData, Map<String, String> additionalParameters) {
    }
}
