// Stand-in for the Pangle SDK's com.bykv.vk.component.ttvideo.PreloaderURLItem (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class PreloaderURLItem {
    private IPreLoaderItemCallBackListener listener;
    public PreloaderURLItem() {
    }
    public PreloaderURLItem(java.lang.String key, java.lang.String videoId, long preloadSize, java.lang.String[] urls, java.lang.String filePath) {
    }
    public void setCallBackListener(IPreLoaderItemCallBackListener a0) {
        this.listener = a0;
    }
}
