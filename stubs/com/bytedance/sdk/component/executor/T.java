// Stand-in for the Pangle SDK's com.bytedance.sdk.component.executor.T (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.executor;

public class T {
    public T() {
    }
}
