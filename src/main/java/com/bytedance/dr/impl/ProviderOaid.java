/*
 * Asks a content provider for the OAID through a single call, on Android versions above API 28.
 * The returned Bundle carries a status code, where 0 means success and the identifier is read from
 * another key; any other status returns null, logging a message the provider sent if one is
 * present.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;

import app.crypto.Base64Decryptor;

public final class ProviderOaid implements OaidApi {
    @Override
    public OaidResult getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(StringDecoder.decryptString(new byte[]{}, 32));
        try {
            ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
            if (client == null) {
                // No provider is registered for the URI on this device, so the lookup yields null
                // rather than an empty result.
                return null;
            }
            Bundle bundle = client.call(StringDecoder.decryptString(new byte[]{}, 230), null, null);
            client.close();
            if (bundle == null) {
                return null;
            }
            // The default of -1 treats a Bundle without the status key as a failure.
            if (bundle.getInt(Base64Decryptor.decodeString(new byte[]{}, 245), -1) == 0) {
                OaidResult oaidResult = new OaidResult();
                oaidResult.oaid = bundle.getString(StringDecoder.decryptString(new byte[]{}, 236));
                return oaidResult;
            }
            String string = bundle.getString(StringDecoder.decryptString(new byte[]{}, 228));
            if (!TextUtils.isEmpty(string)) {
                LoggerImpl.global().error(1, string, new Object[0]);
            }
            return null;
        } catch (Exception e) {
            LoggerImpl.global().error(1, Base64Decryptor.decodeString(new byte[]{}, 0), e, new Object[0]);
            return null;
        }
    }

    @Override
    public String getName() {
        return Base64Decryptor.decodeString(new byte[]{}, 212);
    }

    @Override
    public boolean support(Context context) {
        // SDK_INT above 28 means Android 10 (API 29) or later.
        return Build.VERSION.SDK_INT > 28;
    }
}
