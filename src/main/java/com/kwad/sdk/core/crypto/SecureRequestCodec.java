/*
 * Implements RequestCodec for encoded network traffic: request bodies are GZip-compressed,
 * encrypted with the key from CipherKeyUtils.getKey(0) and text-encoded, and responses go through
 * the same steps in reverse. When any step throws, both directions return their input unchanged.
 * putHeaders adds an app identity header built from the package name plus a suffix and cached in a
 * static field, and addSignature forwards to SignatureHelper.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextProvider;
import com.kwad.sdk.utils.AppIdentityUtils;
import com.kwad.sdk.utils.CipherKeyUtils;

import java.util.Map;

import app.crypto.Base64Decryptor;

/**
 * 安全请求编解码器。
 * <p>对请求体执行 GZip 压缩与加密，对响应体执行解密与 GZip 解压，同时注入应用标识头。</p>
 */
public final class SecureRequestCodec implements RequestCodec {

    /**
     * 应用标识缓存，首次计算后复用。
     */
    private static String cachedPackageKey;

    private static String getAppKey() {
        // The cached value is reused only when non-empty, so a lookup that produced an empty
        // string is tried again on the next call.
        if (!TextUtils.isEmpty(cachedPackageKey)) {
            return cachedPackageKey;
        }
        Context appContext = ServiceProvider.get(ContextProvider.class).getContext();
        if (appContext == null) {
            // With no Context an empty identity is returned and nothing is cached.
            return "";
        }
        // The package name followed by the identity suffix, stored so later calls skip the Context
        // lookup.
        cachedPackageKey = appContext.getPackageName() + AppIdentityUtils.getIdentitySuffix(appContext);
        return cachedPackageKey;
    }

    @Override
    public final void addSignature(String url, Map<String, String> params, String secretKey) {
        SignatureHelper.addSign(url, params, secretKey);
    }

    /**
     * 加密请求体：GZip 压缩、加密后编码为字符串；失败时返回原文。
     */
    @Override
    public final String encrypt(String plainText) {
        try {
            String key = CipherKeyUtils.getKey(0);
            // Compression happens before encryption; plainText.getBytes() uses the platform
            // default charset.
            byte[] gzipped = GzipCipherUtils.gzip(plainText.getBytes());
            // A cipher failure inside GzipCipherUtils does not throw but yields an empty array,
            // which is then encoded as is; only exceptions from getKey, gzip or the encoder reach
            // the catch.
            byte[] encrypted = GzipCipherUtils.encrypt(key.getBytes(StringDecoder.decryptString(new byte[]{}, 163)), gzipped);
            return new String(DirectIpNode.getEncoder().encode(encrypted),
                    StringDecoder.decryptString(new byte[]{}, 14));
        } catch (Exception e) {
            // The fallback returns the untouched input, so the caller always gets a string.
            return plainText;
        }
    }

    /**
     * 注入应用标识请求头。
     */
    @Override
    public final void putHeaders(@NonNull Map<String, String> headers) {
        headers.put(StringDecoder.decryptString(new byte[]{}, 209), getAppKey());
        headers.put(Base64Decryptor.decodeString(new byte[]{}, 84),
                Base64Decryptor.decodeString(new byte[]{}, 12));
    }

    /**
     * 解密响应体：解码 → 解密 → GZip 解压；失败时返回原文。
     */
    @Override
    public final String getResponseData(String encrypted) {
        try {
            byte[] decoded = DirectIpNode.getDecoder().decode(encrypted.getBytes());
            // Undoes encrypt step by step: decode, decrypt with the same key index 0, then gunzip.
            byte[] decrypted = GzipCipherUtils.decrypt(CipherKeyUtils.getKey(0), decoded);
            byte[] uncompressed = GzipCipherUtils.gunzip(decrypted);
            return new String(uncompressed, Base64Decryptor.decodeString(new byte[]{}, 151));
        } catch (Exception e) {
            // Any failure, including gunzip rejecting the empty array from a failed decrypt,
            // returns the raw response unchanged.
            return encrypted;
        }
    }
}
