/*
 * Runs a preload on a shared handler thread with a timeout. Once the stored preload time is older
 * than the interval, a ResourceLoader is kept in a field and message 1 is posted. Message 1 starts
 * the load and schedules message 2; a load that finishes first records success and clears the
 * queue. Otherwise message 2 releases the loader and records a timeout state.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import android.os.Looper;
import android.os.Message;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.CallbackHandler;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.vendor.VendorStrategy;

import guard.strings.cipher.core.impl.StringCipher;

import org.json.JSONObject;

public class PreloadHandler extends PreloadBase implements CallbackHandler.Callback {

    private final CallbackHandler handler;
    private ResourceLoader loader;

    public PreloadHandler() {
        // Using the shared handler thread's looper makes handleMessage run there, not on the
        // caller's thread.
        Looper entryPointL = HandlerUtils.getHandlerThread().getLooper();
        handler = new CallbackHandler(entryPointL,this);
    }

    public void maybePreload(JSONObject fbe, int preloadType) {
        int aiInterval = getIntervalForType(preloadType);

        // Primary types measure from the stored start time and secondary types from the stored end
        // time; any other type does nothing.
        if (isPrimaryType(preloadType)) {
            VendorStrategy strategy = VendorStrategy.getInstance();
            long sesMills = strategy.getStartTime();
            preloadIfExpired(fbe, sesMills, aiInterval);
        } else if(isSecondaryType(preloadType)) {
            VendorStrategy strategy = VendorStrategy.getInstance();
            long comInter = strategy.getEndTime();
            preloadIfExpired(fbe, comInter, aiInterval);
        }
    }

    private void preloadIfExpired (JSONObject fbe, long lastPreloadTime, long i) {
        long current = System.currentTimeMillis();
        // With no config the interval is -1, so any elapsed time of zero or more triggers a
        // preload.
        if (current - lastPreloadTime > i) {
            loader = createLoader();
            // Drops a pending message 1 or 2 from an earlier cycle before the new load is posted.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(1);
        }
    }

    private ResourceLoader createLoader() {
        ResourceLoader loader = new ResourceLoader(SdkContext.getContext(), 1, AdSdkManager.getInstance().getSettings());
        boolean ready = loader.isReady(0);
        Logger2.i(StringDecoder.decode(new byte[]{}, 226),StringCipher.decrypt(new byte[]{}, 109) + ready);
        // A loader that is not ready records state 0, is released and comes back as null, so
        // message 1 then returns at once.
        if (!ready) {
            recordPreload(0, System.currentTimeMillis(), 0);
            loader.release(0);
            loader = null;
        }
        return loader;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (loader == null) {
                    return;
                }
                loader.load(new ResourceLoader.Callback() {
                    @Override
                    public void onLoaded() {
                        recordPreload(1, System.currentTimeMillis(),0);
                        // Clearing the queue removes the pending message 2, so a load that
                        // finishes first is not also recorded as timed out.
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        if (loader != null) {
                            loader.release(0);
                        }
                    }
                });

                JSONObject fbe = SdkContext.getConfigManager().getPreloadConfig();
                // With no config this waits 200 ms; if the load has not reported by then, message
                // 2 runs.
                handler.sendEmptyMessageDelayed(2, getDefaultInterval(fbe));
                break;
            case 2:
                if (loader != null) {
                    loader.release(0);
                }
                recordPreload(3, 0, System.currentTimeMillis());
                break;
        }
    }
}
