// Stand-in for the Pangle SDK's com.bytedance.pangle.res.parser.ResIdMapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.res.parser;

public class ResIdMapper {
    public ResIdMapper() {
    }
    public boolean hasEntry(java.lang.String a0) {
        return false;
    }
    public int mapId(int a0) {
        return 0;
    }
    public boolean shouldProcess(java.lang.String a0) {
        return false;
    }
}
