/*
 * Applies one keyed setting from a component callback to an express target. When the key matches
 * the single recognized name, it parses an integer argument, maps it through the ad model to an
 * index, and stores that index on the target.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.express.helper;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.component.ComponentListener.ComponentCallback;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.jsbridge.ViewActionHandler;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressTarget;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class ExpressHelper {
    public static final HashSet<String> SUPPORTED_KEYS = new HashSet<>(
            Arrays.asList(new String[]{}));

    public static void applyConfig(ExpressTarget target, AdModel meta, String key, ComponentCallback callback) {
        if (callback == null || target == null) {
            return;
        }

        final Map<String, String> args = callback.getArgs();

        // The hash test is only a quick prefilter, and equals still confirms the key.
        int hashCode = key.hashCode();
        if (hashCode == 1254561301 && key.equals(Base64Decryptor.decodeString(new byte[]{}, 83))) {
            // Stays 0 when args are null, or the argument is missing or not an integer (parseInt
            // throws in both cases), so the target is still set.
            int index = 0;
            if (args != null) {
                try {
                    int i = Integer.parseInt(args.get(StringDecoder.decryptString(new byte[]{}, 227)));
                    index = ViewActionHandler.resolveIndex(meta, i);
                } catch (NumberFormatException ignore) {
                }
            }
            target.setIndex(index);
        }
    }
}
