// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.core.task.ChainSupport (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.core.task;

public class ChainSupport {
    public ChainSupport() {
    }
    public static boolean isEnabledA(com.bytedance.sdk.component.events.model.RequestConfig a0) {
        return false;
    }
    public static boolean isEnabledB(com.bytedance.sdk.component.events.model.RequestConfig a0) {
        return false;
    }
    public static boolean isEnabledC(com.bytedance.sdk.component.events.model.RequestConfig a0) {
        return false;
    }
    public static boolean isEnabledD(com.bytedance.sdk.component.events.model.RequestConfig a0) {
        return false;
    }
    public static boolean isEnabledE(com.bytedance.sdk.component.events.model.RequestConfig a0) {
        return false;
    }
    public static boolean isEnabledF(com.bytedance.sdk.component.events.model.RequestConfig a0) {
        return false;
    }
}
