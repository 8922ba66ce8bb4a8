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
 * Handler for initializing the web view's content.
 * <p>
 * Steps:
 * <ol>
 *     <li>Check whether the SDK allows the init in the current context;</li>
 *     <li>Call the init-method in WebView.</li>
 * </ol>
 */
public class WebViewInitHandler extends Handler2<JSONObject, JSONObject> {
    private SSWebView webView;
    private String tag;

    public WebViewInitHandler(SSWebView webView, String tag) {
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
            if (AdSdkManager.getInstance().canInit(SdkContext.getContext()) && webView != null) {
                response.put(StringDecoder.decryptString(new byte[]{}, 81), 0);
                response.put(Base64Decryptor.decodeString(new byte[]{}, 6), Base64Decryptor.decodeString(new byte[]{}, 7));
                webView.initContent(1, AdSdkManager.getInstance().getInitConfig());
            } else {
                response.put(StringDecoder.decryptString(new byte[]{}, 175), -1);
                response.put(Base64Decryptor.decodeString(new byte[]{}, 39), Base64Decryptor.decodeString(new byte[]{}, 237));
            }
        } catch (Throwable throwable) {
        }

        return response;
    }

    /**
     * Register an init listener for WebView to the given request.
     *
     * @param request  Request
     * @param webView  SSWebView
     * @param tag      Tag
     */
    public static void register(Request2 request, SSWebView webView, String tag) {
        request.addListener(StringDecoder.decryptString(new byte[]{}, 76), new WebViewInitHandler(webView, tag));
    }

}
