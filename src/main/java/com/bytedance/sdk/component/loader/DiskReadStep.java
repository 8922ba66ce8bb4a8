/*
 * Looks up the request's cache key in the disk cache chosen for its settings. A hit passes the
 * bytes to ByteBodyWriter with no response attached, and a miss falls through to ResourceLoader.
 */
package com.bytedance.sdk.component.loader;

import com.bytedance.sdk.component.image.core.LoadRequest;
import com.strings.codec.runtime.StringDecoder;

/**
 * 本地磁盘读取
 * 
 */

public class DiskReadStep extends PipelineStep {

    @Override
    public void process(LoadRequest request) {
       byte[] data = request.engine().diskCache(request.settings()).get(request.cacheKey());
       if(data == null) {
           request.setNext(new ResourceLoader());
       } else {
           request.setNext(new ByteBodyWriter(data, null));
       }
    }

    @Override
    public String getKind() {
        return StringDecoder.decryptString(new byte[]{}, 209);
    }
}
