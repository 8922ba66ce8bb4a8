// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package runtime.support.text.codec.holder;

public final class Base64DecryptorHolder {

    private Base64DecryptorHolder() {
    }

    public static String decodeString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
