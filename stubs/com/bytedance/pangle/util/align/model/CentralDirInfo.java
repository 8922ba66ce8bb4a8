// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.model.CentralDirInfo (the SDK is not in this build): the end record's entry count and central directory offset.
package com.bytedance.pangle.util.align.model;

public class CentralDirInfo {
    private int entryCount;
    private long centralDirOffset;

    public CentralDirInfo() {
    }
    public int getEntryCount() {
        return entryCount;
    }
    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }
    public long getCentralDirOffset() {
        return centralDirOffset;
    }
    public void setCentralDirOffset(long centralDirOffset) {
        this.centralDirOffset = centralDirOffset;
    }
}
