// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.ResourceManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class ResourceManager {
    public static boolean enabled;
    public ResourceManager() {
    }
    public static java.lang.Object getResources2() {
        return null;
    }
    public static class ResourceBundle {
        public ResourceBundle() {
        }
        public java.lang.String getId() {
            return null;
        }
        public java.lang.Object getItems() {
            return null;
        }
        public java.lang.CharSequence getName() {
            return null;
        }
    }
    public static class ResourceItem {
        public ResourceItem() {
        }
        public java.lang.CharSequence getExtra() {
            return null;
        }
        public java.lang.String getValue() {
            return null;
        }
    }
    public static class ResourceListener {
        public ResourceListener() {
        }
        public void onResourceAdded(com.bytedance.sdk.openadsdk.core.config.ResourceManager.ResourcePackage a0) {
        }
        public void onResourceRemoved(com.bytedance.sdk.openadsdk.core.config.ResourceManager.ResourcePackage a0) {
        }
    }
    public static class ResourcePackage {
        public ResourcePackage() {
        }
        public com.bytedance.sdk.openadsdk.core.config.ResourceManager.ResourceBundle getFirstResource() {
            return null;
        }
        public java.lang.String getId() {
            return null;
        }
        public java.lang.String getKey() {
            return null;
        }
        public java.lang.CharSequence getName() {
            return null;
        }
    }
}
