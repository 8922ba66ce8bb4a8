// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.uv (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.thread;

public class uv {
    public uv() {
    }
}
