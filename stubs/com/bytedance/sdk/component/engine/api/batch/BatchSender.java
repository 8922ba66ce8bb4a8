// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.batch.BatchSender (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api.batch;

public class BatchSender<T0> {
    public BatchSender() {
    }
}
