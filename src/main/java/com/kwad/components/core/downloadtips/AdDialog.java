/*
 * Keeps at most one ad dialog on screen, tracked in the static field current. showIfAvailable
 * checks for a live Activity and that no dialog is showing, dismisses PopupManager's popup, then
 * shows a dialog built from a DialogBuilder's DialogConfig and reports the action. The content
 * view made in createContentView gets a close listener that dismisses the dialog. dismiss or
 * window detachment clears current so that a later call can show again.
 */
package com.kwad.components.core.downloadtips;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.ComponentConfig;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.utils.display.MemoryUtils;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.log.Logger2;

import app.crypto.Base64Decryptor;

public final class AdDialog extends ProxyDialog {
    /**
     * Last dialog created by showIfAvailable, reset to null on dismiss or detach.
     */
    @Nullable
    private static AdDialog current;
    @NonNull
    private final DialogConfig config;
    private DialogContentView contentView;
    /**
     * Set by requestDismiss and read back through isDismissRequested.
     */
    private boolean dismissRequested = false;

    private AdDialog(Activity activity, @NonNull DialogConfig dialogConfig) {
        super(activity);
        this.config = dialogConfig;
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, so the dialog follows a full-screen
        // activity.
        if (MemoryUtils.isFullScreen(activity)) {
            getWindow().addFlags(1024);
        }
        setOnShowListener(dialogConfig.showListener);
        setOnDismissListener(dialogConfig.dismissListener);
    }

    /**
     * Returns false when a dialog is showing, the context is null or lacks an unfinished Activity,
     * or creation throws. current is stored before show, so a recorded dialog that never appeared
     * does not block the next one.
     */
    public static boolean showIfAvailable(Context context, DialogConfig dialogConfig) {
        AdDialog adDialog = current;
        if (adDialog == null || !adDialog.isShowing()) {
            if (context == null) {
                return false;
            }
            Activity activity = ContextHelper.getActivity(context);
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            com.kwad.sdk.widget.popup.PopupManager.getInstance().dismiss();
            try {
                current = new AdDialog(activity, dialogConfig);
                current.show();
                AdLogReporter.reportAction(dialogConfig.adTemplate, 86, null);
                return true;
            } catch (Throwable th) {
                Logger2.printStackTrace(th);
                return false;
            }
        }
        return false;
    }

    public static boolean isAnyShowing() {
        AdDialog adDialog = current;
        if (adDialog != null) {
            return adDialog.isShowing();
        }
        return false;
    }

    /**
     * The flag is kept after dismissal so that later code can tell a requested close apart.
     */
    public final void requestDismiss(boolean z) {
        dismissRequested = z;
        dismiss();
    }

    @Override
    public final ViewGroup createContentView() {
        // Stored for setupContentListener, which reads it and so depends on this method running
        // first.
        DialogContentView dialogContentView = new DialogContentView(mContext, this, this.config);
        this.contentView = dialogContentView;
        return dialogContentView;
    }

    @Override
    public final void dismiss() {
        // Freeing current lets showIfAvailable and isAnyShowing treat the slot as empty.
        super.dismiss();
        current = null;
    }

    @Override
    public final void setupContentListener(View view) {
        this.contentView.setChangeListener(new DialogContentView.OnCloseListener() {
            @Override
            public final void onClose() {
                AdDialog.this.dismiss();
            }
        });
    }

    @Override
    public final boolean isShowing() {
        return super.isShowing();
    }

    public final boolean isDismissRequested() {
        return dismissRequested;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdLogReporter.reportBackPress(this.config.adTemplate);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clears current here as well, so a dialog that left its window is never still recorded.
        super.onDetachedFromWindow();
        current = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reads the static current rather than this, so it acts on whichever dialog is recorded.
        AlertDialog alertDialog = current;
        if (alertDialog != null) {
            alertDialog.setTitle(null);
        }
    }

    @Override
    public final void show() {
        // Failures are logged and swallowed, so callers never see a show error.
        try {
            super.show();
            try {
                // Looks up a dimension resource by decoded name, type and package. Only a positive
                // pixel size turns on immersive mode, and errors here leave the shown dialog
                // unchanged.
                int i = 0;
                if (getContext() != null && getContext().getResources() != null) {
                    int identifier = getContext().getResources().getIdentifier(Base64Decryptor.decodeString(new byte[]{}, 109), StringDecoder.decryptString(new byte[]{}, 6), StringDecoder.decryptString(new byte[]{}, 64));
                    if (identifier > 0) {
                        i = getContext().getResources().getDimensionPixelSize(identifier);
                    }
                }
                if (i > 0) {
                    // Sticky immersive mode: hides the status and navigation bars.
                    getWindow().getDecorView().setSystemUiVisibility(5382);
                }
            } catch (Throwable th) {
                Logger2.printStackTraceOnly(th);
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        return true;
    }

    public static final class DialogBuilder {
        private AdTemplate adTemplate;
        @Nullable
        private DialogInterface.OnDismissListener dismissListener;
        @Nullable
        private DialogInterface.OnShowListener showListener;
        private String url;

        public static AdTemplate getAdTemplate(DialogBuilder dialogBuilder) {
            return dialogBuilder.adTemplate;
        }

        public static String getUrl(DialogBuilder dialogBuilder) {
            return dialogBuilder.url;
        }

        public static DialogInterface.OnShowListener getShowListener(DialogBuilder dialogBuilder) {
            return dialogBuilder.showListener;
        }

        public static DialogInterface.OnDismissListener getDismissListener(DialogBuilder dialogBuilder) {
            return dialogBuilder.dismissListener;
        }

        public final DialogBuilder setUrl(String str) {
            this.url = str;
            return this;
        }

        public final DialogBuilder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public final DialogConfig build() {
            // A missing template or empty url throws only in debug builds. Otherwise the config is
            // built from whatever was set.
            if (ComponentConfig.isDebug && (this.adTemplate == null || TextUtils.isEmpty(this.url))) {
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 99));
            }
            // The byte argument only selects the constructor and is ignored.
            return new DialogConfig(this, (byte) 0);
        }

        public final DialogBuilder setShowListener(@Nullable DialogInterface.OnShowListener onShowListener) {
            this.showListener = onShowListener;
            return this;
        }

        public final DialogBuilder setDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
            this.dismissListener = onDismissListener;
            return this;
        }
    }

    public static final class DialogConfig {
        /**
         * Only the template is final; url and both listeners stay assignable after build.
         */
        public final AdTemplate adTemplate;
        @Nullable
        public DialogInterface.OnDismissListener dismissListener;
        @Nullable
        public DialogInterface.OnShowListener showListener;
        public String url;

        private DialogConfig(DialogBuilder dialogBuilder) {
            this.adTemplate = DialogBuilder.getAdTemplate(dialogBuilder);
            this.url = DialogBuilder.getUrl(dialogBuilder);
            this.showListener = DialogBuilder.getShowListener(dialogBuilder);
            this.dismissListener = DialogBuilder.getDismissListener(dialogBuilder);
        }

        public DialogConfig(DialogBuilder dialogBuilder, byte marker) {
            this(dialogBuilder);
        }
    }
}
