// Stand-in for the Pangle SDK's com.bytedance.sdk.component.encoding.core.Encoder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.encoding.core;

public class Encoder {
    public Encoder() {
    }
}
