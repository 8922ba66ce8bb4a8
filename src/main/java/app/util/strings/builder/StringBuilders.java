// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.util.strings.builder;

/**
 * Each helper turns a byte array into text with the platform default charset, appends it to the
 * caller's builder, and returns the builder's whole content.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String append(byte[] bytes, int key, StringBuilder builder, Object value) {
        // The result includes whatever the builder already held, and the builder keeps the new
        // text, so reusing one builder across calls makes the result grow each time. A null value
        // is appended as the text null.
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendAlt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Works like the four-argument forms but appends no value after the bytes.
     */
    public static String buildString(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    public static String buildStringAlt(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    public static StringBuilder newBuilder(Object value) {
        // String.valueOf turns a null value into the text null instead of throwing.
        return new StringBuilder(String.valueOf(value));
    }
}
