/*
 * Hands out one UrlMatcher policy per name, building it lazily from the cache capacity, dispatcher
 * and executor that requestFactory supplies, and keeping it in cache so later lookups for the same
 * name reuse the same object. getPolicy is the public gate: a name must be in allowedKeys or equal
 * one fixed string, and any other name is rejected with an exception.
 */
package com.bytedance.sdk.component.dispatch;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONObject;

public class CacheManager {

    private Interceptors requestFactory;
    private Map<String, UrlMatcher> cache;
    private Collection<String> allowedKeys;
    private Set<Listener> listeners;

    public interface Listener {

    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public UrlMatcher getPolicy(String name) {
        // A rejected name throws IllegalArgumentException whose message ends with that name, so
        // Request2's constructor fails for an unknown cacheKey.
        if (allowedKeys.contains(name)
                || TextUtils.equals(name, Base64Decryptor.decodeString(new byte[]{}, 174))) {
            return getOrCreatePolicy(name, null);
        } else {
            throw new IllegalArgumentException(StringBuilderHelper.buildString(new byte[]{}, 76, new StringBuilder(StringDecoder.decryptString(new byte[]{}, 230)).append(name)));
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Passing null config never resets an existing policy's rules, because update runs only for a
     * non-null config; on a miss, config goes straight to the UrlMatcher constructor.
     */
    private UrlMatcher getOrCreatePolicy(String name, JSONObject config) {
        UrlMatcher policy = cache.get(name);
        if (policy == null) {
            policy = new UrlMatcher(name, requestFactory.getCacheCapacity(), requestFactory.getDispatcher(), requestFactory.getExecutor(), config);
            cache.put(name, policy);
        } else if (config != null) {
            policy.update(config);
        }
        return policy;
    }

}
