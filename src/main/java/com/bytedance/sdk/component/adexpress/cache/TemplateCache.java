/*
 * Keeps one process-wide cache of the ad template and keeps it in step with the template supplied
 * by the CacheDbProvider config. Building the singleton schedules a background task that loads the
 * saved template through TemplateStore and then runs a first refresh. doRefresh compares the
 * config template with the stored one. When they differ, it clears the WebView pool, stores the
 * new template, runs the base-class resource steps and saves the result. The atomic flags stop
 * refreshes from overlapping, and web-triggered calls that arrive during one may cause a single
 * later refresh.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.image.ThreadHelper;
import com.bytedance.sdk.component.adexpress.template.model.AdTemplate2;
import com.bytedance.sdk.component.adexpress.cache.db.CacheDbProvider;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ProcessUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.crypto.Base64Decryptor;

public class TemplateCache extends CacheBase {
    private boolean loaded = false;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile TemplateCache instance;
    /**
     * Set while doRefresh is working, so that a call arriving meanwhile returns at once instead of
     * running a second pass.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Counts refresh requests with fromWeb set that arrived while another refresh was running;
     * refreshIfStale drains it.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Wall-clock ms when a refresh last finished or found the template unchanged; it stays 0 until
     * then.
     */
    private AtomicLong lastUpdateTime = new AtomicLong();
    private static File cacheDir;
    /**
     * True until the startup task has loaded the saved template; doRefresh ignores every call
     * while it is set.
     */
    private AtomicBoolean initPending = new AtomicBoolean(true);
    private AtomicBoolean refreshing = new AtomicBoolean(false);

    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }

        return instance;
    }

    private void scheduleInit() {
        // Runs the startup load off the calling thread; the stored template stays null until
        // TemplateStore.load finishes.
        ThreadHelper.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 67)) {
            @Override
            public void run() {
                TemplateStore.load();
                // Must be cleared before refresh() on the next lines, or that first refresh would
                // return early at the initPending check.
                TemplateCache.getInitPending(TemplateCache.this).set(false);
                checkTemplate();
                refresh();
                // The follow-up post is made only when a config exists and this is the main
                // process of its context.
                if (CacheDbProvider.getInstance().getConfig() != null && ProcessUtils.isMainProcess(CacheDbProvider.getInstance().getConfig().getContext())) {
                    CacheDbProvider.getInstance().getConfig().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (CacheDbProvider.getInstance().getConfig() != null) {
                                CacheDbProvider.getInstance();
                            }
                        }
                    });
                }
            }
        }, 10);

    }

    private TemplateCache() {
        scheduleInit();
    }

    public static AtomicBoolean getInitPending(TemplateCache cache) {
        return cache.initPending;
    }

    public void doRefresh(boolean fromWeb) {
        // Calls made before startup finishes are dropped, not counted, so they never lead to a
        // later refresh.
        if (initPending.get()) {
            return;
        }

        try {
            // A busy refresh absorbs the call; only fromWeb calls are remembered, and at most one
            // extra refresh comes of them.
            if (running.get()) {
                if (fromWeb) {
                    pendingCount.getAndIncrement();
                }
                return;
            }

            running.set(true);
            AdTemplate2 remote = CacheDbProvider.getInstance().getConfig().getTemplate();
            AdTemplate2 local = TemplateStore.getTemplate();

            // A missing or invalid config template reports error 109 and releases the running
            // flag, leaving the stored template untouched.
            if (remote == null || !remote.isValid()) {
                running.set(false);
                reportError(109);
                return;
            }

            // An unchanged template only records the time; the refreshIfStale window then counts
            // from now.
            if (!TemplateStore.isDifferent(remote)) {
                running.set(false);
                lastUpdateTime.set(System.currentTimeMillis());
                return;
            }

            if (CacheDbProvider.getInstance().getConfig() != null) {
                // The pool is cleared on the config handler's thread before the new template is
                // stored.
                CacheDbProvider.getInstance().getConfig().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewPool.getInstance().clearAll();
                    }
                });
            }

            TemplateStore.setTemplate(remote);
            boolean pipelineOk = true;
            boolean descriptionOk = false;
            List<AdTemplate2.Resource> manifest = null;

            // The description step runs only when metadata has a non-empty description; its result
            // decides whether the child step below runs.
            if (remote.getMetadata() != null && !TextUtils.isEmpty(remote.getMetadata().getDescription())) {
                descriptionOk = downloadUrl(remote.getMetadata().getDescription());
            }

            // A null list from loadResources counts as failure, but pipelineOk is overwritten if
            // the child step runs.
            if (remote.getChildren().size() != 0) {
                manifest = loadResources(remote, local);
                pipelineOk = manifest != null;
            }

            // Merges the lists: with 3 manifest entries and 2 child entries, the manifest holds 5.
            // A null child list replaces the manifest with null and marks failure.
            if (!descriptionOk) {
                List<AdTemplate2.Resource> childResources = loadChildren(remote, local);
                if (manifest != null && childResources != null) {
                    manifest.addAll(childResources);
                } else {
                    manifest = childResources;
                }
                pipelineOk = childResources != null;
                if (childResources == null) {
                    running.set(false);
                }
            }

            // The template is saved and resources written only if the resource steps succeeded and
            // needsDownload accepts the template.
            if (pipelineOk && needsDownload(remote)) {
                TemplateStore.setTemplate(remote);
                TemplateStore.save();
                saveResources(manifest);
            }

            // Re-checks the stored template, which may clear it and sets loaded, before releasing
            // the flag and handling queued requests.
            checkTemplate();
            running.set(false);
            lastUpdateTime.set(System.currentTimeMillis());
            refreshIfStale();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Built lazily as two nested subdirectories under CacheRoot's base dir. On failure it is
     * logged, null is returned, and the next call tries again.
     */
    public static File getCacheDir() {
        if (cacheDir == null) {
            try {
                File filesDir = CacheRoot.getBaseDir();
                File appSubDir = new File(filesDir, Base64Decryptor.decodeString(new byte[]{}, 66));
                File targetDir = new File(appSubDir, StringDecoder.decryptString(new byte[]{}, 143));
                targetDir.mkdirs();
                cacheDir = targetDir;
            } catch (Throwable e) {
                Logger2.error(StringDecoder.decryptString(new byte[]{}, 67), StringDecoder.decryptString(new byte[]{}, 143), e);
            }
        }
        return cacheDir;
    }

    @Override
    public File getCacheDirectory() {
        return getCacheDir();
    }

    /**
     * getAndSet(0) drains queued requests whether or not they lead to a refresh. With 3 queued and
     * the last update 700000 ms ago, one refresh runs. At 300000 ms, they are dropped.
     */
    private void refreshIfStale() {
        if (pendingCount.getAndSet(0) > 0) {
            if (System.currentTimeMillis() - lastUpdateTime.get() > 600000L) {
                refresh();
            }
        }
    }

    public AdTemplate2 getTemplate() {
        return TemplateStore.getTemplate();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Without a valid stored template, loaded keeps its old value. Otherwise loaded takes
     * needsDownload's result, and a false result also clears the store and its file.
     */
    public void checkTemplate() {
        AdTemplate2 remote = TemplateStore.getTemplate();
        if (remote == null || !remote.isValid()) {
            return;
        }
        boolean success = needsDownload(remote);
        if (!success) {
            TemplateStore.clear();
        }

        loaded = success;
    }

    public void refresh() {
        doRefresh(false);
    }

    /**
     * Null gives false. Otherwise the three base-class checks are tried in order and stop at the
     * first that returns true.
     */
    public boolean needsDownload(AdTemplate2 template) {
        if (template == null) return false;
        return downloadChildren(template.getChildren()) || downloadMetadata(template.getMetadata()) || downloadResources(template.getResources());
    }
}
