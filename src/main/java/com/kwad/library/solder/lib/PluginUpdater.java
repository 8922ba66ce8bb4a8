/*
 * Runs one PluginTask through an update. It sends a start event, records finished tasks, handles
 * cancellation and prepares storage, then takes one of two branches. The forced branch downloads
 * by MD5, copies the file into the plugin area and marks state 3. The normal branch downloads by
 * URL with a timeout and may skip applying if the file's MD5 already matches; otherwise it hands
 * the file to the callback and marks state 4. The dispatch helpers set state and error and notify
 * the task's event dispatcher. Failures use UpdateError codes 2003 (download), 2004 (copy), 2005
 * (prepare) and 2008 (no callback).
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.PluginDownloader;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HashUtils;
import com.strings.codec.runtime.StringDecoder;

import java.io.File;

import app.logging2.Logger2;
import runtime.text.codec.core.impl.ByteStringDecoder;

public final class PluginUpdater implements PluginDownloader {
    /**
     * The application context is stored so the updater does not hold on to a shorter-lived context
     * passed in.
     */
    private final Context mContext;
    /**
     * Null until setCallback is called; only applyPlugin reads it.
     */
    private Callback callback;

    public PluginUpdater(Context context) {
        this.mContext = context.getApplicationContext();
    }

    @Override
    public final PluginDownloader setCallback(Callback callback) {
        this.callback = callback;
        // Returning this allows construction and setCallback to be chained.
        return this;
    }

    @Override
    public final boolean update(@NonNull final PluginTask task) {
        new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 42)).append(task.getPluginName());
        task.appendLog(ByteStringDecoder.decode(new byte[]{}, 200));
        dispatchStart(task);

        // 已完成的任务先在存储中标记
        if (task.isFinished()) {
            task.getStorage().getStorage().markFinished(task.getPluginName());
        }

        // Cancellation is checked before any storage work, and again after the forced download;
        // dispatchCancel resets the state to 0.
        if (task.isCanceled()) {
            dispatchCancel(task);
            return false;
        }

        try {
            // A failure here stops the update with code 2005 before any download starts.
            task.getStorage().getStorage().prepare();
        } catch (Throwable throwable) {
            SolderLog.e(
                    ByteStringDecoder.decode(new byte[]{}, 186),
                    throwable
            );
            dispatchError(
                    task,
                    new PluginError.UpdateError(throwable, 2005)
            );
            return false;
        }
        // Forced tasks download with the task's MD5 rather than its URL, and never go through the
        // callback.
        if(task.isForce()){
            File downloadFile;
            try {
                downloadFile = task.getStorage().getStorage().download(task.getMd5(), false);
            } catch (Throwable e) {
                new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 213)).append(e.getLocalizedMessage());
                dispatchError(
                        task,
                        new PluginError.UpdateError(e, 2003)
                );
                return false;
            }
            if (task.isCanceled()) {
                dispatchCancel(task);
                return false;
            }
            try {
                // State 3 marks a result copied into the plugin area by MD5, as distinct from
                // state 4, which the normal branch sets.
                FileUtils.copyToPlugin(mContext,task.getMd5(),downloadFile);
                task.setLocalPath(downloadFile.getAbsolutePath());
                task.setState(3);
                dispatchSuccess(task);
            }catch (Throwable throwable){
                // A copy failure is reported with code 2004.
                SolderLog.e(
                        StringDecoder.decode(new byte[]{}, 218),throwable
                );
                dispatchError(
                        task,
                        new PluginError.UpdateError(throwable, 2004)
                );
            }
        }else {
            new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 136)).append(task.getPluginName())
                    .append(StringDecoder.decode(new byte[]{}, 225)).append(task.getDownloadUrl());
            // 下载插件文件
            File downloadFile;
            try {
                // The download timeout comes from the storage's executor provider.
                downloadFile = task.getStorage().getStorage().download(task.getDownloadUrl(),
                        task.getStorage().getExecutorProvider().getTimeout());
            } catch (Throwable e) {
                SolderLog.e(ByteStringDecoder.decode(new byte[]{}, 170),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 170))
                                .append(e.getLocalizedMessage()).toString());
                dispatchError(
                        task,
                        new PluginError.UpdateError(e, 2003)
                );
                return false;
            }
            // Short-circuit: when the downloaded file's MD5 string equals getSourceUrl(), applying
            // is skipped and the task succeeds with state 4. A null getSourceUrl() always leads on
            // to applying.
            if (task.getSourceUrl() != null && downloadFile.exists() &&
                    TextUtils.equals(HashUtils.computeMd5(downloadFile), task.getSourceUrl())) {
                task.setLocalPath(downloadFile.getAbsolutePath());
                task.setState(4);
                dispatchSuccess(task);
                return true;
            }

            try {
                // 保留下方 CancelError 的捕获分支
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                // 应用插件
                applyPlugin(task, downloadFile);
                // 记录本地路径并更新状态
                task.setLocalPath(downloadFile.getAbsolutePath());
                // State 4 and the local path are set only after applyPlugin returns normally, so
                // listeners never see success for a plugin that failed to apply.
                task.setState(4);
                dispatchSuccess(task);
            } catch (PluginError.UpdateError e) {
                SolderLog.e(
                        ByteStringDecoder.decode(new byte[]{}, 118),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 174))
                                .append(e.getLocalizedMessage()).toString()
                );
                task.setError(e);
                dispatchError(task, e);
                return false;
            } catch (PluginError.CancelError e) {
                dispatchCancel(task);
                return false;
            }

        }
        return true;
    }

    /**
     * Times the callback's work and logs the elapsed milliseconds. It throws UpdateError 2008 when
     * no callback has been set.
     */
    private void applyPlugin(PluginTask info, File exp) throws PluginError.UpdateError {
        final long start = System.currentTimeMillis();

        Logger2.logVerbose(StringDecoder.decode(new byte[]{}, 235),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 216)).append(info.getPluginName()).toString());

        // Reading the field once means the null check and the call below use the same callback
        // even if setCallback runs concurrently.
        Callback callback = this.callback;
        if (callback == null) {
            throw new PluginError.UpdateError(
                    ByteStringDecoder.decode(new byte[]{}, 80),
                    2008
            );
        }
        callback.applyPlugin(info, exp);

        // Elapsed wall-clock time, e.g. start 1000 and end 1250 give a cost of 250 ms.
        final long cost = System.currentTimeMillis() - start;
        Logger2.d(ByteStringDecoder.decode(new byte[]{}, 184),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 48)).append(info.getPluginName())
                        .append(StringDecoder.decode(new byte[]{}, 141)).append(cost).toString());
    }

    private static void dispatchStart(PluginTask task) {
        new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 155)).append(task.getState());
        // The start event leaves the task state unchanged.
        task.getStorage().getEventDispatcher().notifyStart(task);
    }

    /**
     * 分发 Cancel 事件
     */
    private static void dispatchCancel(PluginTask task) {
        new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 88)).append(task.getState());
        // State 0 is set before listeners are notified, so they observe the cancelled state.
        task.setState(0);
        task.getStorage().getEventDispatcher().notifyCancel(task);
    }

    /**
     * 分发成功事件
     */
    private static void dispatchSuccess(PluginTask task) {
        new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 26)).append(task.getState());
        // Success does not change the state; callers set 3 or 4 beforehand.
        task.getStorage().getEventDispatcher().notifySuccess(task);
    }

    /**
     * 分发失败事件
     */
    private static void dispatchError(PluginTask task, PluginError.UpdateError error) {
        new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 95)).append(task.getState());
        // State 1 and the error are stored before notifying, so listeners can read both from the
        // task.
        task.setState(1);
        task.setError(error);
        task.getStorage().getEventDispatcher().notifyError(task, error);
    }

}
