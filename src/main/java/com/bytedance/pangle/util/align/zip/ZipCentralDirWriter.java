/*
 * Serializes a parsed archive's entry list as a zip central directory followed by an
 * end-of-central-directory record, appended at the current position of a RandomAccessFile. Both
 * are built in memory first, so the directory size is known before the end record that stores it
 * is written, and then everything is flushed in one write.
 */
package com.bytedance.pangle.util.align.zip;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.util.align.model.ParsedConfig;
import com.bytedance.pangle.util.align.model.ZipEntryInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

import app.crypto.Base64Decryptor;

public class ZipCentralDirWriter {

    public void write(ParsedConfig info, RandomAccessFile raf) throws IOException {
        if (info == null || raf == null) {
            throw new IOException(Base64Decryptor.decodeString(new byte[]{}, 1));
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The file pointer on entry becomes the directory offset stored in the end record, so
            // callers must position raf just after the last local entry.
            long cdOffset = raf.getFilePointer();
            writeLocalEntries(info, byteArrayOutputStream);
            // At this point the buffer holds only the central headers, so its size is the
            // directory size. Both values are passed as int to fill 32-bit fields.
            writeEndRecord(info, byteArrayOutputStream.size(), (int) cdOffset, byteArrayOutputStream);
            raf.write(byteArrayOutputStream.toByteArray());
        } finally {
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
        }
    }

    private void writeLocalEntries(ParsedConfig info, ByteArrayOutputStream byteArrayOutputStream)
            throws IOException {
        // With no entry list or no entries, no central headers are written.
        if (info.getEntryList() != null && info.getEntryList().getEntries() != null && info.getEntryList().getEntries().size() > 0) {
            for (ZipEntryInfo entry : info.getEntryList().getEntries()) {
                writeCentralHeader(entry, byteArrayOutputStream, info.getCodec());
            }
        }
    }

    private void writeCentralHeader(ZipEntryInfo info, ByteArrayOutputStream bos, FieldCodec reader)
            throws IOException {
        if (info == null) {
            throw new IOException(StringDecoder.decryptString(new byte[]{}, 32));
        }
        byte[] emptyArray = new byte[]{0, 0};
        // The central header signature comes first, then the version-made-by, version-needed and
        // flag fields, all written as 0.
        reader.writeInt(bos, 0x2014b50);
        reader.writeShort(bos, 0);
        reader.writeShort(bos, 0);
        reader.writeShort(bos, 0);
        reader.writeShort(bos, info.getMethod());
        // fixed modification time and date
        reader.writeShort(bos, 0x0821);
        reader.writeShort(bos, 0x0221);
        reader.writeInt(bos, (int) info.getCrc());
        reader.writeInt(bos, (int) info.getCompressedSize());
        reader.writeInt(bos, (int) info.getUncompressedSize());
        byte[] nameBytes = new byte[0];
        // A null or blank name is written with length 0 and no name bytes.
        if (info.getName() != null && info.getName().trim().length() > 0) {
            nameBytes = encodeName(info.getName());
        }
        reader.writeShort(bos, nameBytes.length);
        // The entry's central extra length is kept, but its content is replaced by that many zero
        // bytes. The comment length is always 0, so entry comments are dropped.
        int padding = info.getExtraLength();
        reader.writeShort(bos, padding);
        reader.writeShort(bos, 0);
        // These are eight zero bytes: disk number start, internal attributes and the 4-byte
        // external attributes.
        bos.write(emptyArray);
        bos.write(emptyArray);
        bos.write(emptyArray);
        bos.write(emptyArray);
        reader.writeInt(bos, (int) info.getLocalHeaderOffset());
        if (nameBytes.length > 0) {
            bos.write(nameBytes);
        }
        if (padding > 0) {
            bos.write(new byte[padding]);
        }
    }

    /**
     * The end record holds the signature, both disk numbers as 0, the entry count twice (this disk
     * and total), the directory size and offset, and a zero comment length.
     */
    private void writeEndRecord(ParsedConfig info, int cdSize, int cdOffset, ByteArrayOutputStream bos) throws IOException {
        info.getCodec().writeInt(bos, 0x06054b50);
        info.getCodec().writeShort(bos, 0);
        info.getCodec().writeShort(bos, 0);
        int entryCount = info.getEntryList().getEntries().size();
        info.getCodec().writeShort(bos, entryCount);
        info.getCodec().writeShort(bos, entryCount);
        info.getCodec().writeInt(bos, cdSize);
        info.getCodec().writeInt(bos, cdOffset);
        info.getCodec().writeShort(bos, 0);
    }

    private byte[] encodeName(String name) {
        return name.getBytes(Charset.forName(Base64Decryptor.decodeString(new byte[]{}, 205)));
    }
}
