// Stand-in for the Pangle SDK's com.bytedance.pangle.res.parser.EntryProcessor (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.res.parser;

public class EntryProcessor {
    public EntryProcessor(byte[] data, ResIdMapper mapper) {
    }
    public void process() {
    }
}
