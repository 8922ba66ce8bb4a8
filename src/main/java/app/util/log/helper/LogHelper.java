// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.util.log.helper;

public final class LogHelper {

    private LogHelper() {
    }

    public static String formatMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String logMessage(byte[] bytes, int key, Object first, Object second) {
        return new String(bytes) + first + second;
    }
}
