// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.model.ParsedConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util.align.model;

public class ParsedConfig {
    public ParsedConfig() {
    }
    public ParsedConfig(java.lang.String a0) {
    }
    public java.lang.Object getCentralDirInfo() {
        return null;
    }
    public java.lang.Object getCodec() {
        return null;
    }
    public java.lang.Object getEntryList() {
        return null;
    }
    public java.lang.Object getFile() {
        return null;
    }
    public void setCentralDirInfo(com.bytedance.pangle.util.align.model.CentralDirInfo a0) {
    }
    public void setEntryList(com.bytedance.pangle.util.align.model.EntryList a0) {
    }
}
