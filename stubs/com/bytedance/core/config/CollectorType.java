// Stand-in for the Pangle SDK's com.bytedance.core.config.CollectorType (the SDK is not in this build): the kinds of
// report a collector makes, each with its name.
package com.bytedance.core.config;

public class CollectorType {
    public static final CollectorType APP_ACTIVITY = new CollectorType("app_activity");
    public static final CollectorType DEVICE_INFO = new CollectorType("device_info");
    public static final CollectorType DEFAULT = new CollectorType("default");
    public static final CollectorType FLAG_PRIMARY = new CollectorType("flag_primary");
    public static final CollectorType FLAG_SECONDARY = new CollectorType("flag_secondary");
    public static final CollectorType PREFIX_PRIMARY = new CollectorType("prefix_primary");
    public static final CollectorType PREFIX_SECONDARY = new CollectorType("prefix_secondary");

    private final String name;

    public CollectorType(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    @Override
    public String toString() {
        return name;
    }
}
