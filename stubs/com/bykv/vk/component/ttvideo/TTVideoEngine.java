// Stand-in for the Pangle SDK's com.bykv.vk.component.ttvideo.TTVideoEngine (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class TTVideoEngine {
    public TTVideoEngine() {
    }
    public static void addTask(com.bykv.vk.component.ttvideo.PreloaderURLItem a0) {
    }
}
