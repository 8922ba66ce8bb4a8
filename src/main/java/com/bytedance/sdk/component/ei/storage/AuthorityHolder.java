/*
 * Keeps one process-wide authority string, built by appending a package name to a fixed prefix and
 * passing the builder through StringBuilderHelper. Class loading builds it from a default package
 * name.
 */
package com.bytedance.sdk.component.ei.storage;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.RequestConfig;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class AuthorityHolder {
    private static String packageName = StringDecoder.decryptString(new byte[]{}, 126);
    private static String authority;

    static {
        authority = StringBuilderHelper.decodeWithBuilder(new byte[]{}, 98, new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 214)).append(packageName));
    }

    public static String getAuthority(RequestConfig config) {
        // A config with a context overwrites both static fields for every later caller; without a
        // context, the last value built is returned unchanged.
        if (config.getContext() != null) {
            packageName = config.getContext().getPackageName();
            authority = StringBuilderHelper.decodeWithBuilderAlt(new byte[]{}, 144, new StringBuilder(StringDecoder.decryptString(new byte[]{}, 196)).append(packageName));
        }
        return authority;
    }
}
