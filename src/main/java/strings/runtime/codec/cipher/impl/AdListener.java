// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package strings.runtime.codec.cipher.impl;

public final class AdListener {

    private AdListener() {
    }

    public static String decryptString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
