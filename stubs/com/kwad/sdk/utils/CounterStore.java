// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.CounterStore: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class CounterStore {
    public CounterStore() {}
    public static java.lang.String readInterstitialCountRecord() { return ""; }
    public static java.lang.String readShowFrequencyRecord() { return ""; }
    public static void setLastPushAdShowTime(long p0) {}
    public static void saveDfpId(android.content.Context p0, java.lang.String p1) {}
    public static java.lang.String getStoredDeviceId(android.content.Context p0) { return ""; }
    public static void saveDeviceId(android.content.Context p0, java.lang.String p1) {}
    public static void saveEgid(android.content.Context p0, java.lang.String p1) {}
    public static void saveLastUpdateTime(android.content.Context p0, long p1) {}
    public static java.lang.String getStoredEgid(android.content.Context p0) { return ""; }
    public static long getStoredLastUpdateTime(android.content.Context p0) { return 0L; }
    public static java.lang.String getStoredDfpId(android.content.Context p0) { return ""; }
    public static void putBoolean(java.lang.String p0, java.lang.String p1, boolean p2) {}
    public static boolean getBoolean(java.lang.String p0, java.lang.String p1, boolean p2) { return false; }
    public static java.lang.String getString(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return ""; }
    public static void putString(java.lang.String p0, java.lang.String p1, java.lang.String p2) {}
    public static java.lang.String getUuid() { return ""; }
    public static long getLastPushShowTime() { return 0L; }
    public static int getInt(java.lang.String p0, java.lang.String p1, int p2) { return 0; }
    public static void putInt(java.lang.String p0, java.lang.String p1, int p2) {}
    public static void saveInterstitialCountRecord(android.content.Context p0, java.lang.String p1) {}
    public static void saveShowFrequencyRecord(android.content.Context p0, java.lang.String p1) {}
    public static java.lang.String readConfigJson(java.lang.Object p0) { return ""; }
}
