// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.crypto.bytes.text.decoding;

public final class BytesDecoder {

    private BytesDecoder() {
    }

    public static String decodeString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
