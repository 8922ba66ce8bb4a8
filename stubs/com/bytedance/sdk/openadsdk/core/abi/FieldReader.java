// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.abi.FieldReader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.abi;

public class FieldReader {
    public FieldReader() {
    }
    public static java.lang.Object readFieldByName(android.content.pm.ApplicationInfo a0, java.lang.String a1) {
        return null;
    }
}
