/*
 * Routes three bridge names to one WebAdContext. register creates a separate handler for each
 * name, fixed to an action string. handle looks up the context through a weak reference and picks
 * a branch by action: close, index update, or the manager's onAction callback. The index branch
 * runs the page's index through resolveIndex and may push the result to the manager. Its response
 * reports a status and the resolved index.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.WebAdContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewActionHandler extends Handler2<JSONObject, JSONObject> {

    private final WeakReference<WebAdContext> ref;
    private final String action;

    public ViewActionHandler(WebAdContext ref, String action) {
        this.ref = new WeakReference<>(ref);
        this.action = action;
    }

    public static void register(Request2 dispatcher, WebAdContext ref) {
        dispatcher.addListener(Base64Decryptor.d(new byte[]{}, 45), new ViewActionHandler(ref, Base64Decryptor.d(new byte[]{}, 176)));
        dispatcher.addListener(StringDecoder.d(new byte[]{}, 249), new ViewActionHandler(ref, Base64Decryptor.d(new byte[]{}, 89)));
        dispatcher.addListener(StringDecoder.d(new byte[]{}, 9), new ViewActionHandler(ref, Base64Decryptor.d(new byte[]{}, 168)));
    }

    @Override
    public JSONObject handle(JSONObject request, InvokeContext context) throws Exception {
        JSONObject result = new JSONObject();

        // A collected context gives an empty result; an action matching no branch also returns an
        // empty object.
        if (ref.get() == null) {
            return result;
        }

        WebAdContext manager = ref.get();
        AdModel data = manager.getAdContext();

        if (action.equals(StringDecoder.d(new byte[]{}, 174))) {
            manager.close();
        } else if (action.equals(StringDecoder.d(new byte[]{}, 64))) {
            try {
                // A missing flag defaults to 1, so the index is applied unless the page sends
                // another value.
                boolean shouldUpdate = request.optInt(StringDecoder.d(new byte[]{}, 134), 1) == 1;
                String indexKey = StringDecoder.d(new byte[]{}, 42);
                // Stays -1 when the update is skipped, so the page can tell an index that was only
                // resolved from one that was applied.
                int status = -1;
                int result0 = resolveIndex(data, request.optInt(indexKey, -1));
                if (shouldUpdate) {
                    manager.updateIndex(result0);
                    status = 0;
                }
                result.put(StringDecoder.d(new byte[]{}, 238), status);
                result.put(StringDecoder.d(new byte[]{}, 111), result0);
            } catch (JSONException e) {
                Logger2.error(e);
            }
        } else if (action.equals(Base64Decryptor.d(new byte[]{}, 143))) {
            manager.onAction();
        }

        return result;
    }

    /**
     * Combines the page's index with the model's preload flag; a null model counts as flag 0.
     */
    public static int resolveIndex(AdModel data, int indexWebSide) {
        int newIndex = indexWebSide;

        int firstIndex = 0;
        if (data != null) {
            firstIndex = data.getPreloadFlag();
        }

        // Both non-negative gives the smaller one: web 3 and flag 1 give 1. Web -1 and flag 2 give
        // 2, web -1 and flag -1 give 0, and web 3 and flag -1 keep 3.
        if (indexWebSide >= 0 && firstIndex >= 0) {
            newIndex = Math.min(indexWebSide, firstIndex);

        } else if (indexWebSide < 0) {
            newIndex = firstIndex >= 0 ? firstIndex : 0;
        }
        boolean isVideoEnabled = AdSettings.isVideoEnabled(data);
        // Video-enabled models always resolve to index 0, whatever the inputs.
        if (isVideoEnabled) {
            newIndex = 0;
        }

        return newIndex;
    }
}
