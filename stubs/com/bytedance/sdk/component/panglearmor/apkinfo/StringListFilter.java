// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.apkinfo.StringListFilter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public class StringListFilter {
    public StringListFilter() {
    }
    public static java.lang.Object joinUnique(java.util.List<java.lang.String> a0) {
        return null;
    }
}
