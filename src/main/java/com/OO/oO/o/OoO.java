// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package com.OO.oO.o;

public final class OoO {

    private OoO() {
    }

    public static String oOoo0O00(byte[] bytes, int key) {
        return new String(bytes);
    }
}
