// Stand-in for the Pangle SDK's com.bytedance.pangle.io.ByteSource (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.io;

public interface ByteSource {
    long getLength();
    void readInto(com.bytedance.pangle.io.BufferConsumer a0, long a1, int a2) throws java.security.DigestException, java.io.IOException;
}
