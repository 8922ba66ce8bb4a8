// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.PangleArmorCodec (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class PangleArmorCodec {
    public PangleArmorCodec() {
    }
    public static com.bytedance.sdk.component.panglearmor.PangleArmorCodec getInstance() {
        return null;
    }
    public static boolean isAvailable() {
        return false;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static boolean isReady() {
        return false;
    }
    public byte[] encrypt(byte[] a0) {
        return null;
    }
    public byte[] decrypt(byte[] a0) {
        return null;
    }
    public java.lang.String decryptText(java.lang.String a0) {
        return null;
    }
    public java.lang.String decode(java.lang.String a0) {
        return null;
    }
}
