/*
 * Replies to a bridge call with a small JSON result and, when the SDK is available and a web view
 * was given, pushes the manager's data into that web view. register binds one handler per web
 * view, and handle just returns buildResult.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.HandlerRegistry;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class WebViewInfoHandler extends SyncHandler<JSONObject, JSONObject> {
    private SSWebView webView;
    private String title;

    public WebViewInfoHandler(SSWebView web, String t) {
        this.webView = web;
        this.title = t;
    }

    public JSONObject buildResult() {
        JSONObject returnVal = new JSONObject();
        try {
            AdSdkManager manager = AdSdkManager.getInstance();
            // Either failure puts -1 and a fixed message string and touches no web view.
            if (!manager.isAvailable(SdkContext.getContext()) || null == webView) {
                returnVal.put(StringDecoder.decryptString(new byte[]{}, 186), -1);
                returnVal.put(Base64Decryptor.decodeString(new byte[]{}, 82), StringDecoder.decryptString(new byte[]{}, 193));

                return returnVal;
            }

            // The success fields are set before notify, so if notify throws, the catch below still
            // returns them.
            returnVal.put(Base64Decryptor.decodeString(new byte[]{}, 235), 0);
            returnVal.put(StringDecoder.decryptString(new byte[]{}, 35),
                    StringDecoder.decryptString(new byte[]{}, 124));

            webView.notify(2 , manager.getData());

            return returnVal;
        } catch (Throwable t) {
        }
        return returnVal;
    }

    public static void register(HandlerRegistry handlerRegister, SSWebView web, String t) {
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 157),
        		new WebViewInfoHandler(web, t));
    }

    @Override
    public JSONObject handle(JSONObject data, InvokeContext invokeContext) throws Exception {
        return buildResult();
    }
}
