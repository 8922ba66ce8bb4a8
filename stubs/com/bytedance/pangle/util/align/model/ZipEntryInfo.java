// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.model.ZipEntryInfo (the SDK is not in this build): one central-directory entry and the sizes of its local header and data.
package com.bytedance.pangle.util.align.model;

public class ZipEntryInfo {
    private String name;
    private int method;
    private long crc;
    private long compressedSize;
    private long uncompressedSize;
    private int nameLength;
    private int extraLength;
    private int localExtraLength;
    private long localHeaderOffset;

    public ZipEntryInfo() {
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getMethod() {
        return method;
    }
    public void setMethod(int method) {
        this.method = method;
    }
    public long getCrc() {
        return crc;
    }
    public void setCrc(long crc) {
        this.crc = crc;
    }
    public long getCompressedSize() {
        return compressedSize;
    }
    public void setCompressedSize(long compressedSize) {
        this.compressedSize = compressedSize;
    }
    public long getUncompressedSize() {
        return uncompressedSize;
    }
    public void setUncompressedSize(long uncompressedSize) {
        this.uncompressedSize = uncompressedSize;
    }
    public int getNameLength() {
        return nameLength;
    }
    public void setNameLength(int nameLength) {
        this.nameLength = nameLength;
    }
    public int getExtraLength() {
        return extraLength;
    }
    public void setExtraLength(int extraLength) {
        this.extraLength = extraLength;
    }
    public int getLocalExtraLength() {
        return localExtraLength;
    }
    public void setLocalExtraLength(int localExtraLength) {
        this.localExtraLength = localExtraLength;
    }
    public long getLocalHeaderOffset() {
        return localHeaderOffset;
    }
    public void setLocalHeaderOffset(long localHeaderOffset) {
        this.localHeaderOffset = localHeaderOffset;
    }
    /** Offset of the extra-field length inside the local file header. */
    public long getExtraLengthFieldOffset() {
        return 28;
    }
    public long getLocalHeaderSize() {
        return 30 + nameLength + localExtraLength;
    }
    public long getDataSize() {
        return compressedSize;
    }
    public long getTotalSize() {
        return getLocalHeaderSize() + getDataSize();
    }
}
