// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.worker.WorkerStatus (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.worker;

public class WorkerStatus {
    public WorkerStatus() {
    }
    public static java.lang.Object getStatus() {
        return null;
    }
}
