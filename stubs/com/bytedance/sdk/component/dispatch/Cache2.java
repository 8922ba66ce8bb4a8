// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.Cache2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class Cache2 {
    public Cache2() {
    }
}
