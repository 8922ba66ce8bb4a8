// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.ConfigProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class ConfigProvider {
    public ConfigProvider() {
    }
    public com.bytedance.sdk.component.http.core.ContextProvider getRequest() {
        return null;
    }
}
