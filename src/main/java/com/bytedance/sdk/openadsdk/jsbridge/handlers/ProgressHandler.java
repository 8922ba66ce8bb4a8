/*
 * Forwards progress values from the page to one listener that every instance shares through a
 * static weak reference. The registered factory makes a new job for each bridge call. execute
 * reads an int and reports it with onProgress, or calls onFinish when the payload, the context
 * reference or the value is missing. The context is used only in that null check.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handlers;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.AsyncJob;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ProgressHandler extends AsyncJob<JSONObject, JSONObject> {

    /**
     * Static, so setListener replaces the listener for every instance at once. Weak, so a listener
     * with no other strong reference is dropped and its events are silently lost.
     */
    private static WeakReference<ProgressListener> listenerRef;
    private WeakReference<WebAdContext> adRef;

    private ProgressHandler(WebAdContext ad) {
        adRef = new WeakReference<>(ad);
    }

    public static void register(Request2 r, final WebAdContext ad) {
        r.put(StringDecoder.decode(new byte[]{}, 84), new JobFactory() {
            @Override
            public AsyncJob create() {
                return new ProgressHandler(ad);
            }
        });
    }

    @Override
    public void run2() {

    }

    @Override
    public void execute(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        ProgressListener progressListener = null;
        if (listenerRef != null) {
            progressListener = listenerRef.get();
        }
        if (adRef == null ||  jsonObject == null) {
            // finish
            if (progressListener != null) {
                progressListener.onFinish();
            }
            return;
        }

        // Integer.MIN_VALUE marks an absent or non-numeric value, so a payload without the key
        // ends progress instead of reporting 0. A page that really sends that value is also
        // treated as finished.
        int progress = jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 102), Integer.MIN_VALUE);
        if (progress == Integer.MIN_VALUE) {
            // finish
            if (progressListener != null) {
                progressListener.onFinish();
            }
            return;
        }
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    public static void setListener(ProgressListener progressListener) {
        listenerRef = new WeakReference<>(progressListener);
    }

    public interface ProgressListener {
        void onProgress(int progress);
        void onFinish();
    }
}
