/*
 * Picks the first branch of the pipeline from the request's cache settings. Image settings win
 * over network-only ones and go to BitmapStep, and network-only goes to ResourceLoader. Anything
 * else, including null settings, goes to NetworkStep.
 */
package com.bytedance.sdk.component.loader;

import com.bytedance.sdk.component.image.CacheSettings;
import com.bytedance.sdk.component.image.core.LoadRequest;
import com.strings.codec.runtime.StringDecoder;

/**
 * 对请求进行分发
 * 
 */

public class DispatchStep extends PipelineStep {

    @Override
    public void process(LoadRequest request) {
        CacheSettings settings = request.settings();
        if(settings != null) {
            if(settings.isImage()) {
                request.setNext(new BitmapStep());
                return;
            } else if(settings.isNetworkOnly()) {
                request.setNext(new ResourceLoader());
                return;
            }
        }
        request.setNext(new NetworkStep());
    }

    @Override
    public String getKind() {
        return StringDecoder.decryptString(new byte[]{}, 87);
    }
}
