/*
 * Final step for successful loads: it delivers one value to this request's callback, or to those
 * of every request waiting on the same pending key. The value is shaped for each request kind.
 * Kind 3 wants raw bytes and falls back to the disk cache when none were carried. Kind 2 wants a
 * decoded object and decodes byte arrays on the spot, and other kinds get the value as it is.
 * Results are built by ResultBuilder with the response headers and the cache flag.
 */
package com.bytedance.sdk.component.loader;

import com.bytedance.sdk.component.image.CacheSettings;
import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.NetResponse;
import com.bytedance.sdk.component.image.core.LoadRequest;
import com.bytedance.sdk.component.image.core.ResultBuilder;
import com.bytedance.sdk.component.image.core.decode.ByteDecoder;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

/**
 * 返回结果
 * 
 */

public class ResultStep<T> extends PipelineStep {

    private T value;

    private NetResponse config;

    private boolean fromCache;

    /**
     * Raw bytes, if any; deliver may fill this from disk, and the filled value is then reused for
     * the other waiting requests.
     */
    private byte[] bytes;

    public  ResultStep(T value, byte[] data, NetResponse config, boolean fromCache) {
        this.value = value;
        this.config = config;
        this.fromCache = fromCache;
        this.bytes = data;
    }

    /**
     * Headers exist only when a network response was attached.
     */
    private Map<String, String> getHeaders() {
        if(config != null) {
            return config.headers();
        }
        return null;
    }


    @Override
    public void process(LoadRequest request) {
        String key = request.pendingKey();
        Map<String, List<LoadRequest>> pendingRequests = request.engine().pendingRequests();
        List<LoadRequest> requests = pendingRequests.get(key);
        if(requests == null) {
            deliver(request);
        } else {
            // Delivery happens under the list's lock, then the list and its map entry are
            // discarded.
            synchronized (requests) {
                for(LoadRequest req: requests) {
                    deliver(req);
                }
                requests.clear();
                pendingRequests.remove(key);
            }

        }

    }

    private void deliver(LoadRequest request) {
        ImageCallback callback = request.callback();
        int type = request.kind();
        if(callback != null) {
            Object result = value;
            if(type == 3) {
                CacheSettings settings = request.settings();
                // Disk is read only when cacheWrite is set and no bytes were carried.
                if(bytes == null && settings.cacheWrite()) {
                    bytes = request.engine().diskCache(settings).get(request.cacheKey());
                }
                result = bytes != null ? bytes : value;
                // When no byte array was found, for example when the value is a Bitmap from memory
                // and disk has nothing, kind 3 fails with code 2000.
                if(!(result instanceof byte[])) {
                    callback.onError(2000, StringDecoder.decryptString(new byte[]{}, 219), new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 185)));
                    return;
                }
            } else if(type == 2 && result instanceof  byte[]) {
                try {
                    ByteDecoder decoder = request.engine().decoderFor(request);
                    result = decoder.decode((byte[]) result);
                } catch (Throwable e) {
                    callback.onError(2000, StringDecoder.decryptString(new byte[]{}, 254), e);
                    return;
                }
            }
            ResultBuilder builder = new ResultBuilder();
            callback.onResult(builder.build(request, result, getHeaders(), fromCache));
        }
    }

    @Override
    public String getKind() {
        return StringDecoder.decryptString(new byte[]{}, 215);
    }
}
