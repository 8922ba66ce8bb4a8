// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache2.InitConfig2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache2;

public class InitConfig2 {
    public InitConfig2() {
    }
    public int getModuleId() {
        return 0;
    }
}
