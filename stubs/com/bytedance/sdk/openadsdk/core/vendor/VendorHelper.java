// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.vendor.VendorHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.vendor;

public class VendorHelper {
    public VendorHelper() {
    }
    public static java.lang.String getVendor(android.content.Context a0) {
        return null;
    }
}
