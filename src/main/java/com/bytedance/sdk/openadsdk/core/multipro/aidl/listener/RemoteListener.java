/*
 * Receives ad events from another process through the AdEventCallback binder stub and forwards
 * each one to a local EventTracker on the main thread. Every incoming call posts a Runnable to a
 * main-looper Handler. The Runnable reads the tracker field only when it runs, so after release,
 * work still queued does nothing. Each binder method maps to exactly one tracker method, but the
 * names on the two sides differ.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.app.crypto.strings.StringDecryptor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdEventCallback;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.event.EventTracker;

public class RemoteListener extends AdEventCallback.Stub {

    /**
     * Set to null by clear. Each Runnable copies it into a local before the null check, so a clear
     * landing between the check and the call cannot cause a null dereference.
     */
    private EventTracker callback;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public RemoteListener(EventTracker callback) {
        this.callback = callback;
    }

    /**
     * Rebuilds the handler after clear has dropped it, so an event arriving after release can
     * still be posted without a null handler. Its Runnable then finds no tracker and does nothing.
     */
    private Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private void clear() {
        callback = null;
        mainHandler = null;
    }

    @Override
    public void onShow() throws RemoteException {
        // Binder calls arrive on binder threads. Posting moves the tracker call onto the main
        // thread, where posted Runnables run one at a time in queue order.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker remoteCallback = callback;
                if (remoteCallback != null) {
                    remoteCallback.reportResume();
                }
            }
        });
    }

    @Override
    public void onPlay() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker remoteCallback = callback;
                if (remoteCallback != null) {
                    remoteCallback.reportLoad();
                }
            }
        });
    }

    @Override
    public void onPause() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker remoteCallback = callback;
                if (remoteCallback != null) {
                    remoteCallback.reportPause();
                }
            }
        });
    }

    @Override
    public void onClick() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker remoteCallback = callback;
                if (remoteCallback != null) {
                    // The tracker method names do not mirror the binder names. The pairs are click
                    // to init, skip to error, show to resume, play to load, close to finish, and
                    // pause to pause. Changing one side means checking what the tracker receives.
                    remoteCallback.reportInit();
                }
            }
        });
    }

    @Override
    public void onSkip() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker remoteCallback = callback;
                if (remoteCallback != null) {
                    remoteCallback.reportError();
                }
            }
        });
    }

    @Override
    public void onClose() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker remoteCallback = callback;
                if (remoteCallback != null) {
                    remoteCallback.reportFinish();
                }
            }
        });
    }

    @Override
    public void release() throws RemoteException {
        // Runs straight away on the binder thread instead of being posted, so Runnables already
        // queued see a null tracker when they run and drop their event.
        clear();
    }

    @Override
    public void onEvent(final boolean isInteractionAd, final int rewardType, final String rewardName, final int rewardAmount, final String extra) throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker remoteCallback = callback;
                if (remoteCallback != null) {
                    // All five arguments are passed through unchanged; any null string or extra is
                    // left for the tracker to handle.
                    remoteCallback.reportStatus(isInteractionAd, rewardType, rewardName, rewardAmount, extra);
                }
            }
        });
    }

    @Override
    public void onEventBundle(final boolean isInteractionAd, final int rewardType, final Bundle params) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker remoteCallback = callback;
                // Older implementations may not provide the bundle variant.
                if (remoteCallback != null && SdkConfig.versionCode >= 4400) {
                    try {
                        remoteCallback.reportData(isInteractionAd, rewardType, params);
                    } catch (AbstractMethodError e) {
                        Logger2.warn(StringDecryptor.decryptString(new byte[]{}, 74), StringDecryptor.decryptString(new byte[]{}, 20));
                    }
                }
            }
        });
    }
}
