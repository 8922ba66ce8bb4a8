// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.text.concat.util;

/**
 * Each method appends the bytes as text in the platform default charset, then the value in its
 * String.valueOf form, so a null value adds "null". The result is the builder's whole contents,
 * including anything it already held.
 */
public final class ConcatHelper {

    private ConcatHelper() {
    }

    public static String appendNumber(byte[] bytes, int key, StringBuilder builder, Object value) {
        // The builder keeps the appended text, so reusing one builder for a second call repeats
        // the earlier parts in the next result.
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String buildWithNumber(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String buildWithText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String finishWithText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }
}
