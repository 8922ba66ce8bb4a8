// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

/**
 * Both load methods, both loadAd methods and verifyLanding return null without using their
 * arguments. Every method in the nested callback classes is empty, and so are the interface's
 * default onSuccess methods; onError is left abstract.
 */
public class AdLoader<T0> {
    public AdLoader() {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdMeta load(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.String a1) {
        return null;
    }
    public java.lang.Object loadAd(com.bytedance.sdk.openadsdk.ad.model.request.AdRequest a0, java.lang.Object a1, int a2, java.lang.Object a3) {
        return null;
    }
    public java.lang.Object loadAd(com.bytedance.sdk.openadsdk.ad.request.model.AdRequest a0, java.lang.Object a1, int a2, java.lang.Object a3) {
        return null;
    }
    public java.lang.Object verifyLanding(java.lang.String a0, java.lang.String a1, java.lang.Object a2) {
        return null;
    }
    public static class AdRequestCallback {
        public AdRequestCallback() {
        }
        public void onFailure(int a0, java.lang.String a1) {
        }
        public void onSuccess(com.bytedance.sdk.openadsdk.core.AdResponseWrapper.AdResponseData a0) {
        }
    }
    public static class LoadListener {
        public LoadListener() {
        }
        public void onError(int a0, java.lang.String a1, com.bytedance.sdk.openadsdk.core.config.ReportEvent a2) {
        }
        public void onSuccess(com.bytedance.sdk.openadsdk.core.config.AdResult a0, com.bytedance.sdk.openadsdk.core.config.ReportEvent a1) {
        }
    }
    public interface NetworkCallback<T0> {
        void onError(int a0, java.lang.String a1);
        default void onSuccess(com.bytedance.sdk.component.network.AdRequestInfo a0) {
        }
        default void onSuccess(org.json.JSONObject a0) {
        }
    }
    public static class ResultCallback<T0> {
        public ResultCallback() {
        }
        public void onResult(boolean a0, long a1, long a2) {
        }
    }
    public com.bytedance.sdk.openadsdk.core.config.AdMeta load(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a0, java.lang.Object a1, int a2, java.lang.Object a3) {
        return null;
    }
}
