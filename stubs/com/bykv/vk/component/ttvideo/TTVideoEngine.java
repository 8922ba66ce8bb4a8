// Stand-in for the Pangle SDK's com.bykv.vk.component.ttvideo.TTVideoEngine (the SDK is not in this build): only the members its callers use.
// No video data loader here: no file has cached data, a preload task is taken and not run.
package com.bykv.vk.component.ttvideo;

public class TTVideoEngine {
    public TTVideoEngine() {
    }
    public static void addTask(com.bykv.vk.component.ttvideo.PreloaderURLItem a0) {
    }
    public static com.bykv.vk.component.ttvideo.DataLoaderHelper.DataLoaderCacheInfo getCacheInfoByFilePath(java.lang.String key, java.lang.String filePath) {
        return null;
    }
}
