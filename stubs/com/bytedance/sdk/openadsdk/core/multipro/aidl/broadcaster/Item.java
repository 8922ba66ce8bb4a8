// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcaster.Item (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcaster;

public class Item {
    public Item() {
    }
    public void release() {
    }
}
