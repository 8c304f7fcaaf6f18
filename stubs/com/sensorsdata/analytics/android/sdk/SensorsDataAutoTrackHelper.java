// Stand-in for SensorsData's SensorsDataAutoTrackHelper (SensorsAnalyticsSDK, not served): click tracking reports nothing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
