// Stand-in for the Pangle SDK's com.bytedance.adsdk.mp4.parser.io.BoxInputStream (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.mp4.parser.io;

public class BoxInputStream {
    public BoxInputStream() {
    }
    public int available() {
        return 0;
    }
    public boolean matches(java.lang.String a0) {
        return false;
    }
    public int position() {
        return 0;
    }
    public void read(byte[] a0, int a1, int a2) {
    }
    public byte readByte() {
        return (byte) 0;
    }
    public int readFourCc() {
        return 0;
    }
    public int readInt() {
        return 0;
    }
    public short readShort() {
        return (short) 0;
    }
    public void skip(int a0) {
    }
}
