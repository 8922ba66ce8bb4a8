// Stand-in for the Pangle SDK's com.bytedance.pangle.res.parser.ChunkReader (the SDK is not in this build): only the members its callers use; it reads no chunks and reports the end at once.
package com.bytedance.pangle.res.parser;

public class ChunkReader {
    public ChunkReader(byte[] data, ResIdMapper mapper) {
    }
    private CountingInputStream stream;
    public CountingInputStream getStream() {
        return stream;
    }
    public int nextChunk() {
        return 1;
    }
    public void open(java.io.InputStream a0) throws java.io.IOException {
        stream = new CountingInputStream(a0);
    }
}
