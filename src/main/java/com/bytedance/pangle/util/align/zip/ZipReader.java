/*
 * Parses a zip file's end-of-central-directory record and central directory into a ParsedConfig.
 * open checks the minimum size, then readEocd finds the end record, either directly at the tail or
 * by a backward search, and takes the entry count and directory offset from it. readEntries then
 * walks that many central headers from that offset. For each entry it keeps the method, CRC,
 * sizes, name, central extra length and local header offset, and it also reads the local header's
 * extra length, which the aligner uses to rewrite local headers.
 */
package com.bytedance.pangle.util.align.zip;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.util.align.model.CentralDirInfo;
import com.bytedance.pangle.util.align.model.EntryList;
import com.bytedance.pangle.util.align.model.ParsedConfig;
import com.bytedance.pangle.util.align.model.ZipEntryInfo;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class ZipReader {

    /**
     * 22 bytes is the size of an end record with no comment, so if the signature sits exactly
     * there the archive has no comment.
     */
    private long findEocdOffset(RandomAccessFile raf, ParsedConfig info) throws IOException {
        long len = raf.length();
        if (len < 22) {
            throw new IOException(StringDecoder.decryptString(new byte[]{}, 185));
        }
        long tailOffset = len - 22;
        raf.seek(tailOffset);
        if (info.getCodec().readInt(raf) == 0x06054b50) {
            return tailOffset;
        } else {
            // the record is followed by a comment, scan backwards for its signature
            return searchEocd(raf, info);
        }
    }

    private long searchEocd(RandomAccessFile raf, ParsedConfig info) throws IOException {
        long startOffset = raf.length() - 22;
        // The scan covers at most 65536 bytes, the span a 16-bit comment length can need, and
        // stops at offset 0. Example: a 100-byte file starts at 78 and tests offsets 77 down to 0.
        long seekLen = raf.length() >= 65536 ? 65536 : raf.length();
        while (seekLen > 0 && startOffset > 0) {
            seekLen--;
            startOffset--;
            raf.seek(startOffset);
            if (info.getCodec().readInt(raf) == 0x06054b50) {
                return startOffset;
            }
        }
        throw new IOException(StringDecoder.decryptString(new byte[]{}, 143));
    }

    private void readEntries(RandomAccessFile raf, ParsedConfig info) throws IOException {
        EntryList entryList = new EntryList();
        ArrayList<ZipEntryInfo> entries = new ArrayList<>();
        long cdOffset = info.getCentralDirInfo().getCentralDirOffset();
        long entryCount = info.getCentralDirInfo().getEntryCount();
        raf.seek(cdOffset);
        int index = 0;
        while (index < entryCount) {
            ZipEntryInfo entry = new ZipEntryInfo();
            // Every header must begin with the central signature. The error message numbers
            // entries from 1.
            if (info.getCodec().readInt(raf) != 0x2014b50) {
                StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 139)).append(index + 1);
                throw new IOException(StringBuilderHelper.decodeAndAppend(new byte[]{121}, 90, builder));
            }
            // This skips the version-made-by, version-needed and flag fields. The later skips pass
            // time and date (4 bytes) and disk start plus internal and external attributes (8
            // bytes).
            raf.skipBytes(6);
            entry.setMethod(info.getCodec().readShort(raf));
            raf.skipBytes(4);
            entry.setCrc((long) info.getCodec().readInt(raf));
            entry.setCompressedSize((long) info.getCodec().readInt(raf));
            entry.setUncompressedSize((long) info.getCodec().readInt(raf));
            int nameLen = info.getCodec().readShort(raf);
            entry.setNameLength(nameLen);
            entry.setExtraLength(info.getCodec().readShort(raf));
            // The comment length is used only to skip past the comment to the next header.
            int extLen = info.getCodec().readShort(raf);
            raf.skipBytes(8);
            entry.setLocalHeaderOffset((long) info.getCodec().readInt(raf));
            if (nameLen > 0) {
                byte[] nameBytes = new byte[nameLen];
                raf.readFully(nameBytes);
                entry.setName(decodeName(nameBytes));
            } else {
                // An entry with an empty name is rejected.
                throw new IOException(Base64Decryptor.decodeString(new byte[]{}, 35));
            }
            raf.skipBytes(entry.getExtraLength());
            if (extLen > 0) {
                raf.skipBytes(extLen);
            }
            // The position of the next central header is saved so the reader can jump into the
            // local header and then return here.
            long nextOffset = raf.getFilePointer();
            // extra field length inside the local file header
            raf.seek(entry.getLocalHeaderOffset() + 7 * 4);
            entry.setLocalExtraLength(info.getCodec().readShort(raf));
            raf.seek(nextOffset);
            entries.add(entry);
            index++;
        }
        entryList.setEntries(entries);
        info.setEntryList(entryList);
    }

    public ParsedConfig open(String path) throws IOException {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(path, StringDecoder.decryptString(new byte[]{}, 110));
            if (raf.length() < 22) {
                throw new IOException(Base64Decryptor.decodeString(new byte[]{}, 43));
            }
            ParsedConfig info = new ParsedConfig(path);
            readEocd(raf, info);
            // An archive with no entries skips readEntries, so its entry list is left unset.
            if (info.getCentralDirInfo().getEntryCount() != 0) {
                readEntries(raf, info);
            }
            return info;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    // close failures are ignored
                }
            }
        }
    }

    private void readEocd(RandomAccessFile raf, ParsedConfig info) throws IOException {
        // Adding 4 skips the signature. The next skip passes the two disk numbers and this disk's
        // entry count, so the count read is the total. The 4 bytes after the count are the
        // directory size, which is not kept.
        long eocdOffset = findEocdOffset(raf, info) + 4;
        raf.seek(eocdOffset);
        CentralDirInfo cdInfo = new CentralDirInfo();
        raf.skipBytes(6);
        cdInfo.setEntryCount(info.getCodec().readShort(raf));
        raf.skipBytes(4);
        cdInfo.setCentralDirOffset((long) info.getCodec().readInt(raf));
        info.setCentralDirInfo(cdInfo);
    }

    private String decodeName(byte[] bs) {
        return new String(bs, Charset.forName(Base64Decryptor.decodeString(new byte[]{}, 68)));
    }

}
