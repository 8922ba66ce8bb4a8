/*
 * An async bridge job, created fresh per request, maps a numeric command from the request to play
 * (1) or pause (2) on a weakly held web ad context. Any other value does nothing. No branch
 * delivers a result.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.AsyncJob;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 根据 H5 传入的指令播放或暂停
 */
public class VideoControlHandler extends AsyncJob<JSONObject, JSONObject> {

    private WeakReference<WebAdContext> playerRef;

    public VideoControlHandler(WebAdContext adPlayer) {
        playerRef = new WeakReference<>(adPlayer);
    }

    public static void registerVideoControl(Request2 dispatcher, WebAdContext adPlayer) {
        dispatcher.addRequestListener(StringDecoder.decryptString(new byte[]{},181), new JobFactory() {
            @Override
            public AsyncJob create() {
                return new VideoControlHandler(adPlayer);
            }
        });
    }

    @Override
    public void run2() {

    }

    @Override
    public void execute(JSONObject json, InvokeContext ctx) throws Exception {
        // Counted before any check, so calls that return early are still recorded.
        AdSdkManager.getInstance().notifyBridgeCall();
        if (playerRef == null) {
            return;
        }

        WebAdContext adPlayer = playerRef.get();
        if (adPlayer == null) {
            // complete() is called only when the context has been collected. The other early
            // returns skip it.
            complete();
            return;
        }

        if (json == null) {
            return;
        }

        // optInt gives 0 for a missing or non-numeric value, which matches neither command and is
        // ignored.
        int cmd = json.optInt(StringDecoder.decryptString(new byte[]{},0));
        if (cmd == 1) {
            adPlayer.play();
        } else if (cmd == 2) {
            adPlayer.pause();
        }
    }
}
