// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdEventCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdEventCallback {
    public AdEventCallback() {
    }
    public void onAdInfo(boolean a0, int a1, java.lang.Object a2, int a3, java.lang.Object a4) {
    }
    public void onClicked() {
    }
    public void onClosed() {
    }
    public void onCompleted() {
    }
    public void onFailed() {
    }
    public void onRemoved() {
    }
    public void onShown() {
    }
    public void onSkipped() {
    }
    public static class Stub {
        public Stub() {
        }
        public void onClick() {
        }
        public void onClose() {
        }
        public void onEvent(boolean a0, int a1, java.lang.String a2, int a3, java.lang.String a4) {
        }
        public void onEventBundle(boolean a0, int a1, android.os.Bundle a2) {
        }
        public void onPause() {
        }
        public void onPlay() {
        }
        public void onShow() {
        }
        public void onSkip() {
        }
        public void release() {
        }
    }
}
