// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.core.LoadRequest (the SDK is not in this build): one image/bytes load request that the loading steps pass along; only the members its callers use.
package com.bytedance.sdk.component.image.core;

import java.util.Map;

public class LoadRequest {
    private final LoaderEngine engine;
    private String url;
    private String cacheKey;
    private Map<String, String> headers;
    private ErrorResult error;
    private Object next;
    private boolean fromCache;

    public LoadRequest() {
        this(new LoaderEngine());
    }
    public LoadRequest(LoaderEngine engine) {
        this.engine = engine;
    }
    public byte[] body() {
        return null;
    }
    public String cacheKey() {
        return cacheKey;
    }
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
    public com.bytedance.sdk.component.image.ImageCallback callback() {
        return null;
    }
    public LoaderEngine engine() {
        return engine;
    }
    public Map<String, String> headers() {
        return headers;
    }
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
    public int kind() {
        return 0;
    }
    public com.bytedance.sdk.component.image.ProgressListener listener() {
        return null;
    }
    public String method() {
        return null;
    }
    public String pendingKey() {
        return url;
    }
    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
    public void setNext(Object next) {
        this.next = next;
    }
    public void setError(ErrorResult error) {
        this.error = error;
    }
    public com.bytedance.sdk.component.image.CacheSettings settings() {
        return null;
    }
    public boolean skipMemory() {
        return false;
    }
    public String url() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
