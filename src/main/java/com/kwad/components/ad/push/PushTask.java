/*
 * Requests a push ad for one shown ad, builds a dialog from the first returned template, and shows
 * it on the main thread once PushAdManager reports idle. requestAd runs when the task is created.
 * onAdChanged posts this task with what 1000001 after pushTimeout when its own ad is dismissed.
 * scheduleShow posts it with what 1000002 after 500 ms unless a 1000001 message is pending. Either
 * message calls run, which waits for any showing popup to be dismissed before tryShowDialog. The
 * static requesting flag is cleared on empty, unusable or failed results and when a show attempt
 * passes the idle check.
 */
package com.kwad.components.ad.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.Base64Decryptor;
import com.kwad.components.ad.base.dialog.DialogShowListener;
import com.kwad.components.core.internal.api.AdComponent;
import com.kwad.components.core.preload.AdPreloader;
import com.kwad.components.core.preload.PreloadItem;
import com.kwad.components.core.window.popup.PopupDismissListener;
import com.kwad.components.core.window.popup.PopupManager;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.CounterStore;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;

public final class PushTask implements Runnable {
    /**
     * Bound to the main looper, so the posted run and tryShowDialog execute on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Shared by all tasks so that only one push ad request runs at a time
    private static volatile boolean requesting;
    /**
     * Set asynchronously by the preload callback; it stays null until a usable template arrives,
     * so an earlier show attempt does nothing.
     */
    @Nullable
    private PushAdDialog dialog;
    /**
     * Keeps the dialog from being shown twice when both kinds of delayed message reach this task.
     */
    private boolean dialogShown = false;
    private final AdTemplate adTemplate;
    /**
     * Delay in milliseconds, taken from the ad info, between this task's ad being dismissed and
     * the show attempt.
     */
    private final long pushTimeout;

    public PushTask(@NonNull AdComponent ad) {
        this.adTemplate = ad.getAdTemplate();
        this.pushTimeout = AdInfoHelper.getAdPushShowAfterTimeMs(AdTemplateHelper.getAdInfo(this.adTemplate));
        Logger.d(Base64Decryptor.decrypt(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 116) + this.adTemplate.hashCode() + Base64Decryptor.decrypt(new byte[]{}, 125) + this.pushTimeout);
    }

    /**
     * Static accessor used from the anonymous preload listener; it returns the dialog it was
     * given.
     */
    public static PushAdDialog setDialog(PushTask pushTask, PushAdDialog pushAdDialog) {
        pushTask.dialog = pushAdDialog;
        return pushAdDialog;
    }

    public static void invokeTryShow(PushTask pushTask) {
        pushTask.tryShowDialog();
    }

    /**
     * Message.obtain with a callback makes the handler run the runnable; the what tag lets
     * hasMessages find queued messages of that kind.
     */
    private static void postDelayed(int what, Runnable runnable, long delayMillis) {
        Message message = Message.obtain(mainHandler, runnable);
        message.what = what;
        mainHandler.sendMessageDelayed(message, delayMillis);
    }

    @MainThread
    private void tryShowDialog() {
        // When not idle, the attempt simply ends; a later scheduleTasks call from the manager
        // tries again.
        if (!PushAdManager.getInstance().isIdle()) {
            Logger.d(Base64Decryptor.decrypt(new byte[]{}, 182), StringDecoder.decode(new byte[]{}, 219));
            return;
        }
        // Cleared even if no dialog exists, so another task's requestAd can proceed.
        requesting = false;
        if (!this.dialogShown) {
            PushAdDialog pushAdDialog = this.dialog;
            if (pushAdDialog != null && pushAdDialog.canShow()) {
                this.dialogShown = true;
                this.dialog.show(new DialogShowListener() {
                    @Override
                    public final void onDialogShow() {
                        // Stores the show time in CounterStore before reporting the show to the
                        // stats manager.
                        CounterStore.setLastPushAdShowTime(System.currentTimeMillis());
                        PushStatsManager.getInstance().onPushShow();
                    }

                    @Override
                    public final void onDialogClose() {
                        Logger.d(Base64Decryptor.decrypt(new byte[]{}, 184), Base64Decryptor.decrypt(new byte[]{}, 101));
                        PushStatsManager.getInstance().onPushClose();
                        // On close, the task leaves the manager's list, so later scheduleTasks
                        // calls no longer reach it.
                        PushAdManager.getInstance().removeTask(PushTask.this);
                    }
                });
            }
        }
    }

    public final void onAdChanged(AdComponent ad) {
        AdTemplate template = ad.getAdTemplate();
        // Dismissals of any ad whose template is not equal to this task's are ignored.
        if (!template.equals(this.adTemplate)) {
            Logger.d(StringDecoder.decode(new byte[]{}, 78), Base64Decryptor.decrypt(new byte[]{}, 72));
            return;
        }
        Logger.d(Base64Decryptor.decrypt(new byte[]{}, 244), Base64Decryptor.decrypt(new byte[]{}, 199) + this.pushTimeout + StringDecoder.decode(new byte[]{}, 98) + template.hashCode());
        // Support is checked again at dismissal; without it, no delayed show is posted.
        if (ad.supportPushAd()) {
            postDelayed(1000001, this, this.pushTimeout);
        }
    }

    public final void requestAd() {
        Logger.w(Base64Decryptor.decrypt(new byte[]{}, 3), Base64Decryptor.decrypt(new byte[]{}, 208) + requesting);
        // While another request is in flight this task never requests, so its dialog stays null.
        if (!requesting) {
            // Without a scene no request is made and the flag is left unchanged.
            if (this.adTemplate.mAdScene != null) {
                requesting = true;
                AdPreloader.PreloadListener listener = new AdPreloader.PreloadListener() {
                    @Override
                    public final void onRequestResult(int code) {
                    }

                    @Override
                    public final void onLoaded(@Nullable List<PreloadItem> list) {
                        Logger.d(StringDecoder.decode(new byte[]{}, 93), Base64Decryptor.decrypt(new byte[]{}, 31) + list);
                        // A null or empty result clears the flag so later tasks may request.
                        if (list == null || list.size() <= 0) {
                            PushTask.requesting = false;
                            return;
                        }
                        // Only the first returned item is used.
                        AdTemplate adTemplate = list.get(0).getAdTemplate();
                        if (!AdInfoHelper.hasPushTemplate(AdTemplateHelper.getAdInfo(adTemplate))) {
                            PushTask.requesting = false;
                            Logger.d(StringDecoder.decode(new byte[]{}, 193), Base64Decryptor.decrypt(new byte[]{}, 133));
                            return;
                        }
                        Logger.d(Base64Decryptor.decrypt(new byte[]{}, 204), Base64Decryptor.decrypt(new byte[]{}, 80));
                        Context context = ServiceProvider.getContext();
                        PushTask pushTask = PushTask.this;
                        // The dialog is only built here; showing waits for a posted run, and the
                        // flag stays set until tryShowDialog passes the idle check.
                        PushTask.setDialog(pushTask, new PushAdDialog(context, adTemplate));
                    }

                    @Override
                    public final void onError(int code, String msg) {
                        Logger.d(Base64Decryptor.decrypt(new byte[]{}, 245), Base64Decryptor.decrypt(new byte[]{}, 24) + msg);
                        PushTask.requesting = false;
                    }
                };
                AdPreloader.requestSingle(this.adTemplate.mAdScene, listener);
            }
        }
    }

    public final void scheduleShow() {
        Logger.d(Base64Decryptor.decrypt(new byte[]{}, 195), Base64Decryptor.decrypt(new byte[]{}, 214));
        // The handler is shared, so a pending 1000001 message from any task suppresses this post;
        // e.g. with pushTimeout 5000, a scheduleTasks call within those 5 s posts nothing extra.
        if (!mainHandler.hasMessages(1000001)) {
            Logger.d(StringDecoder.decode(new byte[]{}, 153), Base64Decryptor.decrypt(new byte[]{}, 89));
            postDelayed(1000002, this, 500);
        }
    }

    @Override
    public final void run() {
        // While a popup is showing, the attempt waits for its dismissal; the listener removes
        // itself so it fires only once.
        if (PopupManager.getInstance().isShowing()) {
            PopupManager.getInstance().addDismissListener(new PopupDismissListener() {
                @Override
                public final void onPopupDismissed() {
                    PopupManager.getInstance().removeDismissListener(this);
                    PushTask.invokeTryShow(PushTask.this);
                }
            });
        } else {
            tryShowDialog();
        }
    }
}
