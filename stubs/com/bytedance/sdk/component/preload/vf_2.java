// Stand-in for the Pangle SDK's com.bytedance.sdk.component.preload.vf_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.preload;

public class vf_2 {
    public vf_2() {
    }
}
