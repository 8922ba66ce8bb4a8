// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.ByteCache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public interface ByteCache {
    void applySizeRatio(double a0);
    java.lang.Object get(java.lang.Object a0);
    boolean has(java.lang.Object a0);
    java.io.InputStream openStream(java.lang.String a0);
    boolean writeBytes(java.lang.String a0, byte[] a1);
}
