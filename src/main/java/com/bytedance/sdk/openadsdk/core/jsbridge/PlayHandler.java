/*
 * An async bridge job validates ad JSON sent by the page and hands the resulting model and a
 * command to a weakly held web ad context for playback. It then reports the outcome as a labeled
 * event and stores the ad, or null, as the current ad in the LiveStateManager singleton. The
 * factory in registerPlay builds a fresh job per request. The outcome is a code: 0 handed off, 1
 * no reference, 2 context collected, 3 no JSON, 4 validation gave null. Only code 0 delivers a
 * response, with value 200. An exception during handoff is reported and rethrown.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.AsyncJob;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.WebAdContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdData;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.template.NativeTemplateData;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 解析 H5 传入的广告数据并交给广告上下文播放，同时上报处理结果
 */
public class PlayHandler extends AsyncJob<JSONObject, JSONObject> {

    /**
     * Weak so a pending job does not keep the web ad context alive.
     */
    private WeakReference<WebAdContext> playerRef;

    public PlayHandler(WebAdContext adPlayer) {
        playerRef = new WeakReference<>(adPlayer);
    }

    public static void registerPlay(Request2 dispatcher, WebAdContext adPlayer) {
        // A factory rather than one instance, so each request runs its own job with its own state.
        dispatcher.addRequestListener(Base64Decryptor.decodeString(new byte[]{},103), new JobFactory() {
            @Override
            public AsyncJob create() {
                return new PlayHandler(adPlayer);
            }
        });
    }

    /**
     * Left empty; all work happens in execute.
     */
    @Override
    public void run2() {

    }

    @Override
    public void execute(JSONObject json, InvokeContext ctx) throws Exception {
        // Called before any check, so every call is counted, including failing ones.
        AdSdkManager.getInstance().notifyBridgeCall();
        JSONObject props = new JSONObject();
        AdModel creative = null;
        // 0 表示已交给广告上下文处理，其余为未处理的原因
        int failure = 0;
        try {
            if (playerRef == null) {
                failure = 1;
            } else {
                WebAdContext adPlayer = playerRef.get();
                if (adPlayer == null) {
                    // complete() is called only on this branch, before the failure is reported.
                    complete();
                    failure = 2;
                } else if (json == null) {
                    failure = 3;
                } else {
                    // 解析广告信息
                    creative = AdValidator.validate(json);
                    // Defaults to -1 when the key is missing, and is passed to playAd unchanged.
                    int cmd = json.optInt(StringDecoder.decryptString(new byte[]{},189), -1);

                    if (creative == null) {
                        failure = 4;
                    } else {
                        // Marked valid before its fields are copied into props and before
                        // playback.
                        creative.setValid(true);

                        // putOpt skips null values, so props can lack either key.
                        props.putOpt(Base64Decryptor.decodeString(new byte[]{},199), creative.getErrorCode());
                        props.putOpt(StringDecoder.decryptString(new byte[]{},228), creative.getLandingPageUrl());
                        // Ad data is rebuilt from the native template JSON only when there is no
                        // image template; if the template or its JSON is null, the creative is
                        // left as is.
                        if (creative.getAdImageTemplate() == null) {
                            NativeTemplateData nativeTemplateData = creative.getNativeTemplate();
                            if (nativeTemplateData != null) {
                                JSONObject ugenoJson = nativeTemplateData.toJson();
                                if (ugenoJson != null) {
                                    creative.setAdData(AdData.fromJson(ugenoJson));
                                }
                            }
                        }

                        // playAd is the last step in the try, so if it throws, creative is already
                        // set when the catch runs.
                        adPlayer.playAd(creative, cmd);
                    }
                }
            }
        } catch (Throwable throwable) {
            // On exception, an event with code 0 and whatever props were gathered is reported, and
            // the current ad is set to creative, which is null if validate threw. The throwable
            // then propagates out of execute.
            AdEventReporter.getInstance()
                    .reportLabeled(StringDecoder.decryptString(new byte[]{},196), StringDecoder.decryptString(new byte[]{},34), 0, props);
            LiveStateManager.getInstance().setCurrentAd(creative);
            throw throwable;
        }

        // Codes 1 to 3 each report their own labels and clear the current ad before returning.
        if (failure == 1) {
            AdEventReporter.getInstance()
                    .reportLabeled(Base64Decryptor.decodeString(new byte[]{},243), Base64Decryptor.decodeString(new byte[]{},140), 1, props);
            LiveStateManager.getInstance().setCurrentAd(null);
            return;
        }
        if (failure == 2) {
            AdEventReporter.getInstance()
                    .reportLabeled(Base64Decryptor.decodeString(new byte[]{},164), Base64Decryptor.decodeString(new byte[]{},87), 2, props);
            LiveStateManager.getInstance().setCurrentAd(null);
            return;
        }
        if (failure == 3) {
            AdEventReporter.getInstance()
                    .reportLabeled(Base64Decryptor.decodeString(new byte[]{},17), StringDecoder.decryptString(new byte[]{},165), 3, props);
            LiveStateManager.getInstance().setCurrentAd(null);
            return;
        }
        if (failure == 4) {
            AdEventReporter.getInstance()
                    .reportLabeled(Base64Decryptor.decodeString(new byte[]{},60), Base64Decryptor.decodeString(new byte[]{},223), 4, props);
            // creative is null on this path, so this also clears the current ad.
            LiveStateManager.getInstance().setCurrentAd(creative);
            return;
        }

        // Success path: the event is reported and the current ad is stored before the response is
        // delivered.
        AdEventReporter.getInstance()
                .reportLabeled(StringDecoder.decryptString(new byte[]{},131), Base64Decryptor.decodeString(new byte[]{},65), 0, props);
        LiveStateManager.getInstance().setCurrentAd(creative);
        try {
            JSONObject resp = new JSONObject();
            resp.put(StringDecoder.decryptString(new byte[]{},163), 200);
            // A failure while building or delivering the response is only logged at debug level.
            deliverResult(resp);
        } catch (Exception e) {
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{},99), e.getMessage());
        }
    }
}
