// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.cache.config.CacheConfig (the SDK is not in this build):
// the express renderer's host configuration. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache.config;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.component.adexpress.template.model.AdTemplate2;

public class CacheConfig {
    public CacheConfig() {
    }
    public Context getContext() {
        return null;
    }
    public Handler getHandler() {
        return null;
    }
    public AdTemplate2 getTemplate() {
        return null;
    }
    public String getAppId() {
        return "";
    }
    public int getMaxCount() {
        return 0;
    }
    public int getMaxCachedSize() {
        return 0;
    }
    public int getMaxIdleSize() {
        return 0;
    }
    public com.bytedance.sdk.component.fileCache.GetRequest newRequest() {
        return null;
    }
}
