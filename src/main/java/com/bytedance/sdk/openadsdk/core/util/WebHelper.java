/*
 * Two helpers for ad web views. handleUri checks on the calling thread that the WebAdContext
 * accepts a URI, then has it processed later on the handler from HandlerUtils. appendUserAgent
 * reads the web view's user-agent on AsyncExecutor, appends the mode and, if asked, the SDK
 * version, and writes the result back.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.WebAdContext;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;

public class WebHelper {
    public static void handleUri(Uri uri, WebAdContext adContext) {
        // A null context or a URI it cannot handle is ignored without logging.
        if (adContext != null && adContext.canHandle(uri)) {
            try {
                HandlerUtils.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        adContext.process(uri);
                    }
                });
            } catch (Exception ex) {
                Logger2.logWarn(Base64Decryptor.decodeString(new byte[]{}, 53), Base64Decryptor.decodeString(new byte[]{}, 143).concat(String.valueOf(ex)));
            }
        }
    }

    public static void appendUserAgent(final WebViewHolder webView, final int mode, final boolean withVersion) {
        if (webView == null) {
            return;
        }
        AsyncExecutor.execute(new Runnable() { 
            @Override
            public void run() {
                String ua = webView.getUserAgentString();
                // An empty or missing user-agent is left unchanged.
                if (TextUtils.isEmpty(ua)) {
                    return;
                }
                StringBuilder builder = new StringBuilder(ua);
                builder.append(Base64Decryptor.decodeString(new byte[]{}, 188));
                builder.append(mode);
                // The version suffix is added only when withVersion is true; the mode is always
                // added.
                if (withVersion) {
                    builder.append(Base64Decryptor.decodeString(new byte[]{}, 72));
                    builder.append(AdUtils.getVersion());
                }
                webView.setUserAgentString(builder.toString());
            }
        });
    }

}
