/*
 * Handles an item click for an ad request and chooses between delegating to an API handler and
 * opening a web page. buildCallback reports the event and tags params. When the handler's queried
 * value for the code is not 2, it loads at once and returns null. Otherwise it returns a listener,
 * registered in params, that installs a loader on success and tries tryLoad before falling back to
 * loadAdIfNeeded. createListener builds the click listener that either forwards the builder to
 * apiHandler or launches a WebPageLauncher.
 */
package com.bytedance.sdk.openadsdk.core.ad.request.handler;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.launch.WebPageLauncher;
import com.bytedance.sdk.openadsdk.core.download.listener.ActionListener;
import com.bytedance.sdk.openadsdk.core.download.listener.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.fc.bridge.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.download.action.reporting.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.config.AdMeta;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;

import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class ItemClickAction extends AdRequestHandler {

    /**
     * The url is kept as requestId and the callback as adLoader, fields inherited from
     * AdRequestHandler.
     */
    public ItemClickAction(AdModel adModel, Context context, String url, AdActionHandler callback, String codeId) {
        this.adModel = adModel;
        this.context = context;
        this.requestId = url;
        this.adLoader = callback;
        this.slotId = codeId;
    }

    @Override
    public boolean isSplashType(int code) {
        // False whenever apiHandler is null; true only when it reports 2 for this code.
        return apiHandler != null && AdEventReporter.queryIntValue(apiHandler, code) == 2;
    }

    @Override
    public ActionListener buildCallback(final Map<String, Object> params) {
        final int code = getCode(params);
        AdEventReporter.reportJsonEvent(requestId, requestId, AdUtils.getOriginalJson(adModel), code);
        params.put(StringDecoder.decryptString(new byte[]{}, 132), 2);
        if (adModel != null && !TextUtils.isEmpty(adModel.getUniqueKey())) {
            // The key is parsed as a double and truncated, so "7.9" gives 7 and "1.5E3" gives
            // 1500; a non-numeric key throws NumberFormatException out of this method.
            params.put(Base64Decryptor.decodeString(new byte[]{}, 227), Double.valueOf(adModel.getUniqueKey()).longValue());
        }
        if (!isSplashType(code)) {
            loadAdIfNeeded(params, true);
            return null;
        }
        ActionListener listener = new ActionListener() {
            @Override
            public void onSuccess() {
                if (params == null) return;
                AdEventReporter.reportProgress(0, code);
                adLoader.setHandler(createLoader(code));
                params.remove(Base64Decryptor.decodeString(new byte[]{}, 236));
                // A false return means nothing took the load, so it falls back to loadAdIfNeeded.
                boolean delegated = tryLoad((AdMeta) null, (ActionListener) null, (Map<String, Object>) params);
                if (!delegated) {
                    loadAdIfNeeded(params, true);
                }
            }

            @Override
            public void onFailure(boolean isCanceled) {
            }
        };
        AdEventReporter.putEventInfo(params, listener);
        return listener;
    }

    @Override
    public void applyState(boolean isDownload, int code) {
        AdEventReporter.reportCallbackStatus(isDownload, AdEventReporter.buildEventListener(adModel, showing), code);
    }

    @Override
    public ItemClickListener createListener(Map<String, Object> params, ParamBuilder<String, Object> builder) {
        // The code comes from the builder, not from params.
        final int code = getCode(builder);
        return new ItemClickListener() {
            @Override
            public void onItemClick() {
                // Embedded ads or the alternate-loader flag route the click through apiHandler
                // with operation 17; all others open a web page.
                if (useAltLoader || adModel.isEmbedded()) {
                    AdEventReporter.reportIntPair(1, code);
                    builder.remove(Base64Decryptor.decodeString(new byte[]{}, 83));
                    apiHandler.apply(StringBuilderHelper.create(17, Void.class).put(0, builder).build());
                } else {
                    WebPageLauncher launcher =
                            new WebPageLauncher(adModel, context, requestId, AdUtils.toTypeCode(requestId));
                    launcher.setExtrasReady(true);
                    launcher.open(new HashMap<>());
                }
            }
        };
    }
}
