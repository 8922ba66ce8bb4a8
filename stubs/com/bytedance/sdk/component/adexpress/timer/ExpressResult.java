// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.ExpressResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public class ExpressResult {
    public ExpressResult() {
    }
    public int getErrorCode() {
        return 0;
    }
    public java.lang.String getErrorMessage() {
        return null;
    }
    public java.lang.Object getHeight() {
        return null;
    }
    public java.lang.Object getWidth() {
        return null;
    }
    public boolean isSizeFixed() {
        return false;
    }
}
