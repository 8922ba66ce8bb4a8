/*
 * Answers two bridge calls depending on which constructor built the handler. invoke builds status
 * flags and a name/description object for a card and for live-stream data, taking each from the
 * request JSON first and falling back to the ad model given at construction. handle reports the
 * trigger type of a weakly held web ad context. The model constructor leaves adRef null, so handle
 * then returns an empty object. Any exception in invoke is logged and the partly filled result is
 * returned.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.dispatch.HandlerRegistry;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.AdMeta2;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.live.check.LiveUrlChecker;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import app.crypto.Base64Decryptor;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 返回卡片与直播相关的状态信息
 */
public class AdInfoHandler extends Handler2<JSONObject, JSONObject> {
    // 当前广告
    private AdModel material;
    /**
     * Weak so the handler does not keep the web ad context alive; only the WebAdContext
     * constructor sets it.
     */
    private WeakReference<WebAdContext> adRef;


    public AdInfoHandler(AdModel adContext) {
        material = adContext;
    }

    public AdInfoHandler(WebAdContext conf) {
        adRef = new WeakReference<>(conf);
    }

    public static void registerAdInfo(Request2 dispatcher, AdModel adContext) {
        // The registered handler keeps the model, which invoke uses for its fallbacks.
        dispatcher.addListener(Base64Decryptor.decodeString(new byte[]{},107), new AdInfoHandler(adContext));
    }

    public static void register(HandlerRegistry handlerRegister, WebAdContext a) {
        // The registered handler keeps only the web ad context, which handle reads.
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 22), new AdInfoHandler(a));
    }

    @Override
    public JSONObject invoke(@NonNull JSONObject json, @NonNull InvokeContext ctx) throws Exception {
        JSONObject rv = new JSONObject();

        try {
            // 卡片信息
            AdMeta2 card = null;
            // 直播信息
            AdExtraInfo live = null;
            // When json is null, both card and live fall through to the model-based fallbacks
            // below.
            if (json != null) {
                // 解析卡片信息
                card = AdMeta2.fromJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{},241)));

                // 解析直播信息
                JSONObject liveJson = json.optJSONObject(StringDecoder.decryptString(new byte[]{},136));
                if (liveJson != null) {
                    live = new AdExtraInfo(liveJson);
                }
            }
            // Live data from the request wins; the model's video info is used only when the
            // request gave none.
            if (live == null && material != null) {
                live = material.getAdVideoInfo();
            }
            if (card == null) {
                card = material.getAdTrackerFactory();
            }

            // 卡片是否可用
            boolean cardable = card == null ? false : card.isValid();
            // cardable is false both when there is no card and when the card is not valid.
            rv.put(StringDecoder.decryptString(new byte[]{},142), cardable);
            // 直播链接检查结果
            boolean liveable = LiveUrlChecker.isAppScheme(live);
            // live may still be null here if neither the request nor the model supplied it.
            rv.put(Base64Decryptor.decodeString(new byte[]{},207), liveable);
            // 直播状态是否为 2
            boolean animating = LiveStateManager.getInstance().getState() == 2;
            // Read from the shared singleton at call time, so the flag reflects the state at the
            // moment of the call.
            rv.put(StringDecoder.decryptString(new byte[]{},114), animating);
            // 卡片启用且直播模式为 2
            boolean inter = card == null ? false : card.isEnabled();
            // Both conditions must hold: an enabled card with mode 1 gives false, and a disabled
            // card gives false without reading the mode.
            if (inter) {
                inter = LiveStateManager.getInstance().getMode() == 2;
            }
            rv.put(Base64Decryptor.decodeString(new byte[]{},21), inter);

            // Always put into the result, even when empty because there is no card.
            JSONObject info = new JSONObject();
            if (card != null) {
                info.put(StringDecoder.decryptString(new byte[]{},160), card.getName());
                info.put(StringDecoder.decryptString(new byte[]{},17), card.getDescription());
            }
            rv.put(StringDecoder.decryptString(new byte[]{},143), info);
        } catch (Throwable throwable) {
            // Throwable is swallowed, so rv keeps the keys already put; a failure in card.getName
            // still returns the four flags.
            Logger2.error(Base64Decryptor.decodeString(new byte[]{},255), new StringBuilder(StringDecoder.decryptString(new byte[]{},227)).append(throwable.getMessage()).toString());
        }

        return rv;
    }

    @Override
    public JSONObject handle(JSONObject data, InvokeContext invokeContext) throws Exception {
        JSONObject re = new JSONObject();
        // Empty result when this handler came from the model constructor or the context has been
        // collected.
        if (null == adRef || null == adRef.get()) {
            return re;
        }

        WebAdContext context = adRef.get();

        // get() is called again here, and the context can be collected between the two calls, in
        // which case 0 is reported.
        int trgType = null != context ? context.getTriggerType() : 0;
        re.put(Base64Decryptor.decodeString(new byte[]{}, 248), trgType);

        return re;
    }
}
