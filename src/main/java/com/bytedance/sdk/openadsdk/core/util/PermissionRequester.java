/*
 * Links runtime permission requests to result callbacks keyed by a caller-chosen string.
 * requestPermissions registers the callback, then asks TTDelegateActivity to show the request, and
 * notifyGranted or notifyDenied later delivers the outcome. In a single process, the callback
 * waits in a static map and is removed by the first result for its key. In multi-process mode,
 * both registration and results go through an AdSdkManager2 binder on executor threads instead of
 * the map.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlClientProvider;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.CallbackBroadcaster;

import java.util.Map;

import app.collections.MapFactory;
import app.crypto.Base64Decryptor;

public class PermissionRequester {

    /**
     * A second registration under the same key replaces the first; the first result for a key
     * removes the entry, so a callback fires at most once.
     */
    private static final Map<String, PermissionCallback> pendingCallbacks = MapFactory.newMap();
    /**
     * Cached binder interface, built on the first getManager call and kept while it is non-null.
     */
    private static AdSdkManager2 manager;

    public interface PermissionCallback {
        void onGranted();

        void onDenied(String str);
    }

    /**
     * An empty key returns null without touching the map.
     */
    private static PermissionCallback removeCallback(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return pendingCallbacks.remove(key);
    }

    public static AdSdkManager2 getManager() {
        return getOrCreateManager();
    }

    private static AdSdkManager2 getOrCreateManager() {
        if (manager == null) {
            // Converts binder number 4 from AidlClientProvider; a null result is not cached, so
            // the next call tries again.
            manager = AdSdkManager2.AdSdkManagerFactory.asInterface(
                    AidlClientProvider.getProvider(SdkContext.getContext()).getBinder(4));
        }
        return manager;
    }

    public static void requestPermissions(final String key, String[] permissions, PermissionCallback callback) {
        // An empty key or an empty permission list makes the call a no-op: nothing is registered
        // and the callback never fires.
        if (TextUtils.isEmpty(key) || permissions == null || permissions.length <= 0) {
            return;
        }
        // In multi-process mode registration is queued on an executor, so it may finish after the
        // request has already been sent.
        registerCallback(key, callback);
        TTDelegateActivity.requestPermissions(key, permissions);
    }

    public static void notifyGranted(final String key) {
        if (TextUtils.isEmpty(key)) return;
        // In multi-process mode the local map is not consulted: a null message goes to the manager
        // and any failure is swallowed.
        if (MultiProcessUtils.isMultiProcess()) {
            TaskExecutor.getExecutor().execute(new NamedRunnable(StringDecoder.decode(new byte[0], 34), 5) {
                @Override
                public void run() {
                    try {
                        getManager().sendPermissionResult(key, null);
                    } catch (Throwable ignored) {
                    }
                }
            });
            return;
        }
        // Removing the callback first means a repeated notification for the same key does nothing.
        PermissionCallback callback = removeCallback(key);
        if (callback == null) return;
        callback.onGranted();
    }

    public static void notifyDenied(final String key, final String message) {
        if (TextUtils.isEmpty(key)) return;
        if (MultiProcessUtils.isMultiProcess()) {
            TaskExecutor.getExecutor().execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[0], 9), 5) {
                @Override
                public void run() {
                    try {
                        getManager().sendPermissionResult(key, message);
                    } catch (Throwable ignored) {
                    }
                }
            });
            return;
        }
        PermissionCallback callback = removeCallback(key);
        if (callback == null) return;
        callback.onDenied(message);
    }

    private static void registerCallback(final String key, final PermissionCallback callback) {
        // A null callback is ignored, but requestPermissions still sends the request.
        if (TextUtils.isEmpty(key) || callback == null) return;
        if (MultiProcessUtils.isMultiProcess()) {
            TaskExecutor.executeWithPriority(new NamedRunnable(StringDecoder.decode(new byte[0], 36)) {
                @Override
                public void run() {
                    try {
                        Logger2.log(
                                StringDecoder.decode(new byte[0], 167),
                                Base64Decryptor.decodeString(new byte[0], 161)
                        );
                        // The callback is wrapped in a stub so the other process can invoke it;
                        // any failure is logged.
                        getManager().registerPermissionCallback(key, new CallbackBroadcaster.PermissionCallbackStub(callback));
                    } catch (Throwable th) {
                        Logger2.logThrowable(th);
                        Logger2.log(Base64Decryptor.decodeString(new byte[0], 11), th.toString());
                    }
                }
            }, 5);
            return;
        }
        pendingCallbacks.put(key, callback);
    }
}
