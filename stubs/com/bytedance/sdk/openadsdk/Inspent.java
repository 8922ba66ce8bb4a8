// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.Inspent (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class Inspent {
    public Inspent() {
    }
}
