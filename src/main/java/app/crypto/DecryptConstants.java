// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.crypto;

public final class DecryptConstants {

    private DecryptConstants() {
    }

    public static String decryptString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
