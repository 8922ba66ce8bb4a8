// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.crypto.builder.codec;

public final class BuilderDecryptor {

    private BuilderDecryptor() {
    }

    public static String appendDecrypted(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    public static String decryptAppend(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }
}
