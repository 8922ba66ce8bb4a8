// Stand-in for the Pangle SDK's com.bytedance.pangle.res.parser.ResTable (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.res.parser;

public class ResTable {
    public ChunkReader reader;
    public ResTable() {
    }
}
