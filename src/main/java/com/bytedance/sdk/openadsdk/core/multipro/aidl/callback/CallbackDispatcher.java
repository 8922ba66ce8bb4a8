/*
 * Routes ad events that arrive by name over a cross-process interface to the callbacks registered
 * for an ad's uuid. registerCallback stores one RemoteCallbackList per uuid in a static map.
 * invoke passes each event to dispatchToCallbacks, which matches the method name against fixed
 * decoded strings and calls the matching AdEventCallback method on each live callback. One method
 * name removes the uuid's list, and the list stored under a key derived from the uuid, before
 * broadcasting to them. Registration and dispatch lock the same instance monitor, so they never
 * run at the same time.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdEventCallback;
import com.bytedance.sdk.openadsdk.core.config.AdExtInfo;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import java.util.Map;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class CallbackDispatcher extends AidlBase {

    /**
     * Built lazily in getInstance; volatile makes the double-checked locking there publish a fully
     * built object to other threads.
     */
    private static volatile CallbackDispatcher instance = null;

    /**
     * Static, so it is shared by every instance; keyed by uuid, each value holds the one callback
     * registered for that uuid.
     */
    private static Map<String,RemoteCallbackList<AdEventCallback>> callbacks = StringBuilderHelper.newMap();

    public static CallbackDispatcher getInstance() {
        if (instance == null) {
            synchronized (CallbackDispatcher.class) {
                if (instance == null) {
                    instance = new CallbackDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Each call makes a fresh list with a single callback, so a second registration under the same
     * uuid replaces the earlier list in the map.
     */
    @Override
    public void registerCallback(String uuid, AdEventCallback ad) throws RemoteException {
        synchronized (this) {
            RemoteCallbackList<AdEventCallback> rc = new RemoteCallbackList<>();
            rc.register(ad);
            callbacks.put(uuid, rc);
        }
    }

    @Override
    public void invoke(String uuid, String name, Bundle args) throws RemoteException {
        dispatchToCallbacks(uuid, name, args);
    }

    /**
     * Synchronized on the instance, the same monitor registerCallback locks, so broadcasts never
     * overlap on one list and the map is not changed during a dispatch.
     */
    private synchronized void dispatchToCallbacks(String uuid, String methodName, Bundle args) {
        try {
            if (callbacks == null) {
                return;
            }

            final RemoteCallbackList<AdEventCallback> rc;
            final RemoteCallbackList<AdEventCallback> rcCompatible;
            // On this name both lists are taken out of the map before the broadcast, so later
            // events for the uuid find nothing and do nothing.
            if (StringDecoder.decryptString(new byte[]{}, 188).equals(methodName)) {
                // on removal, the callbacks registered under the derived key are dropped as well
                rc = callbacks.remove(uuid);
                rcCompatible = callbacks.remove(AdExtInfo.decodeText(uuid));
            } else {
                rc = callbacks.get(uuid);
                rcCompatible = null;
            }

            if (rc != null) {
                // beginBroadcast returns how many callbacks are still alive; getBroadcastItem is
                // valid only for indexes below that count, until finishBroadcast.
                int len = rc.beginBroadcast();
                for (int i = 0; i < len; i++) {
                    try {
                        AdEventCallback callback = rc.getBroadcastItem(i);
                        // Only one branch runs per callback; a name that matches none of the
                        // strings calls nothing, and the broadcast still finishes.
                        if (callback == null) {
                            continue;
                        }
                        if (Base64Decryptor.decodeString(new byte[]{}, 2).equals(methodName)) {
                            callback.onShown();
                        } else if (Base64Decryptor.decodeString(new byte[]{}, 207).equals(methodName)) {
                            callback.onClicked();
                        } else if (StringDecoder.decryptString(new byte[]{}, 56).equals(methodName)) {
                            callback.onClosed();
                        } else if (StringDecoder.decryptString(new byte[]{}, 236).equals(methodName)) {
                            callback.onCompleted();
                        } else if (StringDecoder.decryptString(new byte[]{5,107,40,65,31,72,62,-16,-65,-111,-62,41,34,4,15,-5,16}, 237).equals(methodName)) {
                            callback.onFailed();
                        } else if (StringDecoder.decryptString(new byte[]{}, 4).equals(methodName)) {
                            notifyAdInfo(callback, args);
                        } else if (Base64Decryptor.decodeString(new byte[]{}, 164).equals(methodName)) {
                            notifyData(callback, args);
                        } else if (Base64Decryptor.decodeString(new byte[]{}, 187).equals(methodName)) {
                            callback.onSkipped();
                        } else if (StringDecoder.decryptString(new byte[]{}, 114).equals(methodName)) {
                            callback.onRemoved();
                        }
                    } catch (Throwable t) {
                        // A failing callback is logged here and the loop goes on, so one dead or
                        // throwing callback does not stop the others from hearing the event.
                        Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 204), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 194)).append(methodName).append(StringDecoder.decryptString(new byte[]{}, 172)).toString(), t);
                    }
                }
                // Must pair with beginBroadcast before the list can be broadcast again; it runs
                // even if every callback threw.
                rc.finishBroadcast();
                // kill unregisters all callbacks and rejects later registrations on this list,
                // which matters because it has already left the map.
                if (Base64Decryptor.decodeString(new byte[]{56,112,102,50,103,117,109,55,122,68,86,119,98,119,61,61,10}, 12).equals(methodName)) {
                    rc.kill();
                }
            }

            // Set only in the removal branch; otherwise it is null and this block is skipped.
            if (rcCompatible != null) {
                int len = rcCompatible.beginBroadcast();
                for (int i = 0; i < len; i++) {
                    try {
                        AdEventCallback callback = rcCompatible.getBroadcastItem(i);
                        if (callback == null) {
                            continue;
                        }
                        // The derived-key list only ever receives onRemoved; any other name leaves
                        // its callbacks uncalled, and their errors are dropped silently.
                        if (Base64Decryptor.decodeString(new byte[]{}, 110).equals(methodName)) {
                            callback.onRemoved();
                        }
                    } catch (Throwable t) {
                    }
                }
                rcCompatible.finishBroadcast();
                if (Base64Decryptor.decodeString(new byte[]{89,103,100,109,69,110,107,114,88,75,88,103,47,119,61,61,10}, 34).equals(methodName)) {
                    rcCompatible.kill();
                }
            }
        } catch (Throwable t) {
            // Any error outside the per-callback handlers, such as from the map or the key
            // derivation, is logged here, so invoke never throws from dispatch.
            Logger2.log(StringDecoder.decryptString(new byte[]{}, 80), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 14)).append(methodName).append(StringDecoder.decryptString(new byte[]{}, 172)).toString(), t);
        }
    }

    /**
     * Bundle.getInt and getBoolean return 0 and false for missing keys, so an empty args still
     * produces a call, with zero prices.
     */
    private void notifyAdInfo(AdEventCallback callback, Bundle args) throws RemoteException {
        boolean value = args.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 69));
        int preEcpm = args.getInt(StringDecoder.decryptString(new byte[]{}, 156));
        String preEcpmRequestId = args.getString(Base64Decryptor.decodeString(new byte[]{}, 135));
        int ecpm = args.getInt(StringDecoder.decryptString(new byte[]{}, 6));
        String requestId = args.getString(StringDecoder.decryptString(new byte[]{}, 121));
        // Null request ids become empty strings, so the callback never receives a null id.
        callback.onAdInfo(value, preEcpm, preEcpmRequestId != null ? preEcpmRequestId : "", ecpm, requestId != null ? requestId : "");
    }

    private void notifyData(AdEventCallback callback, Bundle args) throws RemoteException {
        boolean value = args.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 194));
        int preEcpm = args.getInt(Base64Decryptor.decodeString(new byte[]{}, 50));
        // Passes both the extracted price and the full args to AdUtils.buildBundle, which builds
        // the bundle handed to onData.
        callback.onData(value, preEcpm, AdUtils.buildBundle(preEcpm, args));
    }

}
