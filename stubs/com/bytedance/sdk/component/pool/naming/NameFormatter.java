// Stand-in for the Pangle SDK's com.bytedance.sdk.component.pool.naming.NameFormatter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.pool.naming;

public class NameFormatter {
    public NameFormatter() {
    }
    public java.lang.String format(java.lang.String a0) {
        return null;
    }
}
