// Stand-in for the Pangle SDK's com.bytedance.core.config.CollectorType (the SDK is not in this build): only the members its callers use.
package com.bytedance.core.config;

public class CollectorType {
    public static final int APP_ACTIVITY = 1;
    public static com.bytedance.core.config.CollectorType DEFAULT;
    public static final int DEVICE_INFO = 2;
    public static com.bytedance.core.config.CollectorType FLAG_PRIMARY;
    public static com.bytedance.core.config.CollectorType FLAG_SECONDARY;
    public static com.bytedance.core.config.CollectorType PREFIX_PRIMARY;
    public static com.bytedance.core.config.CollectorType PREFIX_SECONDARY;
    public CollectorType() {
    }
    public java.lang.Object getName() {
        return null;
    }
}
