/*
 * Keeps per-key integer counters in a key-value store that is created lazily and held in one
 * static field. Each stored key is a decoded prefix concatenated with the caller's key. increment
 * reads a count and writes back count + 1, isUnderLimit compares a count with 5, and removeCount
 * writes 0. clearCount first sends an event through a function registered with the SDK manager,
 * then resets the count. Every method that touches the store calls ensureCache first.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;

import java.util.function.Function;

import app.crypto.Base64Decryptor;

public class LiveCounter {
    private static KeyValueStore cache;

    /**
     * 计数是否小于5
     */
    public static boolean isUnderLimit(String key) {
        ensureCache();
        // When no store could be created, the count is taken as 0, so the key counts as under the
        // limit. For example, a stored 4 returns true and a stored 5 returns false.
        final int success = cache != null ?
                cache.getInt(StringDecoder.decryptString(new byte[0], 54).concat(String.valueOf(key)), 0) : 0;
        return success < 5;
    }

    /**
     * 发送事件并清除当前key的计数
     */
    public static void clearCount(String key) {
        // The event is sent before the reset. sendEvent catches its own errors, so removeCount
        // still runs when sending fails.
        sendEvent();
        removeCount(key);
    }

    private static void ensureCache() {
        // If the store factory returns null, cache stays null and the next call tries again.
        if (cache == null) {
            cache = NetworkHelper.newRequest(StringDecoder.decryptString(new byte[0], 3));
        }
    }

    /**
     * 自增计数
     */
    public static void increment(String key) {
        ensureCache();
        try {
            if (cache != null) {
                // Store errors are logged rather than thrown, so callers never see an exception
                // from increment.
                int count = cache.getInt(StringDecoder.decryptString(new byte[0], 170).concat(String.valueOf(key)), 0);
                cache.putInt(StringDecoder.decryptString(new byte[0], 236).concat(String.valueOf(key)), count + 1);
            }
        } catch (Throwable exception) {
            Logger2.logThrowable(exception);
        }
    }

    /**
     * 清除计数
     */
    public static void removeCount(String key) {
        // Writes 0 instead of deleting the entry, which reads back the same as an absent entry
        // because reads default to 0.
        ensureCache();
        try {
            if (cache != null) {
                cache.putInt(Base64Decryptor.decodeString(new byte[0], 215).concat(String.valueOf(key)), 0);
            }
        } catch (Throwable exception) {
            Logger2.logThrowable(exception);
        }
    }

    /**
     * 发送事件
     */
    public static void sendEvent() {
        try {
            // Looks up function slot 4; if nothing is registered, no event is sent. The arguments
            // carry id 100, a Void result type and one decoded string at index 0.
            Function<SparseArray<Object>, Object> function = AdSdkManager.get().getFunction(4);
            if (function != null) {
                SparseArray<Object> args = RequestBuilder.create()
                        .id(100)
                        .type(Void.class)
                        .put(0,
                                StringDecoder.decryptString(new byte[0], 232))
                        .build();
                function.apply(args);
            }
        } catch (Throwable exception) {
            Logger2.logThrowable(exception);
        }
    }
}
