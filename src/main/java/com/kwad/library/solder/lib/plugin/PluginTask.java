/*
 * Carries one plugin request: fields copied from a PluginInfo plus mutable progress such as state,
 * retry count, error, paths, callback and cached candidates. Every state change and non-empty
 * error message is appended to stateLog, giving a history that starts with the initial state.
 * getCandidates lazily scans the plugin's storage directory, deletes version folders that don't
 * match the requested version or aren't installed, and returns what remains. setStorage must be
 * called before that scan. retry() resets the state and clears the cached candidates, so the next
 * call scans again.
 */
package com.kwad.library.solder.lib.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import com.kwad.library.solder.lib.model.PluginCandidate;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginCallback;

/**
 * 插件处理任务
 */

public abstract class PluginTask<P extends Plugin2> {

    public String sourceUrl;
    public PluginInfo source;
    public PluginContext storage;
    public P plugin;
    public String pluginName;
    public String mVersion;
    public boolean force;
    public String md5;
    public String mDownloadUrl;
    public long size;
    public boolean finished;
    public String local;
    public String remote;
    /**
     * -1 is the initial state and the state retry() restores; 0 is the state set by cancel().
     */
    public int mState = -1;
    public int retryCount = 0;
    /**
     * Stays 0 unless setMaxRetry gets a positive value.
     */
    public int maxRetry;
    public Throwable error;
    public PluginCallback callback;
    /**
     * Field initializers run in order, so mState is already -1 here and the log starts with "-1".
     */
    public StringBuffer stateLog = new StringBuffer(String.valueOf(mState));
    /**
     * Null until the first getCandidates call; retry() sets it back to null.
     */
    public List<PluginCandidate> candidates;
    private final byte[] lock = new byte[0];


    /**
     * source must be non-null, since its fields are read at once.
     */
    public PluginTask(PluginInfo source) {
        this.source = source;
        this.pluginName = source.pluginName;
        this.mVersion = source.version;
        this.sourceUrl = source.sourceUrl;
        this.force = source.force;
        this.md5 = source.md5;
        this.size = source.size;
        this.mDownloadUrl = source.downloadUrl;
    }

    public abstract P createPlugin(String requestId);


    @Nullable
    public final String getDownloadUrl() {
        return mDownloadUrl;
    }

    public final PluginTask setStorage(PluginContext storage) {
        this.storage = storage;
        return this;
    }

    public final PluginContext getStorage() {
        return storage;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    //记录日志
    public final PluginTask appendLog(String msg) {
        // Null or empty messages add nothing, so an error whose localized message is null leaves
        // no trace in the log.
        if (!TextUtils.isEmpty(msg))
            stateLog.append(Base64Decryptor.decodeString(new byte[]{}, 150)).append(msg);
        return this;
    }

    public final String getStateLog() {
        return stateLog.toString();
    }

    public final void setLocalPath(String local) {
        this.local = local;
    }

    public final void setRemotePath(String remote) {
        this.remote = remote;
    }

    /**
     * The state is written under the lock, but the log append happens after the lock is released;
     * StringBuffer synchronizes its own appends.
     */
    public final PluginTask setState(int state) {
        synchronized (lock) {
            this.mState = state;
        }
        return appendLog(String.valueOf(state));
    }

    public final int getState() {
        synchronized (lock) {
            return mState;
        }
    }

    public final boolean isCanceled() {
        return mState == 0;
    }

    public final PluginTask setError(@NonNull Throwable error) {
        this.error = error;
        return appendLog(error.getLocalizedMessage());
    }

    @Nullable
    public final Throwable getError() {
        return error;
    }

    /**
     * The count is incremented before the comparison. With maxRetry 2, calls return true, true,
     * then false.
     */
    public final boolean retry() {
        setState(-1);
        candidates = null;
        retryCount += 1;
        return retryCount <= maxRetry;
    }

    public final void cancel() {
        synchronized (lock) {
            setState(0);
        }
    }

    public final void setMaxRetry(int maxRetryCount) {
        // Values of 0 or less keep the current maxRetry.
        if (maxRetryCount > 0)
            maxRetry = maxRetryCount;
    }

    @Nullable
    public final String getPluginName() {
        return pluginName;
    }

    @Override
    @NonNull
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 49)), pluginName, '\'', '}');
    }

    public final boolean isFinished() {
        return finished;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    @Nullable
    public final String getPath() {
        // The local path wins when it is non-empty; otherwise the remote path is returned, which
        // may be null.
        return !TextUtils.isEmpty(local) ? local : remote;
    }

    @Nullable
    public final PluginCallback getCallback() {
        return callback;
    }

    public final void setPlugin(P plugin) {
        this.plugin = plugin;
    }

    public final boolean isForce() {
        return force;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getVersion() {
        return mVersion;
    }

    public final String getSourceUrl() {
        return sourceUrl;
    }

    public final PluginInfo getSource() {
        return source;
    }

    public final List<PluginCandidate> getCandidates() {
        String pluginName = getPluginName();
        // Only a non-empty name triggers the scan. With an empty name and no cached list, this
        // returns null rather than an empty list.
        if (!TextUtils.isEmpty(pluginName) && candidates == null) {
            candidates = findCandidates(pluginName, getVersion(), getSourceUrl());
        }
        return candidates;
    }

    private List<PluginCandidate> findCandidates(String pluginName, String requestedVersion, String sourceUrl) {
        List<PluginCandidate> candidates = new ArrayList<>();
        // Returns an empty list, and deletes nothing, when the name or the requested version is
        // empty.
        if (TextUtils.isEmpty(pluginName) || TextUtils.isEmpty(requestedVersion))
            return candidates;
        // storage must already be set by setStorage; the plugin directory holds one folder per
        // version.
        String pathByName = storage.getStorage().getPluginDir(pluginName);
        File file = new File(pathByName);
        if (!file.exists())
            return candidates;
        String[] versions = file.list();
        if (versions != null && versions.length != 0) {
            for (String version : versions) {
                //排除不符合条件的
                if (TextUtils.isEmpty(version) || (TextUtils.isEmpty(requestedVersion) || !requestedVersion.equals(version))) {
                    storage.getStorage().deleteVersion(pluginName, version);
                    continue;
                }
                //检查是否已经下载完成
                if (storage.getStorage().isInstalled(pluginName, version, sourceUrl)) {
                    PluginCandidate candidate = new PluginCandidate();
                    candidate.pluginName = pluginName;
                    candidate.version = version;
                    candidate.installed = true;
                    candidates.add(candidate);
                } else
                    storage.getStorage().deleteVersion(pluginName, version);
            }
            // Orders the list with PluginCandidate's natural ordering.
            Collections.sort(candidates);
        }
        return candidates;
    }

    public final void setCallback(PluginCallback callback) {
        this.callback = callback;
    }
}
