// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package com.app.crypto.strings;

public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decryptString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
