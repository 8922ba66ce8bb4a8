/*
 * Counts launches passed in as Intents and sends the running total to the ad event reporter on
 * every tenth launch whose Intent has FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS set. One process-wide
 * instance lazily opens a key-value store, recordLaunch updates two counters on the shared
 * handler, and the static bridges let the posted Runnable reach the store and the reporter.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.Intent;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;

import org.json.JSONObject;

public class ActionCounter {

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile ActionCounter instance;

    public static ActionCounter getInstance() {
        if (instance == null) {
            synchronized (ActionCounter.class) {
                if (instance == null) {
                    instance = new ActionCounter();
                }
            }
        }
        return instance;
    }

    private KeyValueStore storage;

    /**
     * Opens the store on first use and keeps it in storage for every later call.
     */
    private KeyValueStore getOrCreateStorage() {
        if (storage == null) {
            storage = NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[]{}, 214));
        }

        return storage;
    }

    public void recordLaunch(Intent intent) {
        // The flag is tested on the caller's thread and captured as a final value, so the Intent
        // is not read after the work is posted.
        final boolean flagSet = (intent.getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) == Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
        HandlerUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The stored launch count plus one, where a missing value counts as 0, so this
                // launch is always included.
                int cnt = getStorage(ActionCounter.this).getInt(Base64Decryptor.decodeString(new byte[]{}, 89), 0)  + 1;


                if (flagSet) {
                    int grayCnt = getStorage(ActionCounter.this).getInt( Base64Decryptor.decodeString(new byte[]{}, 130), 0) + 1;
                    // When the flagged counter reaches 10, for example a stored 9 plus this
                    // launch, the total including this launch is reported and both counters
                    // restart from 0 before being written.
                    if (grayCnt >= 10) {
                        // 10 次上报一次
                        reportCount(ActionCounter.this, cnt);
                        cnt = 0;
                        grayCnt = 0;
                    }
                    getStorage(ActionCounter.this).putInt(StringDecoder.decryptString(new byte[]{}, 37), grayCnt);
                }
                // Written on every call, flagged or not, after any reset above.
                getStorage(ActionCounter.this).putInt(StringDecoder.decryptString(new byte[]{}, 150), cnt);
            }
        });
    }

    public static KeyValueStore getStorage(ActionCounter clz) {
        return clz.getOrCreateStorage();
    }

    public static void reportCount(ActionCounter clz, int cnt) {
        clz.sendCountToServer(cnt);
    }

    /**
     * The body is built inside the supplier's get() as a one-field JSON object holding the count,
     * and anything thrown while handing it to the reporter is swallowed.
     */
    private void sendCountToServer(final int count) {
        try {
            AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
                @Override
                public EventRequest get() throws Exception {
                    JSONObject body = new JSONObject();
                    body.put(Base64Decryptor.decodeString(new byte[]{}, 222), count);
                    return AdEventBuilder.create().setType(Base64Decryptor.decodeString(new byte[]{}, 188)).setBody(body.toString());
                }
            }, Base64Decryptor.decodeString(new byte[]{}, 139));
        } catch (Throwable ignored) {
        }
    }
}
