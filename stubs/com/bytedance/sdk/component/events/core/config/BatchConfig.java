// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.core.config.BatchConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.core.config;

public class BatchConfig {
    public BatchConfig() {
    }
    public static long getBatchLimit(int a0, android.content.Context a1, com.bytedance.sdk.component.events.api.RequestConfig a2) {
        return 0L;
    }
}
