// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.text.common.base.codec;

public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decodeString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
