// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.apkinfo.ReadableSlice (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public interface ReadableSlice {
    java.nio.ByteBuffer read(long a0, int a1) throws java.io.IOException;
    long size();
    com.bytedance.sdk.component.panglearmor.apkinfo.ReadableSlice slice(long a0, long a1);
}
