/*
 * Lays a full-size OverlayView over the current activity's content view and tracks when it goes
 * away. attach picks the window, adds the overlay, registers for activity destruction and calls
 * WindowCallback.onShow. detach runs at most once, triggered either by the overlay leaving its
 * window or by the recorded activity being destroyed. It calls onDismiss, removes the view and
 * unregisters. A static weak window set through setWindow replaces the activity's own window for
 * every instance.
 */
package com.kwad.components.core.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityListener;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.log.Logger2;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

public final class WindowOverlayAttacher implements WindowListener {
    /**
     * Shared by all instances and held weakly, so it does not keep a window alive.
     */
    private static WeakReference<Window> windowRef;
    private WeakReference<Activity> activityRef;
    private ViewGroup container;
    private OverlayView overlayView;
    private WindowCallback callback;
    private boolean detached;
    /**
     * Unregisters itself when any activity is destroyed, but detaches only for the activity
     * recorded by attach.
     */
    private final ActivityListener<Activity> activityListener = new ActivityListener<Activity>() {
        @Override
        public final void dispatchDestroyed(Object obj) {
            onActivityDestroyed((Activity) obj);
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            ActivityMonitor.getInstance();
            ActivityMonitor.unregisterListener(this);
            if (activity.equals(activityRef.get())) {
                detach();
            }
        }
    };

    // Removes the overlay only once and stops listening for activity destruction.
    private void detach() {
        if (detached) {
            return;
        }
        // Set before removeView, because removing the overlay fires its onDetachedFromWindow,
        // which re-enters detach; the flag ends that second call.
        detached = true;
        callback.onDismiss();
        if (container != null && overlayView != null) {
            container.removeView(overlayView);
        }
        ActivityMonitor.getInstance();
        ActivityMonitor.unregisterListener(activityListener);
    }

    public static void clearWindow() {
        WeakReference<Window> weakReference = windowRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        windowRef = null;
    }

    @Override
    public final void onViewDetached() {
        detach();
    }

    public static void setWindow(Window window) {
        windowRef = new WeakReference<>(window);
    }

    public final boolean attach(AdTemplate adTemplate, WindowCallback callback) {
        try {
            this.callback = callback;
            ActivityMonitor.getInstance();
            final Activity currentActivity = ActivityMonitor.getCurrentActivity();
            if (currentActivity == null || currentActivity.isFinishing()) {
                Logger2.d(StringDecoder.decryptString(new byte[]{}, 78), Base64Decryptor.decodeString(new byte[]{}, 131) + currentActivity);
                return false;
            }
            // If the stored reference has lost its window, get returns null and the next line
            // throws, so the catch returns false.
            Window windowFromActivity = (windowRef != null) ? windowRef.get() : currentActivity.getWindow();
            View contentView = windowFromActivity.getDecorView().findViewById(android.R.id.content);
            if (!(contentView instanceof ViewGroup)) {
                return false;
            }
            // Recorded only after the content view proves to be a ViewGroup, so an early false
            // leaves just the callback set.
            this.activityRef = new WeakReference<>(currentActivity);
            Context wrappedContext = ContextHelper.wrapContextIfNeed(currentActivity);
            this.overlayView = new OverlayView(wrappedContext, adTemplate, this);
            ActivityMonitor.getInstance();
            ActivityMonitor.registerListener(this.activityListener);
            this.container = (ViewGroup) contentView;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.container.addView(this.overlayView, layoutParams);
            callback.onShow();
            return true;
        } catch (Throwable th) {
            Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 130), StringDecoder.decryptString(new byte[]{}, 125) + th);
            Logger2.printStackTrace(th);
            return false;
        }
    }

    // Told when the overlay is shown and when it goes away.
    public interface WindowCallback {
        void onShow();

        void onDismiss();
    }

    // The full-size view laid over the activity's content; tells its listener when it leaves the window.
    static final class OverlayView extends android.widget.FrameLayout {
        private final AdTemplate adTemplate;
        private final WindowListener listener;

        OverlayView(Context context, AdTemplate adTemplate, WindowListener listener) {
            super(context);
            this.adTemplate = adTemplate;
            this.listener = listener;
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            listener.onViewDetached();
        }
    }
}
