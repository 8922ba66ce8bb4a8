// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.ConfigProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader;

public class ConfigProvider {
    public ConfigProvider() {
    }
    public java.lang.String getUrl() {
        return null;
    }
    public boolean needsHeaders() {
        return false;
    }
}
