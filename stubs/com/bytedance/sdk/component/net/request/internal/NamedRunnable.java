// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.internal.NamedRunnable (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.internal;

public class NamedRunnable {
    public NamedRunnable() {
    }
    public NamedRunnable(java.lang.String a0) {
    }
    public void execute() {
    }
}
