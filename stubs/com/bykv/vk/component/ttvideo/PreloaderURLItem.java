// Stand-in for the Pangle SDK's com.bykv.vk.component.ttvideo.PreloaderURLItem (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class PreloaderURLItem {
    public PreloaderURLItem() {
    }
    public java.lang.Object setCallBackListener(java.lang.Object a0) {
        return null;
    }
}
