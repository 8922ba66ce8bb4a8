// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.crypto;

public final class HexDecoder {

    private HexDecoder() {
    }

    public static String decodeString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
