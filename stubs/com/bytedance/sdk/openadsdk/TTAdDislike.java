// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdDislike (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public TTAdDislike() {
    }
    private DislikeInteractionCallback callback;

    public void showDislikeDialog() {
        if (callback != null) {
            callback.onShow();
        }
    }
    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }
    public interface DislikeInteractionCallback {
        void onCancel();
        void onSelected(int a0, java.lang.String a1, boolean a2);
        void onShow();
    }
}
