// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdSdk (the SDK is not in this build): init completes
// at once, and the ad manager hands out a plain ad service.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static boolean initSuccess;

    public TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(android.content.Context context, Object config) {
        initSuccess = true;
    }

    public static void init(android.content.Context context, Object config, InitCallback callback) {
        initSuccess = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static void start(InitCallback callback) {
        initSuccess = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
