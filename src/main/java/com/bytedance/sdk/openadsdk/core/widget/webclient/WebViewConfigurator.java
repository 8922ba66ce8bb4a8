/*
 * Holds WebView setting flags that start out enabled and applies them to a WebView. Callers use
 * create(), adjust flags with the chained setters, then call apply() directly or configureAsync(),
 * which fetches the view from a holder on AsyncExecutor. apply removes three named JavaScript
 * interfaces, enables JavaScript and media playback without a gesture, sets zoom, viewport, DOM
 * storage and image loading from the flags, turns file access off and picks a layer type. The
 * context is held weakly, and apply does nothing once it is gone.
 */
package com.bytedance.sdk.openadsdk.core.widget.webclient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.webview.WebViewHolder;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import java.lang.ref.WeakReference;

import app.crypto.oOoo0O00;

public class WebViewConfigurator {
    /**
     * A weak reference so the configurator does not keep the context alive; apply checks it on
     * every call.
     */
    private WeakReference<Context> contextRef;
    private boolean jsEnabled = true;
    private boolean zoomEnabled = true;
    private boolean wideViewPort = true;
    private boolean domStorageEnabled = true;
    private boolean allowFileAccess = true;
    private boolean loadImages = true;
    private boolean hardwareAccelerated = true;

    private WebViewConfigurator(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static WebViewConfigurator create(Context context) {
        return new WebViewConfigurator(context);
    }

    public WebViewConfigurator setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
        return this;
    }

    public WebViewConfigurator setHardwareAccelerated(boolean enabled) {
        this.hardwareAccelerated = enabled;
        return this;
    }

    /**
     * holder.getWebView() is called when the task runs, not when this method is called.
     */
    public void configureAsync(final WebViewHolder holder) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                apply(holder.getWebView());
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void apply(WebView webView) {
        // A null view or a context that has been collected makes the call a no-op.
        if (webView == null || contextRef.get() == null) {
            return;
        }

        // The interfaces are removed before any setting is changed.
        clearJsInterfaces(webView);

        WebSettings settings = webView.getSettings();

        //不需要用户点击音频或者视频，就可以直接播放媒体
        disableMediaGestureRequirement(settings);

        // A null settings object reaches disableMediaGestureRequirement first, where the resulting
        // exception is caught and logged.
        if(settings == null) {
            return;
        }
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            Logger2.error(e);
        }
        try {
            // With zoom on, built-in controls are enabled but hidden by
            // setDisplayZoomControls(false) below, so pinch zoom works without on-screen buttons.
            if (zoomEnabled) {
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
            } else {
                settings.setSupportZoom(false);
            }
        } catch (Throwable e) {
            Logger2.error(e);
        }
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(wideViewPort);
        settings.setDomStorageEnabled(domStorageEnabled);
        // File access is turned off here on every call.
        settings.setAllowFileAccess(false);
        // Inverted because the setting blocks images: loadImages true means images are not
        // blocked.
        settings.setBlockNetworkImage(!loadImages);
        settings.setDisplayZoomControls(false);

        // Force disable hardware acceleration on Android 8.1 (API 27) and below
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {  // P is API 28 (9.0)
            // The field itself is overwritten, so the downgrade also holds for later apply calls
            // on this instance.
            hardwareAccelerated = false;
        }

        try {
            // No acceleration gives LAYER_TYPE_NONE, otherwise a hardware layer; failures are only
            // logged.
            if (!hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            }else if(hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable e) {
            Logger2.error(e);
        }
    }

    /**
     * Catching Throwable covers a null settings object as well as any platform failure.
     */
    private void disableMediaGestureRequirement(WebSettings settings) {
        try {
            settings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable e) {
            Logger2.warn(e.toString());
        }
    }

    /**
     * Each name is removed in turn; a failure is logged and skips any names not yet removed.
     */
    private void clearJsInterfaces(WebView webView) {
        try {
            webView.removeJavascriptInterface(oOoo0O00.oOoo0O00(new byte[]{}, 34));
            webView.removeJavascriptInterface(oOoo0O00.oOoo0O00(new byte[]{}, 62));
            webView.removeJavascriptInterface(oOoo0O00.oOoo0O00(new byte[]{}, 45));
        } catch (Throwable e) {
            Logger2.warn(e.toString());
        }
    }

    /**
     * Returns null when the URL or nonce is empty, the nonce equals a fixed reserved value, or the
     * URL lacks a required marker. Otherwise every occurrence of a fixed placeholder is replaced
     * with the nonce, a fixed prefix is added, and the result goes through one more string
     * transform.
     */
    public static String buildJsUrl(String sdkJsUrl, String nonce) {
		if (TextUtils.isEmpty(sdkJsUrl) ||
            TextUtils.isEmpty(nonce) ||
            oOoo0O00.oOoo0O00(new byte[]{}, 89).equals(nonce) ||
            !sdkJsUrl.contains(OoO.oOoo0O00(new byte[]{}, 209))) {

            return null;

        }

        String urlReplaced = sdkJsUrl.replace(
                oOoo0O00.oOoo0O00(new byte[]{}, 71),
                nonce
        );
        StringBuilder builder = new StringBuilder(
                oOoo0O00.oOoo0O00(new byte[]{}, 252)
        ).append(urlReplaced);
        return app.crypto.oOoo0O00.o0ooOOoo(new byte[]{}, 27, builder);
    }
}
