// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.TimerCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public class TimerCallback {
    public TimerCallback() {
    }
    public com.bytedance.sdk.component.adexpress.timer.ExpressRenderListener getListener() {
        return null;
    }
    public boolean hasNext(java.lang.Object a0) {
        return false;
    }
    public boolean isCompleted() {
        return false;
    }
    public void proceed(java.lang.Object a0) {
    }
    public void setCompleted(boolean a0) {
    }
}
