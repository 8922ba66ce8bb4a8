// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.impl.ProviderHandle (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.impl;

public class ProviderHandle {
    public ProviderHandle() {
    }
    public void getType(android.net.Uri a0) {
    }
}
