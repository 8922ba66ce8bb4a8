/*
 * Per-key session that routes requests, events and batched logs either straight to an in-process
 * scheduler or dispatcher, or through LogProvider or MessageProvider. Every outgoing call makes
 * the same choice. When the config is not multi-process, or canUseNetwork reports the main
 * process, the in-process path is used. Otherwise the settings' mode picks the provider, and a
 * call made on the Android main thread is reposted to the settings' executor. Config, context and
 * the TaskQueue delegate are set together by attachConfig, and the sending methods return early
 * while the config is missing.
 */
package com.bytedance.sdk.component.engine.session;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.engine.api.AdSettings;
import com.bytedance.sdk.component.engine.api.CacheKeyProvider;
import com.bytedance.sdk.component.engine.api.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.engine.api.Session;
import com.bytedance.sdk.component.engine.api.SessionConfig;
import com.bytedance.sdk.component.eventlog.api.TaskScheduler;
import com.bytedance.sdk.component.event.api.net.BatchSender;
import com.bytedance.sdk.component.engine.session.dispatch.EventDispatcher;
import com.bytedance.sdk.component.ei.logging.LogHelper;
import com.bytedance.sdk.component.database.DatabaseHolder;
import com.bytedance.sdk.component.ei.request.PriorityTask;
import com.bytedance.sdk.component.ei.request.SignedRequestSender;
import com.bytedance.sdk.component.ei.task.TaskQueue;
import com.bytedance.sdk.component.ei.provider.LogProvider;
import com.bytedance.sdk.component.ei.provider.MessageProvider;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ProcessUtils;

import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ResponseBody2 implements Session {
    /**
     * Built lazily, once per process, by getInstance and shared by every session.
     */
    private static volatile BatchSender instance;
    private TaskScheduler delegate;
    private Context context;
    private RequestConfig config;

    /**
     * Attaches the config at once, so a session built this way is ready to send.
     */
    public ResponseBody2(SessionConfig sessionConfig) {
        setConfig(sessionConfig);
    }

    private boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Static bridges like this one let the anonymous tasks below reach the private state and
     * methods of the enclosing session.
     */
    public static RequestConfig getConfig(ResponseBody2 responseBody2) {
        return responseBody2.config;
    }

    /**
     * Uses double-checked locking; the volatile field keeps another thread from seeing a partly
     * built sender.
     */
    public static BatchSender getInstance() {
        if (instance == null) {
            synchronized (ResponseBody2.class) {
                if (instance == null) {
                    instance = new SignedRequestSender();
                }
            }
        }
        return instance;
    }

    @Override
    public AdSettings getSettings() {
        RequestConfig requestConfig = this.config;
        if (requestConfig == null) {
            return null;
        }
        return requestConfig.getSettings();
    }

    @Override
    public RequestConfig getConfig() {
        RequestConfig requestConfig = this.config;
        return requestConfig == null ? null : requestConfig;
    }

    @Override
    public TaskScheduler getDelegate() {
        return this.delegate;
    }

    /**
     * Replacing the config also replaces the task queue, so work queued on the previous TaskQueue
     * is no longer reachable through this session. A null config throws here.
     */
    public void attachConfig(RequestConfig requestConfig) {
        this.config = requestConfig;
        this.context = requestConfig.getContext();
        this.delegate = new TaskQueue(this.config);
    }

    public static void applyMode(ResponseBody2 responseBody2, int mode) {
        responseBody2.applyMode(mode);
    }

    /**
     * Leaves config, context and delegate null. getOrCreateSession uses this constructor for keys
     * not yet registered.
     */
    public ResponseBody2() {
    }

    public static void applyRequest(ResponseBody2 responseBody2, RequestItem requestItem, int mode) {
        responseBody2.applyRequest(requestItem, mode);
    }

    /**
     * Requires a config and a delegate, then a non-null item, settings, context and executor. Only
     * the first check logs a warning; the others drop the request silently. Example: a
     * multi-process config in mode 0, running outside the main process and called from the main
     * thread, posts the request to the executor, where it reaches LogProvider.reportEvent.
     */
    private void dispatchRequest(final RequestItem requestItem) {
        RequestConfig requestConfig = this.config;
        if (requestConfig == null || this.delegate == null) {
            Logger2.warn(StringDecoder.decryptString(new byte[0], 152), Base64Decryptor.decodeString(new byte[0], 20));
            return;
        }
        final AdSettings settings = requestConfig.getSettings();
        if (requestItem == null || settings == null || this.config.getContext() == null || settings.getExecutor() == null) {
            return;
        }
        // A single-process config always uses the in-process delegate, whatever process this is.
        if (!this.config.isMultiProcess()) {
            this.delegate.enqueue(requestItem);
        } else if (canUseNetwork(this.config.getContext(), settings)) {
            this.delegate.enqueue(requestItem);
        } else {
            isMainThread();
            // On the main thread the work is handed to the settings' executor.
            if (isMainThread()) {
                // The task calls applyRequest through the static bridge. The mode is read from
                // settings when the task runs, not when it was posted.
                settings.getExecutor().execute(new PriorityTask(StringDecoder.decryptString(new byte[0], 86)) {
                    @Override
                    public void run() {
                        ResponseBody2.applyRequest(ResponseBody2.this, requestItem, settings.getMode());
                    }
                });
            } else {
                applyRequest(requestItem, settings.getMode());
            }
        }
    }

    public static void dispatchEvent(ResponseBody2 responseBody2, String str, int mode) {
        responseBody2.dispatchEvent(str, mode);
    }

    public static void dispatchLog(ResponseBody2 responseBody2, String str, List list, boolean flag, int mode, JSONObject extra) {
        responseBody2.dispatchLog(str, list, flag, mode, extra);
    }

    public void setConfig(RequestConfig requestConfig) {
        attachConfig(requestConfig);
    }

    @Override
    public void setStrategy(CacheKeyProvider cacheKeyProvider) {
        RequestConfig requestConfig = this.config;
        if (requestConfig == null) {
            return;
        }
        // A null provider falls back to the shared DatabaseHolder instance.
        if (cacheKeyProvider == null) {
            cacheKeyProvider = DatabaseHolder.instance;
        }
        requestConfig.setCacheKeyProvider(cacheKeyProvider);
    }

    @Override
    public void setEnabled(boolean enabled) {
        RequestConfig requestConfig = this.config;
        if (requestConfig == null) {
            return;
        }
        requestConfig.setEnabled(enabled);
    }

    /**
     * Returns false when context or settings is null. Mode 1 trusts the process flag held in
     * settings, while other modes ask ProcessUtils. If that call throws, the process is treated as
     * main, so the in-process path is taken.
     */
    private boolean canUseNetwork(Context context, AdSettings adSettings) {
        if (context != null && adSettings != null) {
            if (adSettings.getMode() == 1) {
                return adSettings.isMainProcess();
            }
            try {
                return ProcessUtils.isMainProcess(context);
            } catch (Throwable e) {
                Logger2.exception(e);
                return true;
            }
        }
        return false;
    }

    /**
     * In-process, this flushes the task scheduler; otherwise it republishes the config through the
     * mode's provider. Missing settings, context or executor make it a no-op.
     */
    @Override
    public void refresh() {
        RequestConfig requestConfig = this.config;
        if (requestConfig == null) {
            return;
        }
        final AdSettings settings = requestConfig.getSettings();
        if (settings != null && this.config.getContext() != null && settings.getExecutor() != null) {
            if (!this.config.isMultiProcess()) {
                TaskScheduler taskScheduler = this.delegate;
                if (taskScheduler == null) {
                    return;
                }
                taskScheduler.flush();
            } else if (canUseNetwork(this.config.getContext(), settings)) {
                TaskScheduler taskScheduler2 = this.delegate;
                if (taskScheduler2 == null) {
                    return;
                }
                taskScheduler2.flush();
            } else if (isMainThread()) {
                settings.getExecutor().execute(new PriorityTask(Base64Decryptor.decodeString(new byte[0], 213)) {
                    @Override
                    public void run() {
                        ResponseBody2.getConfig(ResponseBody2.this);
                        ResponseBody2.applyMode(ResponseBody2.this, settings.getMode());
                    }
                });
            } else {
                applyMode(settings.getMode());
            }
        }
    }

    /**
     * A no-op until attachConfig has created the delegate.
     */
    @Override
    public void stop() {
        TaskScheduler taskScheduler = this.delegate;
        if (taskScheduler == null) {
            return;
        }
        taskScheduler.stop();
    }

    /**
     * Modes 0 and 2 go to LogProvider and mode 1 to MessageProvider; any other mode does nothing.
     */
    private void applyMode(int mode) {
        if (mode == 0 || mode == 2) {
            LogProvider.notifyChange(this.config);
        } else if (mode == 1) {
            MessageProvider.reportInit(this.config);
        }
    }

    @Override
    public void submit(final RequestItem requestItem) {
        dispatchRequest(requestItem);
    }

    /**
     * Uses the same mode split as applyMode: 0 and 2 report through LogProvider, 1 through
     * MessageProvider.
     */
    private void applyRequest(RequestItem requestItem, int mode) {
        if (mode == 0 || mode == 2) {
            LogProvider.reportEvent(requestItem, this.config);
        } else if (mode == 1) {
            MessageProvider.reportEvent(requestItem, this.config);
        }
    }

    /**
     * Drops the batch when settings are disabled. Mode 1 needs a non-empty list, mode 0 also needs
     * a non-empty name, and mode 2 passes any input on. Only the in-process path receives map; the
     * provider path carries the name, list, flag and extra.
     */
    @Override
    public void sendLog(final String str, final List<String> list, final boolean flag, Map<String, String> map, final JSONObject extra) {
        RequestConfig requestConfig = this.config;
        if (requestConfig == null) {
            Logger2.warn(Base64Decryptor.decodeString(new byte[0], 177), StringDecoder.decryptString(new byte[0], 240));
            return;
        }
        final AdSettings settings = requestConfig.getSettings();
        if (settings != null && this.config.getContext() != null && settings.getExecutor() != null) {
            if (!settings.isEnabled()) {
                return;
            }
            if (settings.getMode() == 1) {
                if (list == null || list.isEmpty()) {
                    return;
                }
            } else if (settings.getMode() == 0 && (TextUtils.isEmpty(str) || list == null || list.isEmpty())) {
                return;
            }
            if (!this.config.isMultiProcess()) {
                EventDispatcher.forConfig(this.config).sendLog(str, list, flag, map, extra);
            } else if (canUseNetwork(this.config.getContext(), settings)) {
                EventDispatcher.forConfig(this.config).sendLog(str, list, flag, map, extra);
            } else if (isMainThread()) {
                settings.getExecutor().execute(new PriorityTask(StringDecoder.decryptString(new byte[0], 85)) {
                    @Override
                    public void run() {
                        ResponseBody2.dispatchLog(ResponseBody2.this, str, list, flag, settings.getMode(), extra);
                    }
                });
            } else {
                dispatchLog(str, list, flag, settings.getMode(), extra);
            }
        }
    }

    /**
     * Unlike applyMode and applyRequest, this ignores mode 2, so a mode 2 batch on the provider
     * path is not reported.
     */
    private void dispatchLog(String str, List<String> list, boolean flag, int mode, JSONObject extra) {
        if (mode == 0) {
            LogProvider.reportBatch(str, list, flag, this.config, extra);
        } else if (mode == 1) {
            MessageProvider.reportBatch(str, list, flag, this.config);
        }
    }

    /**
     * A missing config is reported through LogHelper rather than Logger2. Events are dropped while
     * settings are disabled, and in mode 0 an empty event name is also dropped; modes 1 and 2
     * accept it.
     */
    @Override
    public void sendEvent(final String str) {
        RequestConfig requestConfig = this.config;
        if (requestConfig == null) {
            LogHelper.logError(StringDecoder.decryptString(new byte[0], 67), StringDecoder.decryptString(new byte[0], 231), this.config);
            return;
        }
        final AdSettings settings = requestConfig.getSettings();
        if (settings != null && this.config.getContext() != null && settings.getExecutor() != null) {
            if (settings.isEnabled() && !(settings.getMode() == 0 && TextUtils.isEmpty(str))) {
                if (!this.config.isMultiProcess()) {
                    EventDispatcher.forConfig(this.config).sendEvent(str);
                } else if (canUseNetwork(this.config.getContext(), settings)) {
                    EventDispatcher.forConfig(this.config).sendEvent(str);
                } else if (isMainThread()) {
                    settings.getExecutor().execute(new PriorityTask(StringDecoder.decryptString(new byte[0], 15)) {
                        @Override
                        public void run() {
                            ResponseBody2.dispatchEvent(ResponseBody2.this, str, settings.getMode());
                        }
                    });
                } else {
                    dispatchEvent(str, settings.getMode());
                }
            }
        }
    }

    /**
     * Only modes 0 and 1 are reported here; a mode 2 event on the provider path does nothing.
     */
    private void dispatchEvent(String str, int mode) {
        if (mode == 0) {
            LogProvider.reportAction(str, this.config);
        } else if (mode == 1) {
            MessageProvider.reportAction(str, this.config);
        }
    }
}
