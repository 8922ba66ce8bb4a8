// Stand-in for the Pangle SDK's com.bykv.vk.component.ttvideo.DataLoaderHelper (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class DataLoaderHelper {
    public DataLoaderHelper() {
    }
    public static class DataLoaderCacheInfo {
        public long mCacheSizeFromZero;
        public long mMediaSize;
        public DataLoaderCacheInfo() {
        }
    }
}
