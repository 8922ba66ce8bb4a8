// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlClientProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class AidlClientProvider {
    public AidlClientProvider() {
    }
    public android.os.IBinder getBinder(int a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlClientProvider getInstance(android.content.Context a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlClientProvider getProvider(android.content.Context a0) {
        return new AidlClientProvider();
    }
}
