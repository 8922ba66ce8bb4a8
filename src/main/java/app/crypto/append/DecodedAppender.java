// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.crypto.append;

public final class DecodedAppender {

    private DecodedAppender() {
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendDecodedText(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }
}
