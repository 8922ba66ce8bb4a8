/*
 * Answers a JavaScript bridge call by launching an explicit activity component with one boolean
 * extra and an action, then reports success or failure to the callback. The Context is held
 * weakly. Once it has been collected, a call does nothing and the callback is never invoked.
 */
package com.kwad.components.core.webview.jshandler.handlers;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

public final class OpenSettingsHandler implements WebJsHandler {
    private final WeakReference<Context> contextRef;

    public OpenSettingsHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint({"WrongConstant"})
    private static boolean launchSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decryptString(new byte[]{}, 149), Base64Decryptor.decodeString(new byte[]{}, 236)));
            intent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 193), true);
            // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP (0x10000000 +
            // 0x04000000). NEW_TASK is what lets startActivity run from a non-Activity context.
            intent.setFlags(335544320);
            intent.setAction(Base64Decryptor.decodeString(new byte[]{}, 39));
            context.startActivity(intent);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback javaScriptBridgeCallback) {
        if (contextRef.get() != null) {
            boolean launchSettings = launchSettings(contextRef.get());
            // The callback is null-checked even though it is annotated non-null. Failure is
            // reported as code -1 with a fixed message.
            if (javaScriptBridgeCallback != null) {
                if (launchSettings) {
                    javaScriptBridgeCallback.onSuccess(null);
                    return;
                }
                javaScriptBridgeCallback.onError(-1, StringDecoder.decryptString(new byte[]{}, 229));
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64Decryptor.decodeString(new byte[]{}, 208);
    }

    @Override
    public final void onDestroy() {
    }
}
