// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.theme;

public class ThemeStatusBroadcastReceiver {
    public ThemeStatusBroadcastReceiver() {
    }
    public void register(java.lang.Object a0) {
    }
}
