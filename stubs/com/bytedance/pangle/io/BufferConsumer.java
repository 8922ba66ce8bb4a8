// Stand-in for the Pangle SDK's com.bytedance.pangle.io.BufferConsumer (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.io;

public class BufferConsumer {
    public BufferConsumer() {
    }
    public void consume(java.nio.ByteBuffer a0) {
    }
}
