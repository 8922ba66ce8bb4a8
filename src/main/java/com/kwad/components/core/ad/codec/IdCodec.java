/*
 * Turns numeric ids into cipher strings and back through one BlockCipher, built by Holder the
 * first time either method runs.
 */
package com.kwad.components.core.ad.codec;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class IdCodec {

    public static final class Holder {
        private static final BlockCipher cipher = BlockCipher.create(new int[]{});

        public static BlockCipher getCipher() {
            return cipher;
        }
    }

    public static long decodeId(String encodedId) {
        return cipher().decryptToLong(encodedId);
    }

    private static BlockCipher cipher() {
        return Holder.getCipher();
    }

    public static String encodeId(long id) {
        String encoded = cipher().encryptToString(id);
        // When the result ends with the decoded suffix, every occurrence of the second decoded
        // string is removed, not only the last one. decodeId does not restore it.
        if (encoded.endsWith(Base64Decryptor.decodeString(new byte[]{}, 202))) {
            encoded = encoded.replace(StringDecoder.decryptString(new byte[]{111}, 121), "");
        }
        return encoded;
    }

}
