/*
 * Forwards the next activity lifecycle event from the SDK manager's lifecycle tracker to a
 * Callback2. register installs an anonymous callbacks object as the tracker's delegate. On
 * created, started, resumed, destroyed or stopped, it first clears the delegate and then calls
 * back. A pause only records the activity so that a later stop can compare against it.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.util.ActivityLifecycleTracker;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

public class LifecycleRegistrar {

    public static void unregister(LifecycleRegistrar lifecycleRegistrar) {
        lifecycleRegistrar.unregisterCallbacks();
    }

    /**
     * Uses no state of this instance: it clears whatever delegate the tracker holds, and does
     * nothing when the manager has no tracker.
     */
    private void unregisterCallbacks() {
        ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        tracker.setDelegateCallbacks(null);
    }

    /**
     * Returns without installing anything when the callback or the tracker is null.
     */
    public void register(Callback2 callback) {
        if (callback == null) {
            return;
        }
        ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        tracker.setDelegateCallbacks(new Application.ActivityLifecycleCallbacks() {
            // last paused activity, compared when an activity stops
            private WeakReference<Object> activityRef;

            @Override
            public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle bundle) {
                // Clearing before the callback runs means a callback that calls register again
                // keeps its new delegate instead of having it cleared afterwards.
                unregister(LifecycleRegistrar.this);
                // Created, destroyed and started each pass their own decoded constant as the event
                // string.
                callback.onEvent(StringDecoder.decryptString(new byte[]{}, 94));
            }

            @Override
            public void onActivityDestroyed(@ForbidWrapParam Activity activity) {
                unregister(LifecycleRegistrar.this);
                callback.onEvent(Base64Decryptor.decodeString(new byte[]{}, 207));
            }

            @Override
            public void onActivityPaused(@ForbidWrapParam Activity activity) {
                // A pause does not detach the delegate. It keeps only a weak reference, so the
                // activity can still be collected, and each later pause replaces it.
                this.activityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(@ForbidWrapParam Activity activity) {
                unregister(LifecycleRegistrar.this);
                callback.onResumed();
            }

            @Override
            public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@ForbidWrapParam Activity activity) {
                unregister(LifecycleRegistrar.this);
                callback.onEvent(StringDecoder.decryptString(new byte[]{}, 121));
            }

            @Override
            public void onActivityStopped(@ForbidWrapParam Activity activity) {
                unregister(LifecycleRegistrar.this);
                // Passes true only when the stopping activity is the last paused instance: pause A
                // then stop A gives true, while stop B or no earlier pause gives false.
                callback.onStateChanged(isSameActivity(activity));
            }

            private boolean isSameActivity(@ForbidWrapParam Activity activity) {
                if (activity == null) {
                    return false;
                }
                WeakReference<Object> weakReference = this.activityRef;
                if (weakReference == null) {
                    return false;
                }
                return activity == weakReference.get();
            }
        });
    }

    public interface Callback2 {
        void onResumed();

        void onEvent(String event);

        void onStateChanged(boolean sameActivity);
    }

}
