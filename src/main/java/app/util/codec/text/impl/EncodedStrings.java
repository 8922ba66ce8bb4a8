// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.util.codec.text.impl;

public final class EncodedStrings {

    private EncodedStrings() {
    }

    public static String decode(byte[] bytes, int key) {
        return new String(bytes);
    }
}
