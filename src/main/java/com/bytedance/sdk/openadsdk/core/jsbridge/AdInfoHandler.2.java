package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.secure.strings.codec.StringDecoder;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.HandlerRegistry;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import app.crypto.Base64Decryptor;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdInfoHandler extends SyncHandler<JSONObject, JSONObject> {
    private WeakReference<WebAdContext> adRef;

    public AdInfoHandler(WebAdContext conf) {
        adRef = new WeakReference<>(conf);
    }

    public static void register(HandlerRegistry handlerRegister, WebAdContext a) {
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 22), new AdInfoHandler(a));
    }

    @Override
    public JSONObject handle(JSONObject data, InvokeContext invokeContext) throws Exception {
        JSONObject re = new JSONObject();
        if (null == adRef || null == adRef.get()) {
            return re;
        }

        WebAdContext context = adRef.get();

        int trgType = null != context ? context.getTriggerType() : 0;
        re.put(Base64Decryptor.decodeString(new byte[]{}, 248), trgType);

        return re;
    }
}
