/*
 * Sets the volume on a weakly held web ad context when the request value lies in (0, 3], and
 * otherwise ignores it. An empty JSON object is returned on every path.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 设置音量，只接受 (0, 3] 范围内的值
 */
public class VolumeHandler extends Handler2<JSONObject, JSONObject> {

    private WeakReference<WebAdContext> playerRef;

    public VolumeHandler(WebAdContext adPlayer) {
        playerRef = new WeakReference<>(adPlayer);
    }

    public static void registerVolume(Request2 dispatcher, WebAdContext adPlayer) {
        dispatcher.addListener(StringDecoder.decryptString(new byte[]{},9), new VolumeHandler(adPlayer));
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject json, @NonNull InvokeContext ctx) throws Exception {
        // Returns early without reading the request when the context is missing or collected.
        if (playerRef == null || playerRef.get() == null) {
            return new JSONObject();
        }

        // optDouble yields NaN for a missing key, and NaN fails both comparisons below, so the
        // volume is left unchanged.
        float volume = (float) json.optDouble(StringDecoder.decryptString(new byte[]{},105));
        // Example: 3.0 is accepted, while 0 and 3.5 are rejected; the value is cast to float
        // before the check.
        boolean valid = (volume > 0 && volume <= 3);
        if (valid) {
            playerRef.get().setVolume(volume);
        }
        return new JSONObject();
    }
}
