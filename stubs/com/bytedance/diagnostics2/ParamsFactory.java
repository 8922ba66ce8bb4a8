// Stand-in for the Pangle SDK's com.bytedance.diagnostics2.ParamsFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.diagnostics2;

public class ParamsFactory {
    public ParamsFactory() {
    }
    public static java.lang.Object create(android.content.Context a0) {
        return null;
    }
}
