// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
    public TTNativeExpressAd() {
    }
    public boolean getMediaExtraInfo() {
        return false;
    }
    public void loss(double a0, java.lang.String a1, java.lang.Object a2) {
    }
    public void render() {
    }
    public void setExpressInteractionListener(java.lang.Object a0) {
    }
    public void win(double a0) {
    }
    public static class AdInteractionListener {
        public AdInteractionListener() {
        }
        public void onAdClicked(android.view.View a0, int a1) {
        }
        public void onAdDismiss() {
        }
        public void onAdShow(android.view.View a0, int a1) {
        }
        public void onRenderFail(android.view.View a0, java.lang.String a1, int a2) {
        }
        public void onRenderSuccess(android.view.View a0, float a1, float a2) {
        }
    }
    public interface ExpressAdInteractionListener {
        void onAdClicked(android.view.View a0, int a1);
        void onAdShow(android.view.View a0, int a1);
        void onRenderFail(android.view.View a0, java.lang.String a1, int a2);
        void onRenderSuccess(android.view.View a0, float a1, float a2);
    }
    public static class ExpressVideoAdListener {
        public ExpressVideoAdListener() {
        }
    }
}
