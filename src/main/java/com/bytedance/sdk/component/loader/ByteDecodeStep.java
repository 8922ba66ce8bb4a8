/*
 * Turns a byte array into a Bitmap with the decoder the engine picks for the request. Progress
 * listeners hear 10 before decoding and 11 with the result after it. A decoded Bitmap is put in
 * the memory cache under the URL and passed to ResultStep with the bytes and response. A null
 * result or any thrown error goes to fail.
 */
package com.bytedance.sdk.component.loader;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.NetResponse;
import com.bytedance.sdk.component.image.ProgressListener;
import com.bytedance.sdk.component.image.core.LoadRequest;
import com.bytedance.sdk.component.image.core.LoaderEngine;
import com.bytedance.sdk.component.image.core.decode.ByteDecoder;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

/**
 * 处理类型为 byte数组
 * 
 */

public class ByteDecodeStep extends PipelineStep {

    private byte[] data;

    /**
     * Response the bytes came with; whether it is null decides how fail routes the request.
     */
    private NetResponse config;

    public ByteDecodeStep(byte[] data, NetResponse config) {
        this.data = data;
        this.config = config;
    }

    /**
     * With no response attached, a decode failure falls back to fetching from the network; with a
     * response attached it ends in ErrorStep with the given code, so it does not fetch again.
     */
    private void fail(int code, String msg, Throwable error, LoadRequest request) {
        if (config == null) {
            request.setNext(new NetworkStep());
        } else {
            int failCode = code;
            request.setNext(new ErrorStep(failCode, msg, error));
        }
    }

    @Override
    public void process(LoadRequest request) {
        ByteDecoder decoder = null;
        LoaderEngine engine = request.engine();
        decoder = engine.decoderFor(request);

        try {
            ProgressListener progressListener = request.listener();
            if(progressListener != null) {
                progressListener.onProgress(10, null);
            }
            // A null decoder throws here and is caught below as a failure with code 1002.
            Bitmap result = decoder.decode(data);
            if(result != null) {
                // The next step is set before the cache put, so if the put throws, the catch
                // replaces it with a failure.
                request.setNext(new ResultStep(result, data, config, false));
                String url = request.url();
                engine.memoryCache(request.settings()).put(url, result);
            } else {
                fail(1002, StringDecoder.decryptString(new byte[]{}, 108), null, request);
            }
            // Progress 11 is sent even when decoding returned null, and then carries a null
            // result.
            if(progressListener != null) {
                progressListener.onProgress(11, result);
            }

        } catch (Throwable e) {
            // Any Throwable, errors included, becomes code 1002 with the exception message
            // appended.
            fail(1002, Base64Decryptor.decodeString(new byte[]{}, 228) + e.getMessage(), e, request);

        }


    }

    @Override
    public String getKind() {
        return Base64Decryptor.decodeString(new byte[]{}, 85);
    }
}
