/*
 * Chrome client for an ad WebView that ties page events to one AdSession. Console messages that
 * parse as URIs with one particular scheme go to WebHelper with the session. JavaScript dialogs go
 * to WebInterceptor, and the ones it accepts are confirmed without being shown. Load progress is
 * forwarded to an optional PageLoadTracker, and progress above 90 counts as the page finishing.
 */
package com.bytedance.sdk.openadsdk.core.widget.webclient;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.WebInterceptor;
import com.bytedance.sdk.openadsdk.core.report2.PageLoadTracker;
import com.bytedance.sdk.openadsdk.core.util.WebHelper;

public class WebChromeHandler extends WebChromeClient {
    private static final String TAG = WebChromeClient.class.getSimpleName();
    private final AdSession session;
    /**
     * Null when the one-argument constructor is used, and then progress forwarding is skipped.
     */
    private PageLoadTracker progressListener;

    public WebChromeHandler(AdSession session) {
        this.session = session;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returns true, marking the message consumed, only when handleUrl took it; anything else
        // gets default handling.
        if (consoleMessage != null
                && !TextUtils.isEmpty(consoleMessage.message())
                && handleUrl(consoleMessage.message())) {
            return true;
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // In this older overload the handleUrl result is ignored and super is always called.
        if (!TextUtils.isEmpty(message)) {
            handleUrl(message);
        }
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    // Returns true when the message parses as a URI with the expected scheme and was handed on.
    private boolean handleUrl(String url) {
        // Runs for every message before any parsing, including messages that turn out not to
        // match.
        AdSdkManager.getInstance().prepare();
        try {
            Uri uri = Uri.parse(url);
            // Plain text such as "hello" has no scheme, so getScheme() returns null and
            // toLowerCase throws; the catch turns that into false.
            String scheme = uri.getScheme().toLowerCase();
            if (OoO.oOoo0O00(new byte[]{}, 86).equals(scheme)) {
                WebHelper.handleUri(uri, this.session);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onShowCustomView(View view,
            CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Returns a fresh 10 by 10 bitmap in place of the platform's default poster.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    public WebChromeHandler(AdSession session, PageLoadTracker progressListener) {
        this.session = session;
        this.progressListener = progressListener;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Dialog types are coded 1 alert, 2 confirm, 3 prompt, 4 before-unload. Confirming lets
        // the page continue without a dialog; returning false leaves the WebView's default
        // behaviour.
        if (WebInterceptor.reportPageLoad(session, 1, message)) {
            result.confirm();
            return true;
        }

        return false;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (WebInterceptor.reportPageLoad(session, 2, message)) {
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (WebInterceptor.reportPageLoad(session, 3, message)) {
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (WebInterceptor.reportPageLoad(session, 4, message)) {
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        if (progressListener != null) {
            progressListener.onProgressChanged(webView, progress);

            // Every update above 90 fires onPageFinished, so a load reporting 95 and then 100
            // calls it twice.
            if (progress > 90) {
                progressListener.onPageFinished(webView);
            }
        }
    }
}
