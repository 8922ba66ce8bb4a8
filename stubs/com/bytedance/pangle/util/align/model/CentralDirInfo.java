// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.model.CentralDirInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util.align.model;

public class CentralDirInfo {
    public CentralDirInfo() {
    }
    public void setCentralDirOffset(long a0) {
    }
}
