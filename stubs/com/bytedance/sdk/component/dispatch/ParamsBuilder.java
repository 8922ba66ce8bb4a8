// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.ParamsBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class ParamsBuilder {
    public ParamsBuilder() {
    }
    public static java.lang.Object create() {
        return null;
    }
}
