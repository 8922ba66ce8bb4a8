/*
 * Holds two static native methods; the private constructor prevents instances.
 */
package com.eldevia.countdown;

public final class NativeHelper {
    public static native void oOoo0O00(int length, int width, int start, String color);
    public static native void eTbxbZAPlKqkloCwqFBy();

    private NativeHelper() {}
}
