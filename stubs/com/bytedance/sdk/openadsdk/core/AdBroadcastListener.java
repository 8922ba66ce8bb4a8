// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdBroadcastListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdBroadcastListener implements android.os.IInterface {
    public AdBroadcastListener() {
    }
    public void onClick() {
    }
    public void onClose() {
    }
    public void onDestroy() {
    }
    public void onPause() {
    }
    public void onPlay() {
    }
    public void onShow() {
    }
    @Override
    public android.os.IBinder asBinder() {
        return null;
    }
}
