/*
 * Converts any value to Base64 text made from the bytes of its toString form, and back again,
 * using Android's Base64 with flags 0 and charset names supplied by StringDecoder.
 */
package com.bytedance.sdk.component.codec;

import android.util.Base64;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.api.Encoder;

import java.nio.charset.Charset;

public class Base64Encoder implements Encoder {
    @Override
    public <T> T decode(T src) {
        // decode always returns a String cast to T, whatever T the caller asked for, so callers
        // must treat the result as a String.
        byte[] baBytes = Base64.decode(src.toString().getBytes(Charset.forName(StringDecoder.decryptString(new byte[]{}, 171))), 0);
        return (T) new String(baBytes, Charset.forName(StringDecoder.decryptString(new byte[]{}, 239)));
    }

    @Override
    public <T> String encode(T src) {
        return Base64.encodeToString(src.toString().getBytes(Charset.forName(StringDecoder.decryptString(new byte[]{}, 166))), 0);
    }

    @Override
    public int getKeyLength() {
        return 32;
    }
}
