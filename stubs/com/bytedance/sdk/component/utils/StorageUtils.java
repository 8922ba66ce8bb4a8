// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.StorageUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class StorageUtils {
    public StorageUtils() {
    }
}
