// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network.Level2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network;

public class Level2 {
    public Level2() {
    }
}
