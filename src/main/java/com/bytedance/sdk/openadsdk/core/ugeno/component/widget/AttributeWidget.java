/*
 * A rounded image widget that overrides resolveSource to turn one of five fixed keys into a fixed
 * value, falling back to an empty string.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.widget;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.adsdk.ugeno.widget.icon.RoundImageBase;

public class AttributeWidget extends RoundImageBase {
    public AttributeWidget(Context context) {
        super(context);
    }

    // Maps a known source key to its value; any other key yields an empty string.
    @Override
    public String resolveSource(String source) {
        // Keys are tested in order and the first match wins; calling equals on the argument means
        // a null source throws NullPointerException.
        if (source.equals(Base64Decryptor.decodeString(new byte[]{}, 54))) {
            return Base64Decryptor.decodeString(new byte[]{}, 210);
        }
        if (source.equals(Base64Decryptor.decodeString(new byte[]{}, 118))) {
            return StringDecoder.decryptString(new byte[]{}, 182);
        }
        if (source.equals(StringDecoder.decryptString(new byte[]{}, 1))) {
            return Base64Decryptor.decodeString(new byte[]{}, 17);
        }
        if (source.equals(Base64Decryptor.decodeString(new byte[]{}, 25))) {
            return StringDecoder.decryptString(new byte[]{}, 238);
        }
        if (source.equals(StringDecoder.decryptString(new byte[]{}, 169))) {
            return Base64Decryptor.decodeString(new byte[]{}, 65);
        }
        return "";
    }
}
