// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.client.Chain (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.client;

public class Chain<T0> {
    public Chain() {
    }
}
