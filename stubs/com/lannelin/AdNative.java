// Stand-in for com.lannelin.AdNative, the app's native (JNI) ad-policy library (its .so is not in this build):
// only the members its callers use; no native code runs, answers are "" / false / 0, load requests are accepted.
package com.lannelin;

public class AdNative {
    public static void init() {
    }
    public static void loadAllAds() {
    }
    public static void cancelAll() {
    }
    public static boolean canLoad(String name) {
        return true;
    }
    public static int loadAd(String name) {
        return 0;
    }
    public static int loadAdSized(String name, int width, int height) {
        return 0;
    }
    public static String requestAd(String name, int x, int y, int width, int height, int flags) {
        return "";
    }
    public static String parseResponse(String info) {
        return "";
    }
    public static String fallbackConfig(String name) {
        return "";
    }
    public static String resolveKey(String name) {
        return "";
    }
    public static boolean checkMatch(String name, String info) {
        return false;
    }
    public static boolean isAdLimit(String name) {
        return false;
    }
    public static boolean isAdReady(String name) {
        return false;
    }
    public static boolean isOpenInLevel(String name, int level) {
        return false;
    }
    public static boolean isPreloaded() {
        return false;
    }
    public static void markShown(String name) {
    }
    public static void closeAd(String name) {
    }
    public static void closeBanner(int destroy) {
    }
    public static void onClick(int adId) {
    }
    public static void reportStatus(int adId, int status) {
    }
    public static String uaEYvAMqsdKpam(String key) {
        return "";
    }
    public static boolean TiVTMRWOE(String key) {
        return false;
    }
    public static void jOhmyRwleQyswZW(String event) {
    }
    public static String XiOub(String key) {
        return "";
    }
    public static String vOfvPYTywIjyC(String key, int channel, int position, int typeCode, int subType, int flags) {
        return "";
    }
}
