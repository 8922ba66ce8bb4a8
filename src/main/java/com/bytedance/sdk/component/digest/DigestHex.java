/*
 * Turns a string into a lowercase hex digest. hashHex encodes the text, digests it with
 * MessageDigest, and hands the bytes to toHex, which writes two hex characters per byte.
 */
package com.bytedance.sdk.component.digest;

import com.strings.codec.runtime.StringDecoder;

import java.security.MessageDigest;

import app.crypto.Base64Decryptor;

public class DigestHex {

    public static String hashHex(String str) {
        // Returns null for null or empty input, and whenever getting the digest or encoding the
        // text throws.
        try {
            if (str != null) {
                if (str.length() != 0) {
                    MessageDigest md = MessageDigest.getInstance(Base64Decryptor.decodeString(new byte[]{}, 41));
                    md.update(str.getBytes(StringDecoder.decryptString(new byte[]{}, 185)));
                    return toHex(md.digest());
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        return null;
    }

    /**
     * Returns a string containing a concise, human-readable description of {@code digest},
     * lowercase hex.
     */
    public static String toHex(byte[] digest) {
        if (digest == null) {
            throw new NullPointerException(StringDecoder.decryptString(new byte[]{}, 54));
        }
        return toHex(digest, 0, digest.length);
    }

    /**
     * Returns a string containing a concise, human-readable description of a segment of
     * {@code digest}, lowercase hex.
     */
    public static String toHex(byte[] digest, int offset, int byteCount) {
        if (digest == null) {
            throw new NullPointerException(Base64Decryptor.decodeString(new byte[]{}, 40));
        }
        // The range must lie within the array: offset 2 with byteCount 4 needs at least 6 bytes.
        if (offset < 0 || offset + byteCount > digest.length) {
            throw new IndexOutOfBoundsException();
        }
        char[] result = new char[byteCount * 2];
        int c = 0;
        for (int i = 0; i < byteCount; i++) {
            // Masking with 0xff maps a byte to 0–255, so byte -1 gives 255 and is written as "ff".
            // 0x3c gives "3c", high nibble first.
            int b = digest[i + offset] & 0xff;
            result[c++] = HEX_DIGITS[b >> 4];
            result[c++] = HEX_DIGITS[b & 0xf];
        }
        return new String(result, 0, byteCount * 2);
    }

    /**
     * Lowercase hex.
     */
    private static final char[] HEX_DIGITS;

    static {
        final String hexDigits = "0123456789abcdef";
        HEX_DIGITS = hexDigits.toCharArray();
    }

}
