// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.client.AdUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.client;

public class AdUtils {
    public AdUtils() {
    }
    public com.bytedance.sdk.component.http.client.NetResponse intercept(com.bytedance.sdk.component.http.client.AdUtils.Chain a0) throws java.io.IOException {
        return null;
    }
    public static class Chain<T0> {
        public Chain() {
        }
    }
}
