/*
 * Keeps one lazily created plugin manager. On first use it builds the plugin configuration,
 * loader, installer, downloader and scheduler from the optional static Config, then routes load,
 * lookup and delete requests through that scheduler. setConfig must run before the first init for
 * its retry count, background flag and pool size to take effect, because init runs once and reads
 * config only then. Each load gets a failure callback that cancels the failed task and, while
 * retries remain, reschedules it through a delayed runnable. Threads made by the shared executor
 * are recorded in a static map that isNameRegistered queries.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginEventDispatcher;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginDownloader;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.IoUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;
import app.logging2.Logger2;

/**
 * The manager of plugin system
 */
public final class PluginManager2 {

    /**
     * Keyed by each pool thread's default name, taken before the suffix is appended, with the
     * value 1. isNameRegistered therefore matches the pre-rename name, not the thread's final
     * name.
     */
    private static Map<String, Integer> threadNames = new ConcurrentHashMap(8);

    /**
     * Volatile so the double-checked locking in getInstance never sees a half-built instance.
     */
    private static volatile PluginManager2 instance;

    private PluginScheduler dispatcher;

    /**
     * Volatile because deletePlugin, getPlugin and getOptions read it without the lock; init
     * re-checks it under synchronization.
     */
    private volatile boolean mHasInit = false;

    private static ExecutorService createExecutor(int corePoolSize) {
        // The work queue is unbounded, so the pool never grows past corePoolSize, or past one
        // worker when corePoolSize is 0. A corePoolSize above the maximum of 3 makes the
        // ThreadPoolExecutor constructor throw IllegalArgumentException.
        return new ThreadPoolExecutor(corePoolSize, 3, 60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(), new ThreadFactory() {
            private final AtomicInteger poolNumber = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                try {
                    // The name read here is the one stored in the map, before the suffix is added.
                    String namespace = thread.getName();
                    thread.setName(namespace + Base64Decryptor.decodeString(new byte[]{}, 13));
                    getThreadNames().put(namespace, 1);
                } catch (Throwable e) {
                    // A failure while naming is only logged, and the thread is still returned, so
                    // the pool keeps working.
                    SolderLog.logInfo(StringDecoder.decryptString(new byte[]{}, 65), Logger2.stackTraceToString(e));
                }
                return thread;
            }
        });
    }

    public static Map getThreadNames() {
        return threadNames;
    }

    /**
     * Returns false when the map is null or the lookup throws.
     */
    public static boolean isNameRegistered(String name) {
        try {
            return getThreadNames() != null && getThreadNames().containsKey(name);
        } catch (Throwable e) {
            //do nothing
        }
        return false;
    }

    @Nullable
    private static Config config;

    public interface Config {

        boolean isBackgroundEnabled();

        int getMaxRetryCount();

        int getCorePoolSize();

        int getVersionCode();

        void onDownloaded(String url, File file);

        void onDownloadError(String url, Throwable error);
    }

    private PluginManager2() {
    }

    /**
     * Static accessor used by the anonymous callbacks below; returns null until init has run.
     */
    public static PluginScheduler getDispatcher(PluginManager2 manager2) {
        return manager2.dispatcher;
    }

    /**
     * Synchronized together with the mHasInit check, so the body runs at most once. Later calls,
     * including the one in every load, return at once.
     */
    private synchronized void init(Context context) {
        if (mHasInit) {
            return;
        }
        // Without a Config the defaults are a retry count of 1, background disabled and a core
        // pool size of 0, which gives a single-worker executor.
        PluginConfig pluginConfig =
                new PluginConfig.PluginOptionsBuilder().setRootDirName(StringDecoder.decryptString(
                        new byte[]{45, 66, 36, 69, 40, 100}, 15))
                        .setRetryCount(config != null ? config.getMaxRetryCount() : 1).setDebuggable(false)
                        .setBackgroundEnabled(config != null && config.isBackgroundEnabled())
                        .setExecutor(createExecutor(config != null ? config.getCorePoolSize() : 0))
                        .setCorePoolSize(config != null ? config.getCorePoolSize() : 0)
                        .build();
        PluginLoader pluginLoader = new PluginLoader(context);

        PluginInstaller installer = new PluginInstaller(context, pluginConfig);
        PluginDownloader downloader = new PluginUpdater(context);
        // Hands each downloaded file to the Config hook. If the hook throws, the error is reported
        // through onDownloadError and rethrown as an UpdateError with code 2010, the error type
        // that load's failure handler retries after 1000 ms instead of at once.
        downloader.setListener(new PluginDownloader.Listener() {
            @Override
            public final void onDownloaded(PluginTask task, File file) throws PluginError.UpdateError {
                if (getConfig() != null) {
                    try {
                        getConfig().onDownloaded(task.getDownloadUrl(), file);
                    } catch (Throwable e) {
                        getConfig().onDownloadError(task.getDownloadUrl(), e);
                        throw new PluginError.UpdateError(e.getMessage(), 2010);
                    }
                }
            }
        });
        // The scheduler is assigned before mHasInit is set, so a thread that sees the volatile
        // flag as true also sees the dispatcher.
        dispatcher =
                new PluginScheduler(pluginLoader, downloader, installer, pluginConfig, new PluginEventDispatcher());
        mHasInit = true;
    }

    public final void deletePlugin(final Context context, final String pluginName) {
        // Only initializes when a context is given. With a null context and no earlier init,
        // getOptions below throws.
        if (!mHasInit && context != null) {
            init(context);
        }
        if (getOptions() != null && getOptions().getExecutor() != null) {
            // Removal runs on the plugin executor and any error stays inside the task, so the
            // caller learns nothing of the outcome.
            getOptions().getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        getDispatcher(PluginManager2.this).getStorage().removeTarget(pluginName);
                    } catch (Throwable e) {
                        Logger2.stackTraceToString(e);
                    }
                }
            });
        }
    }

    public static PluginManager2 getInstance() {
        if (instance == null) {
            synchronized (PluginManager2.class) {
                if (instance == null)
                    instance = new PluginManager2();
            }
        }
        return instance;
    }

    @Nullable
    public final Plugin2 getPlugin(Context context, String pluginName) {
        // With a null context and no earlier init, dispatcher is still null and this returns null.
        if (!mHasInit && context != null) {
            init(context);
        }
        return dispatcher != null ? dispatcher.getInstaller().getLoadedPlugin(pluginName) : null;
    }

    public static Config getConfig() {
        return config;
    }

    /**
     * Throws before init. Plugin2's constructor calls this, so plugins can only be built once the
     * manager is initialized.
     */
    public final PluginConfig getOptions() {
        if (!mHasInit) {
            throw new RuntimeException(
                    Base64Decryptor.decodeString(new byte[]{}, 95));
        }
        return dispatcher.getExecutorProvider();
    }

    public static void setConfig(Config config) {
        PluginManager2.config = config;
    }

    /**
     * Load plugin
     *
     * @param context  context
     * @param request  load request
     * @param callback load result callback
     */
    public final <P extends Plugin2, R extends PluginTask<P>> void load(Context context, @NonNull final R request,
                                                                        PluginCallback<P, R> callback) {
        init(context);
        // setMaxRetry ignores values of 0 or less, so a configured maximum of 0 leaves the task's
        // default of 0.
        request.setMaxRetry(dispatcher.getExecutorProvider().getRetryCount());
        request.setCallback(new CallbackAdapter<P, R>(callback, new PluginCallback.DefaultCallback<>()) {
            @Override
            public final void notifyFailed(final R failed, PluginError e) {
                super.notifyFailed(failed, e);
                SolderLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 131), StringDecoder.decryptString(new byte[]{}, 229) + e.getCode() + Base64Decryptor.decodeString(new byte[]{}, 21) + e.getMessage());
                // The failed task is cancelled in the scheduler before the retry decision, so a
                // reschedule starts from a fresh state.
                getDispatcher(PluginManager2.this).cancelTask(failed);
                // Update failures are retried after 1000 ms; every other failure is retried with
                // no delay.
                boolean justUpdateFailed = failed.getError() instanceof PluginError.UpdateError;
                IoUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        // retry() increments the count and compares it to maxRetry. With maxRetry
                        // 1, the first failure gives 1 ≤ 1 and reschedules; the second gives 2 > 1
                        // and stops.
                        if (failed.retry()) {
                            getDispatcher(PluginManager2.this).schedule(failed, 16);
                        }
                    }
                }, justUpdateFailed ? 1000L : 0L);
            }
        });
        // Uses the same second argument as the retry path, so first runs and retries are scheduled
        // alike.
        dispatcher.schedule(request, 16);
    }
}
