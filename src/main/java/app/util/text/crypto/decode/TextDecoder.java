// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.util.text.crypto.decode;

public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decodeString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
