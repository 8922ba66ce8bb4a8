// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdSlotSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdSlotSettings {
    public AdSlotSettings() {
    }
    public static void save(com.bytedance.sdk.component.storage.kv.KeyValueStore a0) {
    }
}
