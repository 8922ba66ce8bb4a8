/*
 * Rewrites a zip archive into a sibling file so that one named entry's data starts on a 4096-byte
 * boundary, leaves out entries chosen by two flags, and then moves the copy over the original.
 * align walks the parsed entries in order, copies each kept entry's local header and data, pads
 * the local extra field of the one matching name, and records each entry's new local header
 * offset. After the loop the left-out names are removed from the entry list, and
 * ZipCentralDirWriter appends a new central directory and end record that rely on those recorded
 * offsets.
 */
package com.bytedance.pangle.util.align;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.util.align.model.ParsedConfig;
import com.bytedance.pangle.util.align.model.ZipEntryInfo;
import com.bytedance.pangle.util.align.zip.ZipCentralDirWriter;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.AndroidVersion;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipException;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class ZipAligner {
    private final ParsedConfig archive;
    private final ZipCentralDirWriter writer;

    public ZipAligner(ParsedConfig parsedApkInfo) {
        this.archive = parsedApkInfo;
        this.writer = new ZipCentralDirWriter();
    }

    /**
     * The output path is the archive's absolute path with a fixed suffix appended. Any leftover
     * file there is deleted first, so writing starts at offset 0, which newOffset assumes.
     */
    public void align(boolean matchFirst, boolean matchSecond) throws IOException, InterruptedException {
        StringBuilder pathBuilder = new StringBuilder().append(archive.getFile().getAbsolutePath());
        File outputFile = new File(StringBuilderHelper.decodeAndAppend(new byte[]{}, 8, pathBuilder));
        if (outputFile.exists()) outputFile.delete();

        RandomAccessFile in = null;
        RandomAccessFile out = null;

        try {
            out = new RandomAccessFile(outputFile, Base64Decryptor.decodeString(new byte[]{}, 63));
            in = new RandomAccessFile(archive.getFile(), StringDecoder.decryptString(new byte[]{}, 86));

            List<ZipEntryInfo> entries = archive.getEntryList().getEntries();
            HashSet<String> alignedNames = new HashSet<String>();

            // This is the running offset of the next local header in the output, advanced by each
            // kept entry's total size.
            int newOffset = 0;
            for (ZipEntryInfo entry : entries) {
                // Chosen entries are not copied at all. Their names are removed from the entry
                // list after the loop, so the new central directory omits them.
                if (isAlignTarget(entry, matchFirst, matchSecond)) {
                    alignedNames.add(entry.getName());
                    continue;
                }

                long centralDirOffset = entry.getLocalHeaderOffset();

                // pad the extra field of the matching entry so that its data starts on a 4096-byte boundary
                if (Base64Decryptor.decodeString(new byte[]{}, 173).equals(entry.getName())) {
                    // start is where the data would begin in the output. padding is the distance
                    // from start minus the current extra length up to the next multiple of 4096.
                    // Example: a pointer of 1000 and a header size of 60 with extra length 0 give
                    // start 1060 and padding 3036, and 1060 + 3036 = 4096.
                    long start = out.getFilePointer() + entry.getLocalHeaderSize();
                    long padding = (start % 4096 == 0) ? 0 : 4096 - (start - entry.getLocalExtraLength()) % 4096;
                    if (padding != 0) {
                        int oldExtra = entry.getLocalExtraLength();
                        entry.setLocalExtraLength((int) padding);
                        // The header is rewritten in pieces: the bytes up to the extra-length
                        // field as they are, then the new length, then the name, then zero bytes
                        // in place of the old extra field, then the data read from after the old
                        // extra field. That last copy is why oldExtra is saved before the setter
                        // runs.
                        copyRange(in, out, centralDirOffset, entry.getExtraLengthFieldOffset(), entry.getName());
                        archive.getCodec().writeShortToFile(out, (int) padding);
                        copyRange(in, out, centralDirOffset + entry.getExtraLengthFieldOffset() + 2, entry.getNameLength(), entry.getName());
                        out.write(new byte[(int) padding]);
                        copyRange(in, out, centralDirOffset + entry.getExtraLengthFieldOffset() + 2 + entry.getNameLength() + oldExtra, entry.getDataSize(), entry.getName());
                        // getTotalSize is read after the extra length has changed.
                        entry.setLocalHeaderOffset(newOffset);
                        newOffset += entry.getTotalSize();
                        continue;
                    }
                }
                // Any other entry is copied byte for byte, and only its recorded offset changes.
                copyRange(in, out, centralDirOffset, entry.getTotalSize(), entry.getName());
                entry.setLocalHeaderOffset(newOffset);
                newOffset += entry.getTotalSize();
            }

            archive.getEntryList().removeEntries(alignedNames);
            writer.write(archive, out);
            // replace the original archive with the aligned copy
            renameFile(archive.getFile(), outputFile);
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            // After a successful rename the output path no longer exists, so this delete only has
            // an effect when an earlier step failed.
            deleteFile(outputFile);
        }
    }

    /**
     * With matchFirst, one name is kept on newer Android versions before the first prefix and
     * suffix test runs. That early false holds even if the second pattern would match.
     */
    private boolean isAlignTarget(ZipEntryInfo entry, boolean matchFirst, boolean matchSecond) {
        if (matchFirst) {
            if (AndroidVersion.isNewerVersion() && entry.getName().equals(Base64Decryptor.decodeString(new byte[]{}, 255))) return false;
            if (entry.getName().startsWith(StringDecoder.decryptString(new byte[]{}, 247)) && entry.getName().endsWith(StringDecoder.decryptString(new byte[]{}, 113)))
                return true;
        }
        return matchSecond && entry.getName().startsWith(StringDecoder.decryptString(new byte[]{}, 15)) && entry.getName().endsWith(Base64Decryptor.decodeString(new byte[]{}, 140));
    }

    public void deleteFile(File outputFile) throws ZipException {
        if (outputFile.exists() && !outputFile.delete()) {
            throw new ZipException(StringDecoder.decryptString(new byte[]{}, 191));
        }
    }

    /**
     * This turns an offset and a length into the start and end positions that IoUtils.copy takes.
     */
    public void copyRange(RandomAccessFile in, RandomAccessFile out, long offset, long count, String name) throws IOException {
        IoUtils.copy(in, out, offset, offset + count, name);
    }

    /**
     * Note the direction: toFile is renamed onto orig and replaces it.
     */
    private void renameFile(File orig, File toFile) throws ZipException {
        if (!toFile.renameTo(orig)) {
            throw new ZipException(StringDecoder.decryptString(new byte[]{}, 100));
        }
    }

}
