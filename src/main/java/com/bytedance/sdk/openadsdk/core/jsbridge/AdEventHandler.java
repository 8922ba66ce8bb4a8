/*
 * Forwards many named bridge calls to one web ad context as events. register creates a separate
 * handler per registry key, each carrying its own handler name, and all of them share the same
 * context object. When a call arrives, handle wraps the call's JSON payload and that handler name
 * in a fresh builder and hands it to sendEvent, whose return value becomes the reply. The handlers
 * keep no state between calls beyond the two fields set at construction.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.HandlerRegistry;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class AdEventHandler extends SyncHandler<JSONObject, JSONObject> {
    private WebAdContext ad;
    /**
     * Copied into every event this instance sends; it tells the receiver which registered call
     * fired, since the builder's name is the same for all of them.
     */
    private String handlerName;

    public AdEventHandler(String name, WebAdContext ad) {
        this.ad = ad;
        this.handlerName = name;
    }

    /**
     * Keys and handler names each come from one of two decoders, decodeString or decryptString,
     * and the decoder matters: the same numeric argument given to different decoders is a
     * different call. Two keys are computed from identical arguments (decryptString with 252,
     * decodeString with 141), so those keys are added twice with different handler names, and
     * which one answers depends on how addListener treats a repeated key.
     */
    public static void register(HandlerRegistry handlerRegister, WebAdContext a) {
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 241), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 26), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 252), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 54), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 14), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 88), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 147), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 163), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 252), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 224), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 115), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 119), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 93), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 230), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 214), new AdEventHandler(StringDecoder.decryptString(new byte[]{}, 94), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 9), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 186), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 192), new AdEventHandler(StringDecoder.decryptString(new byte[]{}, 217), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 170), new AdEventHandler(StringDecoder.decryptString(new byte[]{}, 72), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 89), new AdEventHandler(StringDecoder.decryptString(new byte[]{}, 144), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 141), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 254), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 118), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 206), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 185), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 106), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 110), new AdEventHandler(StringDecoder.decryptString(new byte[]{}, 149), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 149), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 192), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 141), new AdEventHandler(StringDecoder.decryptString(new byte[]{}, 233), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 182), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 197), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 234), new AdEventHandler(StringDecoder.decryptString(new byte[]{}, 247), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 232), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 180), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 17), new AdEventHandler(StringDecoder.decryptString(new byte[]{}, 245), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 185), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 151), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 202), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 243), a));
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 221), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 36), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 75), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 173), a));
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 236), new AdEventHandler(Base64Decryptor.decodeString(new byte[]{}, 99), a));
    }

    @Override
    public JSONObject handle(JSONObject params, InvokeContext invokeContext) throws Exception {
        // A new builder per call means no call can see another call's fields.
        WebAdContext.Builder builder = new WebAdContext.Builder();
        builder.name = Base64Decryptor.decodeString(new byte[]{}, 100);
        builder.handlerName = handlerName;
        // The payload is passed on as given, null included; this handler does no checks of its
        // own.
        builder.data = params;
        // The reply is whatever sendEvent returns with the fixed second argument 3; a handler
        // built with a null context throws NullPointerException here, which handle passes up.
        return ad.sendEvent(builder, 3);
    }
}
