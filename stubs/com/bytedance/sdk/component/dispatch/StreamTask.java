// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.StreamTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class StreamTask {
    public StreamTask() {
    }
    public StreamTask(String id, com.bytedance.sdk.component.dispatch.MatchPolicy policy, Callback callback) {
    }
    public static class Callback {
        public Callback() {
        }
    }
}
