package com.ixdedor.ui;

import com.umeng.analytics.MobclickAgent;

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
}
