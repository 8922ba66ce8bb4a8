// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.model.ZipEntryInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util.align.model;

public class ZipEntryInfo {
    public ZipEntryInfo() {
    }
    public java.lang.Object getCompressedSize() {
        return null;
    }
    public java.lang.Object getCrc() {
        return null;
    }
    public java.lang.Object getDataSize() {
        return null;
    }
    public int getExtraLength() {
        return 0;
    }
    public java.lang.Object getExtraLengthFieldOffset() {
        return null;
    }
    public int getLocalExtraLength() {
        return 0;
    }
    public long getLocalHeaderOffset() {
        return 0L;
    }
    public java.lang.Object getLocalHeaderSize() {
        return null;
    }
    public java.lang.Object getMethod() {
        return null;
    }
    public java.lang.Object getName() {
        return null;
    }
    public java.lang.Object getNameLength() {
        return null;
    }
    public java.lang.Object getTotalSize() {
        return null;
    }
    public java.lang.Object getUncompressedSize() {
        return null;
    }
    public void setCompressedSize(long a0) {
    }
    public void setCrc(long a0) {
    }
    public void setLocalExtraLength(int a0) {
    }
    public void setLocalHeaderOffset(int a0) {
    }
    public void setLocalHeaderOffset(long a0) {
    }
    public void setName(java.lang.String a0) {
    }
    public void setNameLength(int a0) {
    }
    public void setUncompressedSize(long a0) {
    }
    public void writeCentralHeader(java.io.ByteArrayOutputStream a0) {
    }
}
