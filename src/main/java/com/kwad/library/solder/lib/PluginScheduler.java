/*
 * Schedules plugin tasks onto the executor from the config. It also serves as the PluginContext
 * through which tasks and steps reach the installer, downloader, storage and event dispatcher.
 * scheduleTask cancels any running task for the same plugin name, attaches this scheduler to the
 * task, submits processRequest to the executor and records a TaskHandle under the plugin name.
 * processRequest runs the chosen PluginStep, which hands the task to either the downloader or the
 * installer. The name-to-handle map is created lazily and read and written only through the
 * synchronized getTask and putTask.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginEventDispatcher;
import com.kwad.library.solder.lib.plugin.PluginContext;
import com.kwad.library.solder.lib.plugin.PluginDownloader;
import com.kwad.library.solder.lib.plugin.PluginInstaller;
import com.kwad.library.solder.lib.plugin.PluginStorage;
import com.kwad.library.solder.lib.plugin.PluginTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import app.crypto.Base64Decryptor;

public final class PluginScheduler implements PluginContext {
    /**
     * Maps each plugin name to its latest TaskHandle. It is null until first accessed, and an
     * entry may be null after cancelTask.
     */
    private Map<String, TaskHandle> pluginTasks;
    private final PluginConfig executorProvider;
    private final PluginDownloader downloader;
    private final PluginEventDispatcher eventDispatcher;
    private final PluginInstaller installer;
    private final PluginStorage storage;

    public PluginScheduler(PluginInstaller installer, PluginDownloader downloader, PluginStorage storage, PluginConfig executorProvider, PluginEventDispatcher eventDispatcher) {
        super();
        this.installer = installer;
        this.downloader = downloader;
        this.storage = storage;
        this.executorProvider = executorProvider;
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * Only one handle per plugin name is kept. The previous one is cancelled and then overwritten
     * by putTask after submission.
     */
    private TaskHandle scheduleTask(@NonNull PluginTask task, @NonNull PluginStep step) {
        // A running task for the same plugin is cancelled before the new one starts.
        TaskHandle previous = this.getTask(task.getPluginName());
        if(previous != null) {
            previous.cancel();
        }

        // The task must carry its context before the step runs, since the installer reaches the
        // storage and dispatcher through it.
        task.setStorage(this);
        Future<PluginTask> future = this.executorProvider.getExecutor().submit(new Callable<PluginTask>() {
            @Override
            public final PluginTask call() {
                return PluginScheduler.this.processRequest(task, step);
            }
        });
        TaskHandle handle = new TaskHandle(task, future);
        this.putTask(task.getPluginName(), handle);
        return handle;
    }

    @Nullable
    private synchronized TaskHandle getTask(String pluginName) {
        this.pluginTasks = PluginScheduler.ensureMap(this.pluginTasks);
        return pluginName != null ? this.pluginTasks.get(pluginName) : null;
    }

    /**
     * Public, so a task can also run on the caller's thread. A task that was never scheduled gets
     * this scheduler as its context here.
     */
    public final PluginTask processRequest(@NonNull PluginTask task, @NonNull PluginStep step) {
        if(task.getStorage() == null) {
            task.setStorage(this);
        }

        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 57)).append(task.getPluginName()).append(Base64Decryptor.decodeString(new byte[]{}, 215)).append(task.getStateLog());
        step.handle(task);
        return task;
    }

    /**
     * Cancels the running handle if there is one, then maps the name to null, so getTask returns
     * null for it until it is scheduled again.
     */
    public final void cancelTask(@NonNull PluginTask task) {
        TaskHandle handle = this.getTask(task.getPluginName());
        if(handle != null) {
            handle.cancel();
        }

        this.putTask(task.getPluginName(), null);
    }

    @Override
    public final PluginConfig getExecutorProvider() {
        return this.executorProvider;
    }

    @Override
    public final PluginInstaller getInstaller() {
        return this.installer;
    }

    @Override
    public final PluginDownloader getDownloader() {
        return this.downloader;
    }

    @Override
    public final PluginStorage getStorage() {
        return this.storage;
    }

    @Override
    public final PluginEventDispatcher getEventDispatcher() {
        return this.eventDispatcher;
    }

    /**
     * create always receives 16 here. Since any value other than 1 selects InstallStep, each
     * scheduled task runs the installer's loadPlugin.
     */
    public final TaskHandle schedule(@NonNull PluginTask task, @NonNull int type) {
        return this.scheduleTask(task, PluginStep.create(this, 16));
    }

    private synchronized void putTask(String pluginName, TaskHandle handle) {
        this.pluginTasks = PluginScheduler.ensureMap(this.pluginTasks);
        if(pluginName != null) {
            this.pluginTasks.put(pluginName, handle);
        }
    }

    /**
     * Collections.EMPTY_MAP is immutable, so like null it is replaced with a new HashMap before
     * any put.
     */
    private static Map<String, TaskHandle> ensureMap(Map<String, TaskHandle> map) {
        return ((map == null) || (map == Collections.EMPTY_MAP)) ? new HashMap<>() : map;
    }

    // Pairs a task with its running future so both can be cancelled together.
    public static final class TaskHandle {
        private final PluginTask request;
        private final Future<PluginTask> future;

        /**
         * Marks the task cancelled, which loadPlugin checks, and interrupts the executor thread if
         * the future is already running.
         */
        public final void cancel() {
            this.request.cancel();
            this.future.cancel(true);
        }

        public TaskHandle(PluginTask request, Future<PluginTask> future) {
            super();
            this.request = request;
            this.future = future;
        }
    }

    public static abstract class PluginStep {
        public final PluginContext context;

        /**
         * Type 1 selects DownloadStep, and any other value selects InstallStep.
         */
        public static PluginStep create(PluginContext context, int type) {
            PluginStep step;
            if(type != 1) {
                step = new InstallStep(context);
            }
            else {
                step = new DownloadStep(context);
            }

            return step;
        }

        public PluginStep(PluginContext context) {
            super();
            this.context = context;
        }

        public abstract void handle(PluginTask task);

        public static final class DownloadStep extends PluginStep {
            public DownloadStep(PluginContext context) {
                super(context);
            }

            @Override
            public final void handle(PluginTask task) {
                // Only the download runs here, with no state check or install afterwards.
                this.context.getDownloader().download(task);
            }
        }

        public static final class InstallStep extends PluginStep {
            public InstallStep(PluginContext context) {
                super(context);
            }

            @Override
            public final void handle(PluginTask task) {
                this.context.getInstaller().loadPlugin(task);
            }
        }

    }

}
