package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.widget.action.WidgetActionListener;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Request-handler for dispatching actions to the widget listener.
 * <p>
 * Types:
 * <ol>
 *     <li>1: Dispatch {@link WidgetActionListener#show};</li>
 *     <li>2: Dispatch {@link WidgetActionListener#hide};</li>
 *     <li>3: Dispatch {@link WidgetActionListener#close()};</li>
 *     <li>4: Dispatch {@link WidgetActionListener#pause};</li>
 *     <li>5: Dispatch {@link WidgetActionListener#resume};</li>
 * </ol>
 */
public class WidgetActionHandler extends Handler2<JSONObject, JSONObject> {

    private WidgetActionListener listener;

    public WidgetActionHandler(WidgetActionListener listener) {
        this.listener = listener;
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        dispatchAction(jsonObject);
        return emptyResponse();
    }

    public JSONObject emptyResponse() {
        return new JSONObject();
    }

    private void dispatchAction(JSONObject jsonObject) {
        if (jsonObject == null || listener == null) {
            return;
        }
        int type = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 220));
        switch (type) {
            case 1: { listener.show(null); break; }
            case 2: { listener.hide(null); break; }
            case 3: { listener.close(); break; }
            case 4: { listener.pause(null); break; }
            case 5: { listener.resume(null); break; }
            default:{ break;}
        }
    }

    /**
     * Register a widget action listener to the given request.
     *
     * @param request  Request
     */
    public static void register(Request2 request, WidgetActionListener listener) {
        request.addListener(StringDecoder.decryptString(new byte[]{}, 38), new WidgetActionHandler(listener));
    }

}
