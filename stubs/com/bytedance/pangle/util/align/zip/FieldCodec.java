// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.zip.FieldCodec (the SDK is not in this build): reads and writes the little-endian int/short fields of a zip archive.
package com.bytedance.pangle.util.align.zip;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FieldCodec {
    public FieldCodec() {
    }
    public int readInt(RandomAccessFile raf) throws IOException {
        int b0 = raf.read(), b1 = raf.read(), b2 = raf.read(), b3 = raf.read();
        if ((b0 | b1 | b2 | b3) < 0) {
            throw new java.io.EOFException();
        }
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }
    public int readShort(RandomAccessFile raf) throws IOException {
        int b0 = raf.read(), b1 = raf.read();
        if ((b0 | b1) < 0) {
            throw new java.io.EOFException();
        }
        return b0 | (b1 << 8);
    }
    public void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
        out.write((value >>> 16) & 0xff);
        out.write((value >>> 24) & 0xff);
    }
    public void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
    }
    public void writeShortToFile(RandomAccessFile raf, int value) throws IOException {
        raf.write(value & 0xff);
        raf.write((value >>> 8) & 0xff);
    }
}
