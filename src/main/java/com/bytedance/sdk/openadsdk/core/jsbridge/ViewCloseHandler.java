/*
 * Closes a weakly held view and answers with a boolean: true after close, false when the reference
 * is missing or the view has been collected. The false and true flags are put under keys decoded
 * with different arguments, so the caller sees a different key for each outcome.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.WebAdContext;
import com.bytedance.sdk.openadsdk.core.ugeno.overlay.UgenoView;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 关闭页面，并返回是否已关闭
 */
public class ViewCloseHandler extends Handler2<JSONObject, JSONObject> {
    // 广告上下文
    private WebAdContext adPlayer;
    // 页面视图的弱引用
    private WeakReference<UgenoView> viewRef;

    public ViewCloseHandler(WebAdContext adPlayer, WeakReference<UgenoView> viewWeak) {
        this.adPlayer = adPlayer;
        viewRef = viewWeak;
    }

    public static void registerViewClose(Request2 dispatcher, WebAdContext player, WeakReference<UgenoView> viewWeak) {
        dispatcher.addListener(Base64Decryptor.decodeString(new byte[]{},96), new ViewCloseHandler(player, viewWeak));
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject json, @NonNull InvokeContext ctx) throws Exception {
        JSONObject rv = new JSONObject();

        // A null WeakReference and a cleared one are treated alike.
        if (viewRef == null || viewRef.get() == null) {
            rv.put(Base64Decryptor.decodeString(new byte[]{},229), false);
        } else {
            // close runs before the flag is put, so true is written only if close returns
            // normally.
            viewRef.get().close();
            rv.put(Base64Decryptor.decodeString(new byte[]{},2), true);
        }

        return rv;
    }
}
