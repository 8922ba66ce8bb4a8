// Stand-in for the Pangle SDK's material manager (SdkContext.getMaterialManager()): only the members its callers use; fetches nothing.
package com.bytedance.sdk.openadsdk.core;

public class MaterialManager {
    public MaterialManager() {
    }
    public void cacheMaterial(com.bytedance.sdk.openadsdk.core.config.AdModel ad, String materialUrl) {
    }
}
