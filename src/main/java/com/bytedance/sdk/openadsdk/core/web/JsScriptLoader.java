/*
 * Fetches a script whose URL comes from the SDK settings and keeps it in two static fields: the
 * last URL and the script text. A background task reuses the script when the URL matches the last
 * one, taking it from memory or from local storage keyed by a hash of the URL. Otherwise it
 * downloads the script, updates both fields, runs the callback and writes the script to storage.
 * The callback is held only weakly, so it does nothing once its target has been collected.
 */
package com.bytedance.sdk.openadsdk.core.web;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.network.ResponseBody2;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.fileCache.GetRequest;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.JsonWrapper;
import com.bytedance.sdk.openadsdk.core.net.ConfigManager;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.crypto.Base64Decryptor;

public class JsScriptLoader {

    /**
     * Empty until the first URL is seen. It is compared case-insensitively with the configured URL
     * to decide whether the cached script applies.
     */
    public static String lastUrl = "";
    /**
     * Script text for lastUrl. Empty means it must come from storage or the network.
     */
    public static String cachedScript = "";

    public static void loadScript(final WeakRunnable callback) {
        JsonWrapper config = SdkContext.getSettings().getScriptConfig();
        final String url = config == null ? null : config.getName();
        // With no configured URL nothing is loaded and the callback never runs.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The first call adopts the URL at once, so the task below tries storage before the
        // network.
        if (TextUtils.isEmpty(lastUrl)) {
            lastUrl = url;
        }

        TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 248)) {
            @Override
            public void run() {
                // same url as before: use the cached script, loading it from storage if needed
                if (url != null && url.equalsIgnoreCase(lastUrl)) {
                    if (TextUtils.isEmpty(cachedScript)) {
                        // Storage is keyed by a hash of the URL with an empty default, so a miss
                        // leaves the cache empty and the code falls through to the download.
                        cachedScript = NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 79)).getParam(HashUtil.hashKey(url), "");
                    }
                    if (!TextUtils.isEmpty(cachedScript) && callback != null) {
                        callback.run();
                        return;
                    }
                }
                // This is reached when the URL changed, when no script was found, or when there is
                // no callback.
                GetRequest fileCacheRequest = ConfigManager.getInstance().getHttpClient().newFetcher();
                fileCacheRequest.setUrl(url);
                HashMap<String, String> headers = new HashMap<>();
                headers.put(Base64Decryptor.decodeString(new byte[]{}, 163), StringDecoder.decryptString(new byte[]{}, 167));
                fileCacheRequest.setHeaders(headers);
                fileCacheRequest.enqueue(new DownloadCallback() {
                    // A failed download leaves both fields unchanged and does not run the
                    // callback.
                    @Override
                    public void onFailure(BaseRequest baseRequest, IOException e) {
                    }

                    @Override
                    public void onSuccess(BaseRequest baseRequest, ResponseBody2 response) {
                        try {
                            // The fields are updated before the callback runs, so the callback
                            // reads the new script. Storage is written only after the callback.
                            cachedScript = response.bodyString();
                            lastUrl = url;
                            if (callback != null) {
                                callback.run();
                            }
                            NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[]{}, 241)).execute();
                            NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[]{}, 178)).putParam(HashUtil.hashKey(url), cachedScript);
                        } catch (Throwable e) {
                            // Any error, including one thrown by the callback, is logged and skips
                            // the remaining storage writes.
                            Logger2.error(StringDecoder.decryptString(new byte[]{}, 194), Base64Decryptor.decodeString(new byte[]{}, 55), e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds its runnable weakly, so a queued load does not keep it alive. A null or collected
     * runnable makes run a no-op.
     */
    public static class WeakRunnable implements Runnable {
        private WeakReference<Runnable> ref;

        public WeakRunnable(Runnable r) {
            if (r != null) {
                ref = new WeakReference<>(r);
            }
        }

        @Override
        public void run() {
            Runnable r = ref == null ? null : ref.get();
            if (r != null) {
                r.run();
            }
        }
    }

    public static void replaceSubstring(StringBuilder s, String target, String replacement) {
        if (s == null || TextUtils.isEmpty(target)) {
            return;
        }

        // Only the first match is considered, and it is replaced only when it starts after
        // position 0.
        int index = s.indexOf(target);
        if (index > 0) {
            s.replace(index, index + target.length(), replacement);
        }
    }
}
