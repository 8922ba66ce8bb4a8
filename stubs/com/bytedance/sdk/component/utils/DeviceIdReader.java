// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.DeviceIdReader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DeviceIdReader {
    public DeviceIdReader() {
    }
    public static java.lang.String read(android.content.Context a0) {
        return null;
    }
}
