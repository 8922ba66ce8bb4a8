package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Request-handler for refreshing browser-view(WebView).
 * <p>
 * Steps:
 * <ol>
 *     <li>Check whether the SDK allows a refresh in the current context;</li>
 *     <li>Call the refresh-method in WebView.</li>
 * </ol>
 */
public class WebViewRefreshHandler extends Handler2<JSONObject, JSONObject> {
    private SSWebView webView;
    private String tag;

    public WebViewRefreshHandler(SSWebView webView, String tag) {
        this.webView = webView;
        this.tag = tag;
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, InvokeContext context) throws Exception {
        return buildResponse();
    }

    public JSONObject buildResponse() {
        JSONObject response = new JSONObject();

        try {
            if (AdSdkManager.getInstance().canRefresh(SdkContext.getContext()) && webView != null) {
                response.put(StringDecoder.decryptString(new byte[]{}, 32), 0);
                response.put(Base64Decryptor.decodeString(new byte[]{}, 140), Base64Decryptor.decodeString(new byte[]{}, 67));
                webView.refreshContent();
            } else {
                response.put(StringDecoder.decryptString(new byte[]{}, 154), -1);
                response.put(Base64Decryptor.decodeString(new byte[]{}, 174),StringDecoder.decryptString(new byte[]{}, 249));
            }
        } catch (Throwable throwable) {
        }

        return response;
    }

    /**
     * Register a WebView refresh listener to the given request.
     *
     * @param request  Request
     * @param webView  SSWebView
     * @param tag      Tag
     */
    public static void register(Request2 request, SSWebView webView, String tag) {
        request.addListener(StringDecoder.decryptString(new byte[]{}, 49), new WebViewRefreshHandler(webView, tag));
    }

}
