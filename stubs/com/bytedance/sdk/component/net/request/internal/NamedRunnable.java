// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.internal.NamedRunnable (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.internal;

public abstract class NamedRunnable implements Runnable {
    public NamedRunnable() {
    }
    public NamedRunnable(java.lang.String a0) {
    }
    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
