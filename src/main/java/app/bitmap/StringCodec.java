/*
 * Converts between text and Base64 through Base64Codec, using the platform default charset; decode
 * returns "" when Base64Codec gives null.
 */
package app.bitmap;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String str) {
        byte[] decode = Base64Codec.decode(str);
        return decode != null ? new String(decode) : "";
    }

    public static String encode(String str) {
        return Base64Codec.encode(str.getBytes());
    }
}
