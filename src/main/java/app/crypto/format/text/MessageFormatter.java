// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.crypto.format.text;

/**
 * All five methods work the same way: they append the bytes' text (read with the platform default
 * charset) and then value, and return the builder's whole content.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /**
     * Example: a builder holding "a", bytes that read "b" and value 7 give "ab7". The builder
     * itself keeps the added text afterwards, and a null value appends "null".
     */
    public static String appendTagDetail(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendTagMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendWithInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String formatWithInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String formatWithLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }
}
