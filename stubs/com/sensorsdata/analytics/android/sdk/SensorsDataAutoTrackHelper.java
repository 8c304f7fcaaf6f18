// Stand-in for SensorsData's SensorsDataAutoTrackHelper (SensorsAnalyticsSDK, not served): click and page-load tracking report nothing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void loadUrl2(View webView, String url) {
    }
}
