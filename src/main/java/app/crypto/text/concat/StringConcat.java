// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.crypto.text.concat;

/**
 * Every method reads the bytes with the platform default charset and works on the caller's
 * builder, so its changes stay in that builder.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /**
     * Returns the builder's full content after the append. Calling it twice with the same builder
     * repeats the text, for example "ab" and then "abb".
     */
    public static String appendAndBuild(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    public static String appendDecodedAndBuild(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    /**
     * Appends the bytes' text and then value. A builder holding "n=", bytes reading "x" and value
     * 5 give "n=x5". A null value adds "null".
     */
    public static String appendDecodedAndInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendDecodedAndText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendDecodedIntAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendSegment(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendValueSegment(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Appends only the bytes' text, like appendAndBuild and appendDecodedAndBuild.
     */
    public static String buildWithDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    /**
     * Starts a new builder from String.valueOf(value), so null gives a builder holding "null".
     * builderOf does the same.
     */
    public static StringBuilder builderFor(Object value) {
        return new StringBuilder(String.valueOf(value));
    }

    public static StringBuilder builderOf(Object value) {
        return new StringBuilder(String.valueOf(value));
    }

    /**
     * Appends the bytes' text and then value, like the other methods that take a value.
     */
    public static String concatDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String joinDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }
}
