// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ResourceLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ResourceLoader {
    public ResourceLoader() {
    }
    public ResourceLoader(android.content.Context context, int type, java.lang.String name) {
    }
    public boolean isReady(int a0) {
        return false;
    }
    public java.lang.Object load(java.lang.Object a0) {
        return null;
    }
    public void release(int a0) {
    }
    public static class Callback {
        public Callback() {
        }
        public void onLoaded() {
        }
    }
}
