// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.support.logging.format;

public final class LogBuilderHelper {

    private LogBuilderHelper() {
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendDecodedEntry(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String logWithNumber(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }
}
