package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.ugeno.overlay.UgenoView;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Refresh the content of a given Ugeno view.
 * <p>
 * The reply holds {@code true} if a view was there to refresh, or {@code false} otherwise.
 */
public class UgenoRefreshHandler extends Handler2<JSONObject, JSONObject> {
    private AdSession ad;
    private WeakReference<UgenoView> ugenoRef;

    public UgenoRefreshHandler(AdSession ad, WeakReference<UgenoView> virtualView) {
        this.ad = ad;
        this.ugenoRef = virtualView;
    }

    @Nullable
    @Override
    public JSONObject execute(@NonNull JSONObject jsonObject, @NonNull InvokeContext context) throws Exception {
        JSONObject info = new JSONObject();

        if (ugenoRef != null && ugenoRef.get() != null) {
            ugenoRef.get().refresh();
            info.put(Base64Decryptor.decodeString(new byte[]{}, 205), true);
        } else {
            info.put(StringDecoder.decryptString(new byte[]{}, 121), false);
        }
        return info;
    }


    /**
     * Register a UgenoView refresh listener to the given request.
     *
     * @param request       Request
     * @param ad            Ad
     * @param virtualView   virtual view
     */
    public static void register(Request2 request, AdSession ad, WeakReference<UgenoView> virtualView) {
        request.addListener(StringDecoder.decryptString(new byte[]{}, 182), new UgenoRefreshHandler(ad, virtualView));
    }
}
