/*
 * Refreshes the SDK's download path each time the app comes to the foreground. A lazily created
 * singleton registers itself with the lifecycle tracker in its constructor, and on each foreground
 * event the new path is computed on AsyncExecutor and stored in AdSdkManager.
 */
package com.bytedance.sdk.openadsdk.core.download;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.util.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

/**
 * 回到前台时更新下载路径
 */
public class PreloadManager implements ActivityLifecycleTracker.ForegroundListener {
    /**
     * 单例
     *
     * @return PreloadManager
     */
    public static PreloadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void onForeground() {
        // The path lookup runs off the calling thread; the named runnable labels the worker task.
        AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 40)) {
            @Override
            public void run() {
                String path = DownloadUtils.getDownloadPath();
                AdSdkManager.getInstance().setDownloadPath(path);
            }
        });
    }

    @Override
    public void onBackground() {
    }

    /**
     * Registration happens only here, so if the tracker is null when the singleton is first
     * created, this instance never receives foreground events.
     */
    private PreloadManager() {
        ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker != null) {
            tracker.addForegroundListener(this);
        }
    }

    public static class InstanceHolder {
        /**
         * The holder class creates the instance the first time getInstance is called, and JVM
         * class initialization makes that creation thread-safe.
         */
        private static PreloadManager instance = new PreloadManager();

        public static PreloadManager getInstance() {
            return instance;
        }
    }
}
