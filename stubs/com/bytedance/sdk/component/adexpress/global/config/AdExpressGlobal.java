// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.global.config.AdExpressGlobal (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.global.config;

public class AdExpressGlobal {
    public AdExpressGlobal() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
