/*
 * Process-wide singleton that holds the current reward status, reports completion once, and pushes
 * each update to weakly held web handlers. setStatus writes a status code into the shared
 * RewardStatus from getStatus and hands it to updateStatus. updateStatus stores it, notifies the
 * registered listener and reports on the first completed status, then sends the status to each
 * live handler and prunes collected ones. reset clears the status, both one-shot flags and the
 * caller context, so the next ad starts fresh. Status methods are synchronized on the instance;
 * showToast relies on the volatile flags.
 */
package com.kwad.components.ad.reward.status;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.components.core.webview.jshandler.StatusUpdateHandler;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.BaseJsonParseable;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import protection.support.logging.helper.StringBuilderHelper;
import guard.strings.cipher.core.impl.StringCipher;

public class RewardStatusManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RewardStatusManager instance;
    private AdRewardPresenter callerContext;
    @Nullable
    private RewardStatus statusInfo;
    /**
     * Allows one completion notify and report per reset; it is set before notifying, so the
     * notification is not repeated if it fails.
     */
    private volatile boolean statusReported = false;
    /**
     * Allows one completion toast per reset.
     */
    private volatile boolean rewardNotified = false;

    /**
     * A copy-on-write list lets updateStatus remove entries during its own for-each without
     * ConcurrentModificationException; weak references keep registration from holding handlers in
     * memory.
     */
    private List<WeakReference<StatusUpdateHandler>> listeners = new CopyOnWriteArrayList<>();

    private RewardStatusManager() {

    }

    public static RewardStatusManager getInstance() {
        if (instance == null) {
            synchronized (RewardStatusManager.class) {
                if (instance == null) {
                    instance = new RewardStatusManager();
                }
            }
        }
        return instance;
    }

    private synchronized boolean isRewardCompleted() {
        return statusInfo != null && statusInfo.status == RewardStatus.STATUS_COMPLETED;
    }

    /**
     * A null pageTemplate does nothing; a null status throws NullPointerException in the log call
     * before anything is stored.
     */
    public final synchronized void updateStatus(AdTemplate pageTemplate, RewardStatus status) {
        if (pageTemplate == null) {
            return;
        }
        Logger2.d(StringCipher.decode(new byte[]{}, 205),
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 6)).append(status.toJson().toString()).toString());
        this.statusInfo = status;
        if (status.status == RewardStatus.STATUS_COMPLETED) {
            // Later completed updates skip this block until reset clears statusReported.
            if (!statusReported) {
                statusReported = true;
                RewardListenerUtils.notifyExtraRewardVerify(statusInfo, RewardListenerRegistry.getListener(pageTemplate.getUniqueId()));
                // Needs setCallerContext to have been called first, because isNeoScan reads the
                // caller context's result data.
                AdLogReporter.reportRewardStatus(pageTemplate, isNeoScan());
            }
        }
        for (WeakReference<StatusUpdateHandler> listenerReference : listeners) {
            // Drop handlers that have already been garbage collected
            if (listenerReference.get() == null) {
                listeners.remove(listenerReference);
            } else {
                // getStatus returns the statusInfo just assigned, so every handler receives the
                // same object.
                BaseJsonParseable callbackStatus = getStatus();
                Logger2.d(StringCipher.decode(new byte[]{}, 80),
                        new StringBuilder(StringCipher.decode(new byte[]{}, 255)).append(callbackStatus.toJson().toString()).toString());
                listenerReference.get().sendStatus(callbackStatus);
            }
        }
    }

    public final synchronized void setStatus(AdTemplate pageTemplate, int status) {
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 231),
                new StringBuilder(StringCipher.decode(new byte[]{}, 101)).append(status).toString());
        AdRewardPresenter callerContext = this.callerContext;
        // When the caller context asks to keep the status, a request for STATUS_NONE is ignored so
        // the earlier status survives; other codes pass through.
        if (callerContext != null && callerContext.shouldKeepStatus()) {
            if (status == RewardStatus.STATUS_NONE) {
                Logger2.d(StringDecoder.decryptString(new byte[]{}, 196),
                        StringCipher.decode(new byte[]{}, 225));
                return;
            }
        }
        // Changes the shared status in place, creating it if absent. For example, with code 0
        // stored, setStatus(t, STATUS_COMPLETED) sets that object's code, and updateStatus then
        // reports once.
        RewardStatus newStatus = getInstance().getStatus();
        newStatus.setStatus(status);
        getInstance().updateStatus(pageTemplate, newStatus);
    }

    @NonNull
    public final synchronized RewardStatus getStatus() {
        // Created lazily with code 0, so callers always get a non-null status.
        if (statusInfo == null) {
            statusInfo = RewardListenerUtils.createStatus();
            statusInfo.status = 0;
        }
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 18),
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 250)).append(statusInfo.status).toString());
        return statusInfo;
    }

    public final synchronized void reset() {
        statusInfo = null;
        rewardNotified = false;
        statusReported = false;
        callerContext = null;
    }

    public final void showToast(Context context) {
        boolean rewardCompleted = isRewardCompleted();
        String tag = StringDecoder.decryptString(new byte[]{}, 127);
        StringBuilderHelper.appendBoolean(
                new StringBuilder(StringCipher.decode(new byte[]{}, 69)).append(rewardCompleted)
                        .append(StringCipher.decode(new byte[]{}, 1)),
                rewardNotified,
                tag
        );
        // The toast appears only once completion is recorded and only once until reset.
        if (!rewardNotified && rewardCompleted) {
            rewardNotified = true;
            ToastUtil.showToast(
                    context,
                    StringDecoder.decryptString(new byte[]{}, 119)
            );
        }
    }

    public final void setCallerContext(AdRewardPresenter callerContext) {
        this.callerContext = callerContext;
    }

    public final void addListener(StatusUpdateHandler listener) {
        Logger2.d(StringCipher.decode(new byte[]{}, 247),
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 230)).append(listener).toString());
        if (listener != null) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * True only when the global config exists and its neoPageType equals 1.
     */
    private boolean isNeoScan() {
        AdGlobalConfigInfo globalConfigInfo = callerContext.mAdResultData.adGlobalConfigInfo;
        return globalConfigInfo != null && globalConfigInfo.neoPageType == 1;
    }
}
