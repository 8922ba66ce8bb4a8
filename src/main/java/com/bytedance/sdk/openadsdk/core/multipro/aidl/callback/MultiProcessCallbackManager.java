/*
 * Keeps cross-process callbacks grouped by a name, each group held in a RemoteCallbackList inside
 * one static map that every caller of the shared instance works on. register adds a callback to
 * its name's list. unregister and one special event remove the whole list and release its members.
 * dispatch sends any other event to every callback in the named list, matching the event string
 * against fixed constants to choose which callback method runs. Releasing always follows the same
 * order: beginBroadcast, release each item, finishBroadcast, then kill.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.MultiProcessCallback;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcaster.Item;

import java.util.Map;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class MultiProcessCallbackManager extends AidlBase {
    /**
     * Volatile so a thread reading the field outside the lock sees a fully constructed instance.
     */
    private static volatile MultiProcessCallbackManager instance;
    
    /**
     * One list per name; several callbacks registered under the same name share that list.
     */
    private static Map<String, RemoteCallbackList<MultiProcessCallback>> callbackMap = StringBuilderHelper.newMap();

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static MultiProcessCallbackManager getInstance() {
        if (instance == null) {
            synchronized (MultiProcessCallbackManager.class) {
                if (instance == null) {
                    instance = new MultiProcessCallbackManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void register(String name, MultiProcessCallback multiProcessCallback) throws RemoteException {
        // An existing list is reused, so registering A and then B under "x" leaves one list with
        // two entries; the put below stores a newly created list and simply rewrites an existing
        // one.
        RemoteCallbackList<MultiProcessCallback> remoteCallbackList = callbackMap.get(name);
        if (remoteCallbackList == null) {
            remoteCallbackList = new RemoteCallbackList<>();
        }
        // RemoteCallbackList keys entries by the callback's binder, so registering the same
        // callback twice keeps a single entry.
        remoteCallbackList.register(multiProcessCallback);
        callbackMap.put(name, remoteCallbackList);
        Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 102), Base64Decryptor.decodeString(new byte[]{}, 112) + name);
        Logger2.log(StringDecoder.decryptString(new byte[]{}, 211), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 214)).append(callbackMap.size()).toString());
    }

    // Drops and releases every callback registered under the name, not only the given one.
    @Override
    public void unregister(String name, MultiProcessCallback callback) throws RemoteException {
        if (callbackMap == null) {
            Logger2.log(StringDecoder.decryptString(new byte[]{}, 177), Base64Decryptor.decodeString(new byte[]{}, 196) + name);
            return;
        }
        // Removing before releasing means later dispatches for this name find no list and do
        // nothing.
        RemoteCallbackList<MultiProcessCallback> remove = callbackMap.remove(name);
        // An unknown name only logs and returns, so repeated unregister calls are harmless.
        if (remove == null) {
            Logger2.log(StringDecoder.decryptString(new byte[]{}, 192), StringDecoder.decryptString(new byte[]{}, 122) + name);
            return;
        }
        releaseCallbacks(remove);
        Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 16), Base64Decryptor.decodeString(new byte[]{}, 25) + name);
        Logger2.log(StringDecoder.decryptString(new byte[]{}, 37), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 176)).append(callbackMap.size()).toString());
    }

    @Override
    public void dispatch(String name, String event, long firstValue, long secondValue, String firstText, String secondText) throws RemoteException {
        // All dispatches go through the synchronized method, so concurrent events are delivered
        // one at a time.
        dispatchEvent(name, event, firstValue, secondValue, firstText, secondText);
    }

    /**
     * Accepts null because dispatchEvent passes the result of a map remove, which is null for an
     * unknown name.
     */
    private void releaseCallbacks(RemoteCallbackList<MultiProcessCallback> remoteCallbackList) {
        if (remoteCallbackList != null) {
            try {
                // beginBroadcast fixes the item count for this pass and must be paired with
                // finishBroadcast before another broadcast on the same list can begin.
                int beginBroadcast = remoteCallbackList.beginBroadcast();
                for (int i = 0; i < beginBroadcast; i++) {
                    // Each item has its own try, so one failing release does not stop the rest
                    // from being released.
                    try {
                        MultiProcessCallback broadcastItem = remoteCallbackList.getBroadcastItem(i);
                        if (broadcastItem != null) {
                            ((Item) broadcastItem).release();
                        }
                    } catch (Throwable e) {
                        Logger2.error(StringDecoder.decryptString(new byte[]{}, 93), StringDecoder.decryptString(new byte[]{}, 52), e);
                    }
                }
                remoteCallbackList.finishBroadcast();
                // kill comes after finishBroadcast and unregisters everything; a later register
                // for the same name builds a fresh list because this one is already out of the
                // map.
                remoteCallbackList.kill();
            } catch (Throwable e) {
                Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 179), Base64Decryptor.decodeString(new byte[]{}, 145), e);
            }
        }
    }

    // Forwards the event to every callback registered under the name; one event type releases them all instead.
    private synchronized void dispatchEvent(String name, String event, long firstValue, long secondValue, String firstText, String secondText) {
        try {
            if (callbackMap == null) {
                return;
            }
            // This event releases the name's callbacks and returns, so no callback method receives
            // it.
            if (StringDecoder.decryptString(new byte[]{}, 186).equals(event)) {
                releaseCallbacks(callbackMap.remove(name));
                Logger2.log(StringDecoder.decryptString(new byte[]{}, 248), Base64Decryptor.decodeString(new byte[]{}, 74) + name);
                Logger2.log(StringDecoder.decryptString(new byte[]{}, 89), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 221)).append(callbackMap.size()).toString());
                return;
            }
            // A plain get, unlike the release path, so the list stays registered for later events.
            RemoteCallbackList<MultiProcessCallback> remoteCallbackList = callbackMap.get(name);
            if (remoteCallbackList != null) {
                int beginBroadcast = remoteCallbackList.beginBroadcast();
                for (int i = 0; i < beginBroadcast; i++) {
                    try {
                        MultiProcessCallback broadcastItem = remoteCallbackList.getBroadcastItem(i);
                        if (broadcastItem != null) {
                            // Constants are compared with equals on the event, so a null or
                            // unrecognised event still runs the loop but calls no method.
                            if (Base64Decryptor.decodeString(new byte[]{}, 156).equals(event)) {
                                broadcastItem.onStart();
                            } else if (StringDecoder.decryptString(new byte[]{}, 4).equals(event)) {
                                broadcastItem.onProgress(firstValue, secondValue, firstText, secondText);
                            } else if (Base64Decryptor.decodeString(new byte[]{}, 125).equals(event)) {
                                broadcastItem.onSuccess(firstValue, secondValue, firstText, secondText);
                            } else if (Base64Decryptor.decodeString(new byte[]{}, 31).equals(event)) {
                                broadcastItem.onFailure(firstValue, secondValue, firstText, secondText);
                            } else if (StringDecoder.decryptString(new byte[]{}, 140).equals(event)) {
                                // onEvent receives only the first number and both texts; the
                                // second number is dropped.
                                broadcastItem.onEvent(firstValue, firstText, secondText);
                            } else if (StringDecoder.decryptString(new byte[]{}, 212).equals(event)) {
                                // onCustom receives only the two text values.
                                broadcastItem.onCustom(firstText, secondText);
                            }
                        }
                    } catch (Throwable e) {
                        // Catching per callback keeps a failure in one receiver, such as a
                        // RemoteException from a dead process, from stopping delivery to the
                        // others.
                        Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 83), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 189)).append(event).append(Base64Decryptor.decodeString(new byte[]{}, 56)).toString(), e);
                    }
                }
                remoteCallbackList.finishBroadcast();
            }
        } catch (Throwable e) {
            // Failures outside the per-callback loop are logged together with the event name and
            // not rethrown to the caller.
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 224), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 140)).append(event).append(StringDecoder.decryptString(new byte[]{}, 17)).toString(), e);
        }
    }
}
