// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdQueryCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdQueryCallback implements android.os.IInterface {
    public AdQueryCallback() {
    }
    public android.os.Bundle queryBundle(int a0) {
        return null;
    }
    @Override
    public android.os.IBinder asBinder() {
        return null;
    }
}
