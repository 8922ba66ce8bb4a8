// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.crypto;

/**
 * Each method that takes a builder appends the bytes' text, read with the platform default
 * charset, to that same builder and returns all of its content, not only the part just added.
 */
public final class oOoo0O00 {

    private oOoo0O00() {
    }

    public static String o00ooooo(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    /**
     * With the builder holding "x", bytes reading "y" and value 3, this returns "xy3" and leaves
     * "xy3" in the builder.
     */
    public static String o0Oo00o(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String o0ooOOoo(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    public static String oOoOOoOo(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Only turns bytes into text; it has no builder to append to.
     */
    public static String oOoo0O00(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String oo0OoOo(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Starts a new builder from String.valueOf(value), so a null value yields a builder that holds
     * "null".
     */
    public static StringBuilder oo0o(Object value) {
        return new StringBuilder(String.valueOf(value));
    }

    public static String oo0o0Ooo(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }
}
