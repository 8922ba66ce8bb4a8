package com.ixdedor.ui;

import android.os.Build;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.startup.base.AppContextHolder;

/**
 * Sends the app's analytics events to Umeng with the application context.
 */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    /** Sends one event with its values. */
    public static void trackEventWithObjects(String eventName, Map<String, Object> values) {
        MobclickAgent.onEventObject(AppContextHolder.getContext(), eventName, values);
    }

    /** Sends one event with the device it happens on (brand, model, SDK level). */
    public static void trackEventWithDeviceInfo(String eventName) {
        Map<String, Object> values = new HashMap<>();
        values.put("brand", Build.BRAND);
        values.put("model", Build.MODEL);
        values.put("sdk_int", Build.VERSION.SDK_INT);
        trackEventWithObjects(eventName, values);
    }
}
