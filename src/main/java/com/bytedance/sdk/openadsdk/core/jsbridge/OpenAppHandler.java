/*
 * Reads a URL-like string and a package-like string from the request. When the first is non-empty,
 * both are passed with the stored Context to the delegate activity's launch; an empty second
 * string becomes "". Every path returns null: launched, skipped, or after logging a caught error.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 将 H5 传入的两个参数交给 TTDelegateActivity 处理
 */
public class OpenAppHandler extends Handler2<JSONObject, JSONObject> {
    // 上下文
    private Context context;
    // 广告对象
    private AdModel material;

    public OpenAppHandler(Context ctx, AdModel adContext) {
        context = ctx;
        material = adContext;
    }

    public static void registerOpenApp(Request2 dispatcher, Context ctx, AdModel adContext) {
        dispatcher.addListener(Base64Decryptor.decodeString(new byte[]{},184), new OpenAppHandler(ctx, adContext));
    }

    @Override
    public JSONObject invoke(@NonNull JSONObject json, @NonNull InvokeContext ctx) throws Exception {
        try {
            // optString yields an empty string for a missing key, so a request without this key
            // launches nothing.
            String url = json.optString(StringDecoder.decryptString(new byte[]{},224));
            String pkg = json.optString(Base64Decryptor.decodeString(new byte[]{},21));

            if (!TextUtils.isEmpty(url)) {
                // Ensures launch receives a non-empty-checked value, passing "" when the package
                // key is absent or empty.
                if (TextUtils.isEmpty(pkg)) {
                    pkg = "";
                }
                TTDelegateActivity.launch(context, url, pkg);
            }

            // The caller gets no result object even after a launch.
            return null;
        } catch (Throwable throwable) {
            // Any Throwable, including one from launch, is logged with its message and not
            // rethrown.
            Logger2.error(Base64Decryptor.decodeString(new byte[]{},15), new StringBuilder(Base64Decryptor.decodeString(new byte[]{},59)).append(throwable.getMessage()).toString());
        }
        
        return null;
    }
}
