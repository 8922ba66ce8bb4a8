package com.ixdedor.ui;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import app.binding3.EventReporter;

/**
 * Reports the app's analytics events together with the device they happen on.
 */
public class AnalyticsUtils {

    public static void trackEventWithDeviceInfo(String eventName) {
        Map<String, Object> params = new HashMap<>();
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("sdk_int", Build.VERSION.SDK_INT);
        EventReporter.trackEvent(eventName, params);
    }
}
