/*
 * Performs the HTTP call for a request and routes the outcome. Only status 200 counts as success:
 * its body, cast to byte[], goes to ByteBodyWriter with the response and is written to disk when
 * cache writing is on. For network-only settings the body is also put in the memory cache on the
 * engine's executor. Any other status notifies the engine and ends in ErrorStep with the response
 * code and message; a thrown error ends in ErrorStep with code 1004.
 */
package com.bytedance.sdk.component.loader;

import com.bytedance.sdk.component.image.CacheSettings;
import com.bytedance.sdk.component.image.HttpClient;
import com.bytedance.sdk.component.image.NetResponse;
import com.bytedance.sdk.component.image.core.LoadRequest;
import com.bytedance.sdk.component.image.core.LoaderEngine;
import com.bytedance.sdk.component.image.net.HttpRequest;

import app.crypto.Base64Decryptor;

/**
 * 网络下载
 * 
 */

public class NetworkStep extends PipelineStep {



    @Override
    public void process(LoadRequest request) {
        LoaderEngine engine = request.engine();
        HttpClient httpClient = engine.httpClient();
        // Cleared before the call, so the flag is false even when the call fails.
        request.setFromCache(false);
        try {
            NetResponse response = httpClient.call( new HttpRequest(request.method(), request.headers(), request.body(), request.listener()));
            int code = response.code();
            // Headers are copied from every response, whether it succeeded or not.
            request.setHeaders(response.responseHeaders());
            if(response.code() == 200) {
                byte[] body = (byte[]) response.body();
                request.setNext(new ByteBodyWriter(body, response));
                String key = request.cacheKey();
                CacheSettings settings = request.settings();
                if(settings.cacheWrite()) {
                    engine.diskCache(settings).put(key, body);
                }
                // The memory write runs on the executor, so the next step may run before the
                // in-memory copy exists.
                engine.executor().submit(new Runnable() {
                    @Override
                    public void run() {
                        if(settings.isNetworkOnly()) {
                            engine.memoryCacheForWrite(request.settings()).put(key, body);
                        }
                    }
                });
            } else {
                engine.onBadResponse();
                String errMsg = String.valueOf(response);
                Object obj = response.body();
                Throwable err = null;
                // On a failed status the body may hold the error itself; it becomes the cause only
                // when it is a Throwable.
                if(obj instanceof  Throwable) {
                    err = (Throwable)obj;
                }   
                fail(code, response.message(), err, request);
            }
        } catch (Throwable e) {
            fail(1004, Base64Decryptor.decodeString(new byte[]{}, 173), e,  request);
        }
    }

    private void fail(int code, String msg, Throwable error, LoadRequest request) {
        request.setNext(new ErrorStep(code, msg, error));
    }

    @Override
    public String getKind() {
        return Base64Decryptor.decodeString(new byte[]{}, 19);
    }
}
