// Stand-in for the Pangle SDK's com.bytedance.crash.handler.ContextTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.crash.handler;

public class ContextTask {
    public ContextTask() {
    }
    public ContextTask(android.content.Context a0) {
    }
}
