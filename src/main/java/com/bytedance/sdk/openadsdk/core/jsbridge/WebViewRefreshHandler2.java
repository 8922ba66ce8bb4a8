/*
 * Lets a bridge request reload the SSWebView. handle calls refresh. refresh reloads the page only
 * when the SDK reports itself enabled for the app context and a web view is present. It returns a
 * code and message pair, with code 0 when it reloads and -1 when it does not. register builds one
 * instance from the given web view and URL.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class WebViewRefreshHandler2 extends Handler2<JSONObject, JSONObject> {
    private SSWebView webView;
    private String url;
    public WebViewRefreshHandler2(SSWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    public JSONObject refresh() {
        JSONObject result = new JSONObject();
        try {
            // Both conditions are needed; a null web view gives the -1 response even when the SDK
            // is enabled.
            if (AdSdkManager.getInstance().isEnabled(SdkContext.getContext()) && webView != null) {
                // The success keys are written before reloadPage runs, so the response already
                // holds them if the reload throws.
                result.put(Base64Decryptor.d(new byte[]{}, 10), 0);
                result.put(Base64Decryptor.d(new byte[]{}, 143), Base64Decryptor.d(new byte[]{}, 249));
                webView.reloadPage();
            } else {
                result.put(Base64Decryptor.d(new byte[]{}, 154), -1);
                result.put(Base64Decryptor.d(new byte[]{}, 102), Base64Decryptor.d(new byte[]{}, 186));
            }

        } catch (Throwable e) {
        }
        // Any Throwable, including one from reloadPage, is dropped here, and the partly filled
        // object is still returned.
        return result;
    }

    public static void register(Request2 dispatch, SSWebView webView, String url) {
        WebViewRefreshHandler2 handler2 = new WebViewRefreshHandler2(webView, url);
        dispatch.addListener(Base64Decryptor.d(new byte[]{}, 195), handler2);
    }

    @Override
    public JSONObject handle(JSONObject request, InvokeContext context) throws Exception {
        // The request and InvokeContext are not read; every call gives the same reload attempt.
        return refresh();
    }
}
