// Stand-in for the Pangle SDK's com.bytedance.pangle.res.parser.ChunkReader (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.res.parser;

public class ChunkReader {
    public ChunkReader() {
    }
    public boolean nextChunk() {
        return false;
    }
    public void open(java.io.ByteArrayInputStream a0) {
    }
}
