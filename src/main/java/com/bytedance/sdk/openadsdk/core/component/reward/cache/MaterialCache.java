/*
 * Stores AdRequest objects as JSON strings in one static KeyValueStore, keyed by the caller's
 * cache key. Reads parse the stored string back with AdModelParser.fromJson, and writes serialize
 * with AdModelParser.toJson. Both methods swallow every Throwable, so a failed read returns null
 * and a failed write gives no signal.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.util.AdModelParser;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;
import com.bytedance.sdk.openadsdk.model.ad.request.AdRequest;

public class MaterialCache {
    /**
     * Created once when the class loads and shared by every MaterialCache instance.
     */
    private static final KeyValueStore cache = NetworkHelper.newRequest(StringDecoder.decryptString(new byte[0], 154));

    public AdRequest getEntry(String cacheKey) {
        try {
            // Null is passed as the default for a missing key; any exception thrown while reading
            // or parsing becomes a null result in the catch below.
            final String response = cache.getString(cacheKey, (String) null);
            return AdModelParser.fromJson(response);
        } catch (Throwable t) {
            return null;
        }
    }

    public void putEntry(String cacheKey, AdRequest result) {
        try {
            // A null result or an empty or null key skips the write without any signal.
            if (result != null && !TextUtils.isEmpty(cacheKey)) {
                final String jsonResponse = AdModelParser.toJson(result, cacheKey).toString();
                cache.putString(cacheKey, jsonResponse);
            }
        } catch (Throwable e) {
        }
    }
}
