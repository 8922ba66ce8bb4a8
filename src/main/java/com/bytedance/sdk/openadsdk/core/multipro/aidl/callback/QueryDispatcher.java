/*
 * Answers queries sent by name across processes by asking the AdQueryCallback registered for a
 * uuid and returning the Bundle it gives back. registerCallback stores one RemoteCallbackList per
 * uuid in a static map, and query hands off to the synchronized queryToBundle. One method name
 * takes the uuid out of the map and kills its list after the broadcast. Every path returns a
 * Bundle, empty when nothing answers.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AdQueryCallback;

import java.util.Map;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class QueryDispatcher extends AidlBase {

    private static volatile QueryDispatcher instance = null;

    /**
     * Static and final, shared by all instances; each uuid maps to a list holding the single
     * callback passed to registerCallback.
     */
    private static final Map<String, RemoteCallbackList<AdQueryCallback>> callbacks = StringBuilderHelper.newMap();

    public static QueryDispatcher getInstance() {
        if (instance == null) {
            synchronized (QueryDispatcher.class) {
                if (instance == null) {
                    instance = new QueryDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * A later registration for the same uuid overwrites the stored list.
     */
    @Override
    public void registerCallback(String uuid, AdQueryCallback ad) throws RemoteException {
        RemoteCallbackList<AdQueryCallback> rc = new RemoteCallbackList<>();
        rc.register(ad);
        callbacks.put(uuid, rc);
    }

    @Override
    public Bundle query(String uuid, String methodName, Bundle args) throws RemoteException {
        Bundle bundle  = queryToBundle(uuid, methodName, args);
        return bundle;
    }

    private synchronized Bundle queryToBundle(String uuid, String methodName, Bundle args) {
        // Starts empty so a missing uuid, a name that matches nothing, or a failure still returns
        // a Bundle rather than null.
        Bundle bundle  = new Bundle();
        try {
            if (callbacks == null) {
                return bundle;
            }

            RemoteCallbackList<AdQueryCallback> rc;
            // On this name the entry leaves the map first, so later queries for the uuid get an
            // empty Bundle.
            if (Base64Decryptor.decodeString(new byte[]{}, 52).equals(methodName)) {
                rc = callbacks.remove(uuid);
            } else {
                rc = callbacks.get(uuid);
            }

            if (rc != null) {
                int len = rc.beginBroadcast();
                for (int i = 0; i < len; i++) {
                    try {
                        AdQueryCallback callback = rc.getBroadcastItem(i);
                        if (callback == null) {
                            continue;
                        }
                        // Only this name asks the callback for data, passing an int read from args
                        // (0 if the key is absent); with several callbacks the last answer would
                        // win.
                        if (Base64Decryptor.decodeString(new byte[]{57,53,76,107,117,100,50,67,54,81,78,69,83,82,76,108,55,115,118,72,78,78,48,120,43,118,66,87,10}, 82).equals(methodName)) {
                            bundle = callback.queryBundle(args.getInt(Base64Decryptor.decodeString(new byte[]{52,52,76,115,106,101,101,52,121,81,108,50,102,122,88,89,52,115,110,48,67,79,48,77,56,102,112,88,79,98,56,106,99,53,117,111,111,72,101,48,69,86,56,50,97,72,87,114,84,78,100,114,120,65,61,61,10}, 84)));
                        }
                    } catch (Throwable t) {
                    }
                }
                // Runs after the loop so the list can be broadcast again; per-callback errors were
                // swallowed above, so it always runs.
                rc.finishBroadcast();
                // After kill the list takes no new registrations; it has already left the map if
                // this name also removed it.
                if (StringDecoder.decryptString(new byte[]{}, 22).equals(methodName)) {
                    rc.kill();
                }
            }
            return bundle;
        } catch (Throwable t) {
        }
        // Reached only when an error escaped the main try; returns whatever Bundle was set before
        // it.
        return bundle;
    }

}
