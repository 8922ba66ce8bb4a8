/*
 * Holds six interaction switches, each true unless set otherwise. toString joins them into one
 * description.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import FormatPackage.ParamBuilder.StringBuilderHelper;

public class SwitchFlags {
    public boolean allowClick = true;
    public boolean allowShake = true;
    public boolean allowSkip = true;
    public boolean allowSwipe = true;
    public boolean allowCountdown = true;
    public boolean allowClose = true;

    @Override
    public String toString() {
        // The text labels and the first five flags go into the builder in field order. The
        // builder, allowClose and a closing brace are then passed to
        // StringBuilderHelper.appendClose to finish the string.
        return StringBuilderHelper.appendClose(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 158)).append(allowClick)
                .append(Base64Decryptor.decodeString(new byte[]{}, 224))
                .append(allowShake)
                .append(StringDecoder.decryptString(new byte[]{}, 88)).append(allowSkip)
                .append(Base64Decryptor.decodeString(new byte[]{}, 16))
                .append(allowSwipe)
                .append(Base64Decryptor.decodeString(new byte[]{}, 120)).append(allowCountdown)
                .append(StringDecoder.decryptString(new byte[]{}, 28)), allowClose, '}');
    }
}
