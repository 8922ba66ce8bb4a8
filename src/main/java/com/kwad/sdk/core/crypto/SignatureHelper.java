/*
 * Builds a canonical string from a URL's path, its query pieces in sorted order and a secret key,
 * signs it through KWEGIDDFP.doSign with the app Context, and stores the signature in the caller's
 * parameter map. Sorting the query makes the signed string independent of parameter order. A
 * missing Context, empty input or signing error yields an empty signature instead of an exception,
 * and that empty value is still written into the map.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextProvider;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * 请求签名辅助工具。
 * <p>通过设备端签名能力为请求 URL 生成签名，并写入请求参数中。</p>
 */
public final class SignatureHelper {

    /**
     * null 转为空字符串，否则保持原样。
     */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * 构造待签名字符串。
     * <p>由 path、排序后的 query 与密钥组成。</p>
     *
     * @param url       请求URL
     * @param secretKey 签名密钥
     * @return 待签名字符串
     */
    private static String buildSignString(String url, String secretKey) {
        Uri parsed = Uri.parse(url);
        // Uri.getQuery returns null when the URL has no query; sortQuery turns that into an empty
        // string.
        String sortedQuery = sortQuery(parsed.getQuery());
        StringBuilder raw = new StringBuilder();
        raw.append(parsed.getPath());
        raw.append(Base64Decryptor.decodeString(new byte[]{}, 20));
        raw.append(sortedQuery);
        // The secret key joins the text only at this final step, so it is part of what doSign
        // signs.
        return StringBuilderHelper.formatTimer(new byte[]{}, 4, raw, secretKey);
    }

    /**
     * 添加签名到请求参数中。
     * <p>内部调用设备端签名能力生成签名字符串。</p>
     *
     * @param url       请求URL
     * @param params    请求参数Map，签名将写入其中
     * @param secretKey 签名密钥
     */
    public static void addSign(String url, Map<String, String> params, String secretKey) {
        String originalString = buildSignString(url, secretKey);
        String sign = signWithDevice(originalString);
        // The map is changed in place; an existing entry under the same key is replaced, and when
        // signing fails the value stored is an empty string.
        params.put(StringDecoder.decryptString(new byte[]{}, 209), sign);
    }

    /**
     * 对 query 字符串进行字典序排序，重新拼接。
     */
    private static String sortQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            return emptyIfNull(query);
        }

        String[] paramsArray = query.split(StringDecoder.decryptString(new byte[]{}, 186));
        // Each piece from the split is sorted as a whole string, so pieces [b1, a2] become [a2,
        // b1] whatever their order in the URL.
        Arrays.sort(paramsArray);
        return TextUtils.join(Base64Decryptor.decodeString(new byte[]{}, 139), paramsArray);
    }

    /**
     * 调用设备端原生签名能力对字符串进行签名。
     */
    private static String signWithDevice(String rawString) {
        Context appContext = ServiceProvider.get(ContextProvider.class).getContext();
        // With no Context or nothing to sign, an empty signature is returned without calling the
        // signer.
        if (appContext == null || TextUtils.isEmpty(rawString)) {
            return "";
        }

        String signature;
        try {
            signature = KWEGIDDFP.doSign(appContext, rawString);
        } catch (Throwable e) {
            // Catching Throwable also covers Errors thrown by the signer; they are reported and
            // replaced by an empty signature.
            ServiceProvider.reportSdkCaughtException(e);
            return "";
        }

        // A null result becomes an empty string, so addSign never stores null.
        return signature != null ? signature : "";
    }
}
