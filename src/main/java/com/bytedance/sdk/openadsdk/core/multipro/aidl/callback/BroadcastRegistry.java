/*
 * Keeps, for each id string, a list of remote AdBroadcastListener callbacks and turns named event
 * strings into calls on them. register stores a new one-entry RemoteCallbackList under the id.
 * dispatch looks that list up by the same id, broadcasts to each entry, and compares the event
 * text with fixed constants to pick the listener method to call. Registering and dispatching are
 * both synchronized on the instance, and they share the static map. An id with no stored list is
 * ignored.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.app.crypto.strings.StringDecryptor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdBroadcastListener;

import java.util.Map;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class BroadcastRegistry extends AidlBase {

    private static volatile BroadcastRegistry instance;

    private static Map<String, RemoteCallbackList<AdBroadcastListener>> callbackMap = StringBuilderHelper.newMap();

    /**
     * Uses double-checked locking: the volatile field lets a second thread see a fully built
     * instance, and the inner null check stops two threads that both passed the outer check from
     * each creating one.
     */
    public static BroadcastRegistry getInstance() {
        if (instance == null) {
            synchronized (BroadcastRegistry.class) {
                if (instance == null) {
                    instance = new BroadcastRegistry();
                }
            }
        }

        return instance;
    }

    /**
     * A new list is built on every call, so registering again under the same id replaces the
     * earlier list and its callback. The old list is not killed here.
     */
    @Override
    public synchronized void register(String uuid, AdBroadcastListener callback) throws RemoteException {
        RemoteCallbackList<AdBroadcastListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(callback);
        callbackMap.put(uuid, remoteCallbackList);
    }

    @Override
    public void dispatch(String uuid, String event) throws RemoteException {
        dispatchBroadcast(uuid, event);
    }

    private synchronized void dispatchBroadcast(String uuid, String event) {
        try {
            RemoteCallbackList<AdBroadcastListener> remoteCallbackList;
            if (callbackMap == null) return;
            // One event also unregisters the list for this id.
            if (StringDecryptor.decryptString(new byte[]{}, 165).equals(event)) {
                remoteCallbackList = callbackMap.remove(uuid);
            } else {
                remoteCallbackList = callbackMap.get(uuid);
            }
            if (remoteCallbackList != null) {

                // beginBroadcast returns how many callbacks are live and must be paired with the
                // finishBroadcast below. The per-item catch of Throwable keeps one failing
                // callback from skipping that call or the remaining items.
                int i = remoteCallbackList.beginBroadcast();

                for (int n = 0; n < i; n++) {
                    try {
                        AdBroadcastListener callback = remoteCallbackList.getBroadcastItem(n);

                        if (callback != null) {
                            // The event is compared with six constants in turn, and the first
                            // match decides the call. An event that matches none calls nothing but
                            // still goes through begin and finish.
                            if (StringDecryptor.decryptString(new byte[]{}, 227).equals(event)) {
                                callback.onClick();
                            } else if (StringDecryptor.decryptString(new byte[]{}, 48).equals(event)) {
                                callback.onPause();
                            } else if (Base64Decryptor.decodeString(new byte[]{}, 149).equals(event)) {
                                callback.onShow();
                            } else if (Base64Decryptor.decodeString(new byte[]{}, 46).equals(event)) {
                                callback.onClose();
                            } else if (Base64Decryptor.decodeString(new byte[]{}, 100).equals(event)) {
                                callback.onPlay();
                            } else if (StringDecryptor.decryptString(new byte[]{}, 27).equals(event)) {
                                callback.onDestroy();
                            }
                        }

                    } catch (Throwable t) {
                        Logger2.error(StringDecryptor.decryptString(new byte[]{}, 24), new StringBuilder(StringDecryptor.decryptString(new byte[]{}, 49)).append(event).append(Base64Decryptor.decodeString(new byte[]{}, 161)).toString(), t);
                    }
                }

                remoteCallbackList.finishBroadcast();

                // After the broadcast ends, an event equal to this constant kills the list,
                // unregistering every callback in it. Depending on the event, the list may already
                // have been removed from the map above.
                if (StringDecryptor.decryptString(new byte[]{}, 169).equals(event)) {
                    remoteCallbackList.kill();
                }
            }

        } catch (Throwable t) {
            // The outer catch logs the event text, so a failed lookup or broadcast never
            // propagates back to the binder caller.
            Logger2.error(StringDecryptor.decryptString(new byte[]{}, 124), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 2)).append(event).append(Base64Decryptor.decodeString(new byte[]{}, 177)).toString(), t);
        }
    }
}
