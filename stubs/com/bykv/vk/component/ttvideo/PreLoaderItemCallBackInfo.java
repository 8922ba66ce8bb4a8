// Stand-in for the Pangle SDK's com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class PreLoaderItemCallBackInfo {
    public PreLoaderItemCallBackInfo() {
    }
    public int getKey() {
        return 0;
    }
}
