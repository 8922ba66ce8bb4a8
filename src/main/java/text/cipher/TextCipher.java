// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package text.cipher;

public final class TextCipher {

    private TextCipher() {
    }

    public static String decode(byte[] bytes, int key) {
        return new String(bytes);
    }
}
