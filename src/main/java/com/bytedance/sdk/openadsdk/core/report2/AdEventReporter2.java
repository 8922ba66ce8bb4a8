/*
 * Records ad events in two ways. reportAd writes a timestamp, the ad's JSON and the event name
 * into the shared cache store. reportAdAsync registers a PendingEventCallback with a new
 * LifecycleRegistrar, so later lifecycle callbacks report the event. The lazily created singleton
 * is passed to that callback.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class AdEventReporter2 {
    private static volatile AdEventReporter2 instance;

    private AdEventReporter2() {}

    private static void sendAdInfo(AdModel ad, String eventName) {
        if (ad == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        KeyValueStore store = CacheStore.get();
        // The timestamp is written before the JSON check, so it updates even when toJson returns
        // null and the other two entries stay unchanged.
        store.put(Base64Decryptor.decodeString(new byte[]{}, 145), System.currentTimeMillis());
        JSONObject obj = ad.toJson();
        if (obj != null) {
            String json = obj.toString();
            store.put(StringDecoder.decryptString(new byte[0], 165), json);
            store.put(StringDecoder.decryptString(new byte[0], 113), eventName);
        }
    }

    public static void reportAd(AdModel ad, String eventName) {
        sendAdInfo(ad, eventName);
    }

    public static AdEventReporter2 getInstance() {
        // Double-checked locking: the volatile field is read into a local outside the lock and
        // again inside it, so only one instance is created across threads.
        AdEventReporter2 adEventReporter = instance;
        if (adEventReporter == null) {
            synchronized (AdEventReporter2.class) {
                adEventReporter = instance;
                if (adEventReporter == null) {
                    adEventReporter = new AdEventReporter2();
                    instance = adEventReporter;
                }
            }
        }
        return adEventReporter;
    }

    public void reportAdAsync(AdModel adContext, String eventName, boolean async) {
        if (adContext == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        // Start time lets the callback and its tasks compute elapsed milliseconds.
        long startTime = System.currentTimeMillis();
        LifecycleRegistrar registrar = new LifecycleRegistrar();
        PendingEventCallback callback = new PendingEventCallback(this, async, eventName, adContext, startTime);
        registrar.register(callback);
    }
}
