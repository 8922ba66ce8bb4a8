// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.impl.FailInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.impl;

public class FailInfo {
    public FailInfo() {
    }
    public java.lang.Object getCode() {
        return null;
    }
    public java.lang.Object getMessage() {
        return null;
    }
    public java.lang.Throwable getThrowable() {
        return null;
    }
}
