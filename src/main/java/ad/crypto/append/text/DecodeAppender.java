// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package ad.crypto.append.text;

public final class DecodeAppender {

    private DecodeAppender() {
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendDuration(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendElapsed(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }
}
