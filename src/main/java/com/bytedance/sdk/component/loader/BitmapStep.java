/*
 * First step for image requests: it tries to get a ready Bitmap and otherwise hands the request to
 * a loading step. For request kinds 1 and 2 it reads the memory cache, or, when memory or disk is
 * to be skipped, asks each registered BitmapDecoder in turn. A hit goes straight to ResultStep; a
 * miss goes to DiskReadStep when cache writing is on, else to ResourceLoader.
 */
package com.bytedance.sdk.component.loader;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.BitmapDecoder;
import com.bytedance.sdk.component.image.core.LoadRequest;
import com.strings.codec.runtime.StringDecoder;

import java.util.Collection;

/**
 * 处理 Bitmap 类型的请求
 * 
 */

public class BitmapStep extends PipelineStep {


    /**
     * The lookup uses the URL, not the cache key, in the memory cache chosen for these settings.
     */
    private Bitmap loadFromCache(LoadRequest request) {
        return request.engine().memoryCache(request.settings())
                .get(request.url());
    }

    /**
     * Tries decoders in iteration order and keeps the first non-null Bitmap; returns null when
     * there are no decoders or none returns a Bitmap.
     */
    private Bitmap loadFromDecoders(LoadRequest request) {
        Collection<BitmapDecoder> bitmapDecoders = request.engine().bitmapDecoders();
        Bitmap bitmap = null;

        if (bitmapDecoders == null) {
            return null;
        }
        for (BitmapDecoder bitmapDecoder: bitmapDecoders) {
            bitmap = bitmapDecoder.decode(request.url());
            if (bitmap != null) {
                break;
            }
        }

        return bitmap;
    }

    @Override
    public void process(LoadRequest request) {
        int kind = request.kind();
        Bitmap result = null;
        // Other kinds skip both lookups, so result stays null and they always go on to a loading
        // step.
        if(kind == 2 || kind == 1) {
            boolean skipMem = request.skipMemory();
            if(skipMem || request.settings().skipDisk()) {
                result = loadFromDecoders(request);
            } else {
                result = loadFromCache(request);
            }
        }
        if(result == null) {
            // The cacheWrite flag gates this disk read as well as the disk write in NetworkStep.
            if(request.settings().cacheWrite()) {
                request.setNext(new DiskReadStep());
            } else {
                request.setNext(new ResourceLoader());
            }

        } else {
            // A memory hit carries no raw bytes or response, and fromCache is passed as false.
            request.setNext(new ResultStep(result, null, null, false));
        }
    }

    @Override
    public String getKind() {
        return StringDecoder.decryptString(new byte[]{}, 249);
    }
}
