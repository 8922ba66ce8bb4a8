// Stand-in for the Pangle SDK's event-log batch settings (AdSettings.getBatchConfig()): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public class BatchConfig {
    private int maxBatchSize;
    private int defaultDelay;
    public BatchConfig() {
    }
    public int getMaxBatchSize() {
        return maxBatchSize;
    }
    public int getDefaultDelay() {
        return defaultDelay;
    }
}
