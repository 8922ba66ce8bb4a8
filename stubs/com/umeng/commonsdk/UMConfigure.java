// Stand-in for com.umeng.commonsdk.UMConfigure of the Umeng analytics SDK: Maven Central serves it
// (com.umeng.umsdk:common), but its classes fail the JVM's verifier (no stack map frames), so it can't load here.
// This one keeps the settings; sends nothing. The device's Umeng id (ZID) is a random id kept in the app's preferences.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean initialized;
    private static String appKey;
    private static String channel;
    private static boolean logEnabled;
    private static boolean processEvent;
    private static boolean imeiCollection = true;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        initialized = context != null && appkey != null && !appkey.isEmpty();
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void enableImeiCollection(boolean enabled) {
        imeiCollection = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    public static synchronized String getUmengZID(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("umeng_common", Context.MODE_PRIVATE);
        String zid = prefs.getString("zid", null);
        if (zid == null) {
            zid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("zid", zid).apply();
        }
        return zid;
    }
}
