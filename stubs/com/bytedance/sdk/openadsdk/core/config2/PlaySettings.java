// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config2.PlaySettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config2;

public class PlaySettings {
    public PlaySettings() {
    }
}
