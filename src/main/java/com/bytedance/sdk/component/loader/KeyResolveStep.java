/*
 * When the request has no URL, fills in the URL and cache key from the engine's ConfigProvider,
 * then passes the request on to RequestQueue. A request that already has a URL keeps its cache key
 * unchanged.
 */
package com.bytedance.sdk.component.loader;

import android.text.TextUtils;

import com.bytedance.sdk.component.image.ConfigProvider;
import com.bytedance.sdk.component.image.core.LoadRequest;

import app.crypto.Base64Decryptor;

/**
 *  处理 cacheKey
 * 
 */

public class KeyResolveStep extends PipelineStep {

    @Override
    public void process(LoadRequest request) {
        if(TextUtils.isEmpty(request.url())) {
            ConfigProvider configProvider = request.engine().configProvider();
            // The URL is set first, so resolveCacheKey receives the request with its URL already
            // filled in.
            request.setUrl(configProvider.resolveUrl(request));
            request.setCacheKey(configProvider.resolveCacheKey(request));
        }
        request.setNext(new RequestQueue());
    }

    @Override
    public String getKind() {
        return Base64Decryptor.decodeString(new byte[]{}, 251);
    }
}
