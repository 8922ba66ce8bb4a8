/*
 * Carries the bridge over a web view. JavaScript calls invokeMethod through an interface
 * registered under interfaceName, and replies go back as scripts run with evaluateJavascript on
 * the main thread. configure stores the view and name and registers the interface unless
 * builder.allowEmpty is set; attach and detach add or remove the registration later, and destroy
 * also detaches it. Replies for requests that carry an md5 are wrapped with Base64-encoded values
 * before being run.
 */
package com.bytedance.sdk.component.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.utils.ThrowableLogger;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import app.crypto.text.concat.StringConcat;

/**
 *  Webview 作为通信
 */
public class WebViewJsBridge extends JsBridge {
    public WebViewHolder webView;
    public String interfaceName;

    @Override
    public Context getContext(RequestBuilder builder) {
        // Context comes from the builder's context first, then the holder's view, then its web
        // view; if none is set, an IllegalStateException is thrown.
        if (builder.context != null) {
            return builder.context;
        }
        WebViewHolder webViewHolder = builder.network;
        if (webViewHolder != null) {
            View view = webViewHolder.getView();
            if (view != null) {
                return view.getContext();
            }
            View webView = builder.network.getWebView();
            if (webView != null) {
                return webView.getContext();
            }
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 205));
    }

    /**
     * @param message message
     */
    @JavascriptInterface
    @Override
    public void invokeMethod(String message) {
        // Overridden only to carry @JavascriptInterface, since the web view exposes only methods
        // with that annotation to JavaScript.
        super.invokeMethod(message);
    }

    /**
     * attach when use again
     */
    @SuppressLint("AddJavascriptInterface")
    public void attach() {
        assert (webView != null);
        if (webView != null) {
            webView.addJavascriptInterface(this, interfaceName);
        }
    }

    /**
     *  detach
     */
    public void detach() {
        if (webView != null) {
            webView.removeJavascriptInterface(interfaceName);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        detach();
    }

    @Override
    public String getUrl() {
        // A null url here makes JsBridge drop incoming messages.
        return webView.getUrl();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void configure(RequestBuilder builder) {
        webView = builder.network;
        interfaceName = builder.key;
        if (!builder.allowEmpty) {
            attach();
        }
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs at once, so ordering with the caller is kept; from
        // any other thread it is posted to the main handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Respond the method reply, md5 should also be handled
     * @param message message
     * @param resourceInfo resourceInfo
     */
    @Override
    public void respond(String message, ResourceInfo resourceInfo) {
        // Without an md5 the reply goes through plain dispatch.
        if (resourceInfo == null || TextUtils.isEmpty(resourceInfo.md5)) {
            super.respond(message, resourceInfo);
            return;
        }
        String md5 = resourceInfo.md5;
        // Both the md5 and a formatted string built from it are Base64-encoded with NO_WRAP, so
        // they contain no line breaks inside the script.
        String encodedKey = Base64.encodeToString(md5.getBytes(), Base64.NO_WRAP);
        String str = String.format(Base64Decryptor.decrypt(new byte[]{}, 202), md5);
        String encodedMessage = Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
        evaluate(message, String.format(StringDecoder.decode(new byte[]{}, 36), encodedMessage, message, encodedKey));
    }

    /**
     * @param message message
     */
    @Override
    public void dispatch(String message) {
        StringBuilder sb = new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 128));
        sb.append(interfaceName);
        StringConcat.appendValueSegment(new byte[]{}, 126, sb, message);
        evaluate(message, StringConcat.appendAndBuild(new byte[]{}, 127, sb));
    }

    private void evaluate(final String message, final String evaluate) {
        if (destroyed) {
            return;
        }
        // An empty script is skipped, so no empty evaluation is queued.
        if (TextUtils.isEmpty(evaluate)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Rechecked because the bridge may be destroyed between posting and running.
                if (destroyed) {
                    return;
                }
                try {
                    Logger2.info(Base64Decryptor.decrypt(new byte[]{}, 14) + evaluate);
                    // No result callback is needed; any error thrown by the web view is logged so
                    // the main thread keeps running.
                    webView.evaluateJavascript(evaluate, null);
                } catch (Throwable e) {
                    ThrowableLogger.log(e);
                }
            }
        });
    }
}
