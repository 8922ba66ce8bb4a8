// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package guard.strings.cipher.core.impl;

public final class StringCipher {

    private StringCipher() {
    }

    public static String decipher(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decode(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decodeString(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decrypt(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decryptString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
