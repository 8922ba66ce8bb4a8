/*
 * Mutable setup object for Request2: setters return this for chaining, and build runs validate
 * before constructing the request. Both constructors seed key and cacheKey with fixed defaults;
 * the holder constructor is the one Request2.newBuilder uses. Fields are public, so Request2 reads
 * them directly.
 */
package com.bytedance.sdk.component.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.LinkedHashSet;
import java.util.Set;

import app.crypto.Base64Decryptor;

public class RequestBuilder {

    // web 容器
    public com.bytedance.sdk.component.web.WebViewHolder network;
    // 上下文
    public Context context;
    public String key;
    public Callback2 callback;
    // js bridge
    public JsBridge listener;
    public boolean forceRefresh;
    public String cacheKey;
    public JsonSerializer jsonSerializer;
    public boolean useCache;
    public boolean strict;
    public boolean allowEmpty;
    public Cache2 logger;
    public Interceptors.DataSource dataSource;
    public boolean logEnabled;
    /**
     * Insertion-ordered sets that drop duplicate host entries.
     */
    public final Set<String> allowedHosts = new LinkedHashSet<>();
    public final Set<String> blockedHosts = new LinkedHashSet<>();

    public RequestBuilder() {
        key = StringDecoder.decryptString(new byte[]{}, 46);
        cacheKey = StringDecoder.decryptString(new byte[]{}, 94);
    }

    public RequestBuilder(com.bytedance.sdk.component.web.WebViewHolder network) {
        key = Base64Decryptor.decodeString(new byte[]{}, 223);
        cacheKey = StringDecoder.decryptString(new byte[]{}, 250);
        this.network = network;
    }

    private void validate() {
        // Passes only when a serializer is set, and there is a holder, a supplied bridge or
        // allowEmpty, and key is non-empty whenever a holder is set; for example, holder set,
        // serializer set and key "" throws.
        if ((network != null || allowEmpty || listener != null)
                && (!TextUtils.isEmpty(key) || network == null) && jsonSerializer != null) {
            return;
        }
        throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{}, 211));
    }

    public Context getContext() {
        return context;
    }

    public RequestBuilder setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public RequestBuilder setListener(JsBridge listener) {
        this.listener = listener;
        return this;
    }

    public Request2 build() {
        // Validation failure throws IllegalArgumentException before Request2 touches any static
        // state.
        this.validate();
        return new Request2(this);
    }

    public RequestBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public RequestBuilder setSerializer(JsonAdapter converter) {
        // validate requires jsonSerializer, so every successful build needs this call.
        this.jsonSerializer = JsonSerializer.of(converter);
        return this;
    }

    public RequestBuilder setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    public RequestBuilder setForceRefresh() {
        // One-way switch: no setter clears it again.
        this.forceRefresh = true;
        return this;
    }

}
