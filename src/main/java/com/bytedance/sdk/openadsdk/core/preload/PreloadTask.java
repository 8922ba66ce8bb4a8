/*
 * A fire-and-forget form of preloading. When the time since the stored start time exceeds the
 * interval for the type, a background task builds a ResourceLoader. It records state 1 or 0
 * depending on whether the loader is ready, then releases it without loading anything.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.vendor.VendorStrategy;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import org.json.JSONObject;

public class PreloadTask extends PreloadBase{
    public void tryPreload(JSONObject fbe, int preloadType) {
        int aiInterval = getIntervalForType(preloadType);

        VendorStrategy strategy = VendorStrategy.getInstance();
        long sesMills = strategy.getStartTime();
        long currentTime = System.currentTimeMillis();
        // The type only picks the interval; every type is measured from the start time.
        if (currentTime - sesMills > aiInterval) {
            AsyncExecutor.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 249)) {
                @Override
                public void run() {
                    runPreload(PreloadTask.this);
                }
            });
        }
    }

    private static ResourceLoader runPreload(PreloadTask task) {
        return task.preload();
    }

    private ResourceLoader preload() {
        ResourceLoader loader = new ResourceLoader(SdkContext.getContext(), 1, AdSdkManager.getInstance().getSettings());
        boolean ready = loader.isReady(0);
        recordPreload(ready ? 1 : 0, System.currentTimeMillis(), 0);
        try {
            // Release failures are swallowed so the recorded state stands; the method always
            // returns null.
            loader.release(0);
        } catch (Exception ignored) {
        }
        return null;
    }
}
