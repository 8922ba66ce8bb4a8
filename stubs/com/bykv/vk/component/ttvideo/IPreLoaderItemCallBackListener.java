// Stand-in for the Pangle SDK's com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.component.ttvideo;

public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo a0);
}
