// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.ContextProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class ContextProvider {
    public ContextProvider() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
