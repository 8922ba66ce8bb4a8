// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.impl.config.ImageConfigBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.impl.config;

public class ImageConfigBuilder {
    public ImageConfigBuilder() {
    }
    public com.bytedance.sdk.component.image.net.NetResponse call(com.bytedance.sdk.component.image.ConfigProvider a0) {
        return null;
    }
    public com.bytedance.sdk.component.image.impl.config.ImageConfigBuilder setCacheConfig(java.lang.Object a0) {
        return null;
    }
    public com.bytedance.sdk.component.image.impl.config.ImageConfigBuilder setExecutor(java.util.concurrent.ExecutorService a0) {
        return this;
    }
    public com.bytedance.sdk.component.image.impl.config.ImageConfigBuilder setNetClient(java.lang.Object a0) {
        return this;
    }
    public com.bytedance.sdk.component.image.ImageLoaderConfig build() {
        return null;
    }
}
