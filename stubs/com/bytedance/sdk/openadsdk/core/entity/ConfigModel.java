// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.entity.ConfigModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.entity;

public class ConfigModel {
    public ConfigModel() {
    }
}
