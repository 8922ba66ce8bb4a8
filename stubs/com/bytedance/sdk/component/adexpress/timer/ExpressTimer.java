// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.ExpressTimer (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public interface ExpressTimer {
    void cancel();
    boolean loadWithTimeout(com.bytedance.sdk.component.adexpress.timer.TimerCallback a0);
}
