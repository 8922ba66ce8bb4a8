// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.mainthread.MainThreadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.mainthread;

// a load callback that is delivered on the main thread; it knows when its session began
public interface MainThreadCallback {
    long getSessionTime();
}
