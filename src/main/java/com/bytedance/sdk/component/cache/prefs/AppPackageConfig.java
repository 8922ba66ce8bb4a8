/*
 * Holds the app's package name and a token string built from it in two static fields. The static
 * block first fills both from built-in strings. It then calls loadPackageName, which replaces both
 * with the package name from ProviderStore's context when a context is available.
 */
package com.bytedance.sdk.component.cache.prefs;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;

import guard.runtime.strings.codec.BuilderStringDecoder;
import guard.strings.cipher.core.impl.StringCipher;

public class AppPackageConfig {
    public static String packageName = StringDecoder.decryptString(new byte[]{}, 176);
    public static String packageToken;

    static {
        StringBuilder sb = new StringBuilder(
          StringCipher.decodeString(new byte[]{}, 67)).append(packageName);
        packageToken = BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 72, sb);
        loadPackageName();
    }

    /**
     * When ProviderStore has no context, both fields keep their current values. Because the method
     * is public, it can be called again later to pick up the real package name.
     */
    public static void loadPackageName() {
        Context tmpContext = ProviderStore.getContext();
        if (tmpContext != null) {
            packageName = tmpContext.getPackageName();
            StringBuilder sb = new StringBuilder(StringCipher.decodeString(new byte[]{}, 99)).append(packageName);
            packageToken = BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 117, sb);
        }
    }
}
