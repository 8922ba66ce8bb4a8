/*
 * Builds a fixed list of fifteen strings once, when the class loads, each produced by one of two
 * decoding helpers, and answers exact-match membership queries against it. The list is filled only
 * in the static initializer and is not modified anywhere else in this class.
 */
package com.kwad.sdk.core.webview.cache;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

/**
 * 白名单
 */
public final class ResourceWhitelist {

    private static final List<String> whiteList = new ArrayList<>();

    static {
        whiteList.add(StringDecoder.decode(new byte[]{}, 223));
        whiteList.add(Base64Decryptor.decodeString(new byte[]{}, 173));
        whiteList.add(Base64Decryptor.decodeString(new byte[]{}, 243));
        whiteList.add(StringDecoder.decode(new byte[]{}, 211));
        whiteList.add(Base64Decryptor.decodeString(new byte[]{}, 199));
        whiteList.add(StringDecoder.decode(new byte[]{}, 146));
        whiteList.add(Base64Decryptor.decodeString(new byte[]{}, 30));
        whiteList.add(StringDecoder.decode(new byte[]{}, 70));
        whiteList.add(Base64Decryptor.decodeString(new byte[]{}, 201));
        whiteList.add(Base64Decryptor.decodeString(new byte[]{}, 89));
        whiteList.add(StringDecoder.decode(new byte[]{}, 36));
        whiteList.add(Base64Decryptor.decodeString(new byte[]{}, 233));
        whiteList.add(StringDecoder.decode(new byte[]{}, 101));
        whiteList.add(StringDecoder.decode(new byte[]{}, 123));
        whiteList.add(StringDecoder.decode(new byte[]{}, 150));
    }

    /**
     * 判断传入的字符串是否与白名单中的某一项完全相同
     *
     * @param url 待检查的字符串
     * @return 在白名单中返回true，否则返回false
     */
    public static boolean isWhitelisted(String url) {
        // List.contains compares with String.equals, so the caller's string must match an entry
        // exactly, including case and any trailing characters. It scans linearly over the entries,
        // and a null argument matches only if an entry is null.
        return whiteList.contains(url);
    }
}
