// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package obfuscation.strings.runtime.cipher.table;

public final class StringTable {

    private StringTable() {
    }

    public static String decode(byte[] bytes, int key) {
        return new String(bytes);
    }
}
