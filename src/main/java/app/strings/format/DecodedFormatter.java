// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.strings.format;

public final class DecodedFormatter {

    private DecodedFormatter() {
    }

    public static String format(byte[] bytes, int key, Object first, Object second) {
        return new String(bytes) + first + second;
    }
}
