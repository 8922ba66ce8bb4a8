// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package com.strings.codec.runtime;

/**
 * Every byte-to-text method here builds new String(bytes), which decodes with the platform's
 * default charset, so the same bytes give the same text from any of them.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Returns the same builder it was given, so calls can be chained.
     */
    public static StringBuilder appendValue(Object value, StringBuilder builder) {
        return builder.append(value);
    }

    public static String d(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decode(byte[] bytes, int key) {
        return new String(bytes);
    }

    /**
     * Appends to the caller's builder and returns the builder's whole text, including anything it
     * held before. The builder stays changed afterwards.
     */
    public static String decodeAppended(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    /**
     * Gives the same result as decodeAppended, and also leaves the passed builder changed.
     */
    public static String decodeJoined(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    public static String decodeString(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decrypt(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decryptInitialized(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decryptString(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String decryptStringA(byte[] bytes, int key) {
        return new String(bytes);
    }

    public static String getString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
