// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.pool2.StatsCollector (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.thread.pool2;

public class StatsCollector {
    public StatsCollector() {
    }
}
