/*
 * One bridge session bound to a web holder. The constructor picks the JsBridge, optionally fetches
 * a UrlMatcher policy from the shared static cacheManager, initialises the bridge with both, and
 * copies the builder's strict and logEnabled flags into Logger2 and DebugUtils. Those two flags
 * are static, so the most recently constructed instance sets them for all. Event sends and handler
 * registrations first pass checkNotClosed, and close destroys the bridge once.
 */
package com.bytedance.sdk.component.dispatch;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

public class Request2 {

    private final com.bytedance.sdk.component.web.WebViewHolder network;
    // js bridge
    private final JsBridge dispatcher;
    private final List<Callback2> callbacks = new ArrayList<>();
    private final RequestBuilder config;
    private volatile boolean closed = false;
    /**
     * Shared by every instance; while it is null, the policy lookup is skipped even when useCache
     * is set.
     */
    public static CacheManager cacheManager;

    public Request2(RequestBuilder config) {
        this.config = config;
        UrlMatcher policy = null;
        // getPolicy may throw for an unknown cacheKey, aborting construction before the bridge is
        // initialised.
        if (config.useCache && cacheManager != null) {
            policy = cacheManager.getPolicy(config.cacheKey);
        }
        // A WebViewJsBridge is created only when a holder is present and no bridge was supplied;
        // otherwise config.listener is used as given.
        if (config.network != null && config.listener == null) {
            this.dispatcher = new WebViewJsBridge();
        } else {
            this.dispatcher = config.listener;
        }
        dispatcher.init(config, policy);
        this.network = config.network;
        callbacks.add(config.callback);
        Logger2.setEnabled(config.strict);
        DebugUtils.setDebug(config.logEnabled);
    }

    private void checkNotClosed() {
        if (closed) {
            // Nothing is thrown here directly: Logger2 decides, so with strict off a call after
            // close still reaches the bridge.
            Logger2.throwIfEnabled(new IllegalStateException(StringDecoder.decryptString(new byte[]{}, 139)));
        }
    }

    public static RequestBuilder newBuilder(com.bytedance.sdk.component.web.WebViewHolder network) {
        return new RequestBuilder(network);
    }

    @AnyThread
    public <T> void put(String key, T data) {
        checkNotClosed();
        dispatcher.dispatchEvent(key, data);
    }

    public Request2 addListener(String subKey, Handler2<?, ?> handler) {
        return addListener(subKey, null, handler);
    }

    @UiThread
    public Request2 addListener(String subKey, String alias, Handler2<?, ?> handler) {
        checkNotClosed();
        (dispatcher.defaultHandler).registerHandler(subKey, handler);
        return this;
    }

    public Request2 addRequestListener(String key, AsyncJob.JobFactory factory) {
        return addRequestListener(key, null, factory);
    }

    @UiThread
    public Request2 addRequestListener(String key, String alias, AsyncJob.JobFactory factory) {
        checkNotClosed();
        (dispatcher.defaultHandler).registerJobFactory(key, factory);
        return this;
    }

    public void close() {
        if (closed) {
            return;
        }
        // The bridge is destroyed before closed is set; a second call returns early, so destroy
        // runs once per instance.
        dispatcher.destroy();
        closed = true;
        for (Callback2 handler : callbacks) {
        }
    }
}
