/*
 * Rewrites resource ids in place inside selected entries of a zip archive, then writes an updated
 * id table next to the archive. patchArchive loads a JSON document, either from an entry in the
 * archive or from a sibling file. From it, patchArchive builds the set of entry names to patch and
 * an id mapping, and passes an anonymous ResIdMapper to patchEntries. patchEntries memory-maps the
 * archive read-write, finds the end-of-central-directory record and walks every central directory
 * record. For each listed entry whose compressed and uncompressed sizes match, it reads the bytes,
 * lets ResourceParser.handleEntry change them, and writes them back at the same offset. The mapper
 * resolves each old id through the app's resources, counts the changed ids and records new keys in
 * a second JSON copy, which is saved last.
 */
package com.bytedance.pangle.res.parser;

import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.Pair2;
import com.strings.codec.runtime.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.crypto.Base64Decryptor;
import app.crypto.text.concat.StringConcat;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZipResourcePatcher {
    /**
     * Remaps the resource ids inside the listed archive entries in place and writes
     * the updated mapping next to the archive.
     *
     * @param apkFile archive to patch
     * @param fromMergedPackage read the mapping from a file next to the archive instead of from the archive
     * @param reason collects the error message
     * @return 100 on success, 200 if the mapping entry is missing, 300 on failure
     */
    public int patchArchive(
            final File apkFile,
            boolean fromMergedPackage,
            final StringBuilder reason) {
        // Declared outside the try so that finally can close it on every return path.
        ZipFile zipFile = null;
        // A one-element array, so the anonymous mapper can increment a count that patchArchive
        // logs afterwards.
        final int[] patched = new int[]{0};
        try {
            zipFile = new ZipFile(apkFile);
            final ZipEntry entry = zipFile.getEntry(Base64Decryptor.decrypt(new byte[]{}, 3));
            if (entry == null) {
                // Returns 200 before anything is read or written; finally still closes the zip.
                return 200;
            }
            String input;
            if (fromMergedPackage) {
                File resFile = new File(apkFile.getParentFile(), StringDecoder.decode(new byte[]{}, 155));
                if (!resFile.exists()) {
                    ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 20) + resFile.getAbsolutePath());
                    reason.append(StringDecoder.decode(new byte[]{}, 135));
                    reason.append(resFile.getAbsolutePath());
                    return 300;
                }
                input = FileCopier.readFile(resFile);
            } else {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                FileCopier.copy(zipFile.getInputStream(entry), bos);
                // Decodes the entry bytes with the platform default charset.
                input = bos.toString();
            }
            // Null or empty text ends with 300, and the flag value is appended to reason.
            if (TextUtils.isEmpty(input)) {
                ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 67) + fromMergedPackage);
                reason.append(Base64Decryptor.decrypt(new byte[]{}, 40));
                reason.append(fromMergedPackage);
                return 300;
            }
            // Both objects are parsed from the same text. oriJson serves only as the source for
            // lookups. The mapper edits the labels object of patchedJson, which is what gets
            // written at the end, so those edits never change the lookup tables.
            final JSONObject
                    oriJson = new JSONObject(input),
                    patchedJson = new JSONObject(input);
            final HashSet<String> removedCfg = new HashSet<>();
            // JSONObject.get throws if the key is missing, and the casts throw on a wrong type;
            // the outer catch turns either into 300.
            final JSONArray removeEntries = (JSONArray) oriJson.get(StringDecoder.decode(new byte[]{}, 197));
            for (int i = 0; i < removeEntries.length(); ++i) {
                removedCfg.add((String) removeEntries.get(i));
            }
            final JSONObject idMapping = (JSONObject) oriJson.get(Base64Decryptor.decrypt(new byte[]{}, 73));
            final JSONObject labels = (JSONObject) patchedJson.get(StringDecoder.decode(new byte[]{}, 225));
            patchEntries(apkFile, removedCfg, new ResIdMapper() {
                @Override
                public int mapId(int id7f)  {
                    // Builds the key from a prefix plus the id as lowercase hex without leading
                    // zeros, e.g. 0x7f010002 becomes "7f010002".
                    String key = Base64Decryptor.decrypt(new byte[]{}, 129) + Integer.toHexString(id7f);
                    String mappedRes = (String) idMapping.opt(key);
                    // An id with no mapping is returned unchanged and is not counted.
                    if (mappedRes == null) {
                        return id7f;
                    }
                    // Element 1 of the split is passed as the resource name and element 0 as the
                    // type. getIdentifier returns 0 when nothing matches.
                    int newId7f = Zeus.getAppApplication().getResources().getIdentifier(
                            mappedRes.split(StringDecoder.decode(new byte[]{}, 83))[1],
                            mappedRes.split(StringDecoder.decode(new byte[]{}, 137))[0],
                            Zeus.getAppApplication().getPackageName());
                    if (newId7f == 0) {
                        // Second attempt with a pattern replaced in the name part only; the type
                        // part and the package stay the same.
                        newId7f = Zeus.getAppApplication().getResources().getIdentifier(
                                mappedRes.split(StringDecoder.decode(new byte[]{}, 110))[1]
                                        .replaceAll(Base64Decryptor.decrypt(new byte[]{}, 8), Base64Decryptor.decrypt(new byte[]{}, 58)),
                                mappedRes.split(Base64Decryptor.decrypt(new byte[]{}, 35))[0],
                                Zeus.getAppApplication().getPackageName());
                    }
                    // Still unresolved: the old id is kept and only a warning is logged.
                    if (newId7f == 0) {
                        ZeusLogger.w(StringDecoder.decode(new byte[]{}, 248), Base64Decryptor.decrypt(new byte[]{}, 0) + mappedRes);
                        return id7f;
                    }

                    String newKey = StringDecoder.decode(new byte[]{}, 160) + Integer.toHexString(newId7f);
                    // The old key is dropped only when its label equals mappedRes, so a differing
                    // label stays.
                    if (TextUtils.equals(labels.optString(key), mappedRes)) {
                        labels.remove(key);
                    }

                    // A failed put is logged but does not stop the mapping; the new id is still
                    // returned.
                    try {
                        labels.put(newKey, mappedRes);
                    } catch (Throwable th) {
                        ZeusLogger.errReport(Base64Decryptor.decrypt(new byte[]{}, 76), Base64Decryptor.decrypt(new byte[]{}, 250), th);
                    }

                    // An id that resolves to itself is still relabelled, but it is not counted.
                    if (newId7f != id7f) {
                        patched[0]++;
                    }

                    return newId7f;
                }

                @Override
                public boolean hasEntry(String name) {
                    // Answers with membership in the set of entry names read from the JSON array.
                    return removedCfg.contains(name);
                }
            });
            ZeusLogger.d(Base64Decryptor.decrypt(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 47) + patched[0]);
            // The archive is already modified at this point. If writing the table fails, reason
            // keeps writeFile's text plus the appended message, and the result is 300.
            if (!FileCopier.writeFile(patchedJson.toString(), new File(apkFile.getParentFile(), Base64Decryptor.decrypt(new byte[]{}, 233)), reason)) {
                ZeusLogger.errReport(Base64Decryptor.decrypt(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 115) + reason.toString());
                reason.append(Base64Decryptor.decrypt(new byte[]{}, 72));
                return 300;
            }
        } catch (Throwable e) {
            // Any throwable, including the RuntimeExceptions raised by patchEntries, becomes 300
            // with its message appended to reason.
            ZeusLogger.errReport(Base64Decryptor.decrypt(new byte[]{}, 38), Base64Decryptor.decrypt(new byte[]{}, 53) + e.getMessage(), e);
            reason.append(Base64Decryptor.decrypt(new byte[]{}, 157));
            reason.append(e.getMessage());
            return 300;
        } finally {
            if (zipFile != null) {
                IoUtils.close(zipFile);
            }
        }
        // Returns 100 only after the entries are patched and the table is written.
        return 100;
    }

    /**
     * Entries that come before a failing record have already been rewritten in the mapping when
     * the Throwable is raised.
     */
    private void patchEntries(File zipFile, HashSet<String> removeEntries, ResIdMapper idMapper) throws Throwable {

        MappedByteBuffer mf = mapFile(zipFile);
        int cfd_start_offset = findEndOfCentralDirectory(mf);
        if (cfd_start_offset == -1) {
            throw new Throwable(Base64Decryptor.decrypt(new byte[]{}, 149));
        }
        // Offsets 12 and 16 of the end record hold the directory size and start. They are read
        // little-endian because mapFile sets that order.
        final int dirSize = mf.getInt(cfd_start_offset + 12);
        int cfd_offset = mf.getInt(cfd_start_offset + 16);
        // For example, with the directory starting at 1000 and a size of 200, the walk stops at
        // 1200.
        final int cfd_end = cfd_offset + dirSize;
        // Walk the central directory records.
        while (cfd_offset < cfd_end) {
            // Each record must start with the central file header signature, otherwise the walk
            // stops with an exception.
            if (mf.getInt(cfd_offset) != 0x2014b50) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 159) + mf.getInt(cfd_offset));
            }
            // The name and extra-field lengths sit at offsets 28 and 30, and the name itself
            // starts after the 46-byte fixed header.
            int file_name_length = mf.getShort(cfd_offset + 28);
            int extra_field_length = mf.getShort(cfd_offset + 30);
            byte[] buffer = new byte[file_name_length];
            for (int i = 0; i < file_name_length; ++i) {
                buffer[i] = mf.get(cfd_offset + 46 + i);
            }
            // Decoded with the default charset; the name must match a set entry exactly to be
            // patched.
            String entry_file_name = new String(buffer);

            final int compressedSize = mf.getInt(cfd_offset + 20);
            final int uncompressedSize = mf.getInt(cfd_offset + 24);

            if (removeEntries.contains(entry_file_name)) {
                if (compressedSize != uncompressedSize) {
                    StringBuilder message = StringConcat.builderFor(entry_file_name);
                    throw new Throwable(StringConcat.buildWithDecoded(new byte[]{}, 4, message));
                }
                // Offset 42 of the central record holds the entry's local header offset.
                int lh_offset = mf.getInt(cfd_offset + 42);
                Pair2<Integer, byte[]> data = readLocalEntry(mf, lh_offset, entry_file_name);
                try {
                    // Only changes made to data.second itself are written back, and the entry's
                    // length never changes.
                    ResourceParser.handleEntry(entry_file_name, data.second, idMapper);
                } catch (Throwable throwable){
                    throw new RuntimeException(throwable);
                }
                // Write the patched bytes back into the mapped archive.
                for (int i = 0; i < data.second.length; ++i) {
                    mf.put(data.first + i, data.second[i]);
                }
            }
            // Advances past the fixed header, the name and the extra field.
            cfd_offset += (46 + file_name_length + extra_field_length);
        }
    }

    private static Pair2<Integer, byte[]> readLocalEntry(MappedByteBuffer mf, int lh_offset, String entry_file_name) {
        // The local file header signature must be present at the offset given by the central
        // record.
        if (mf.getInt(lh_offset) != 0x4034b50) {
            StringBuilder message = new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 206)).append(mf.getInt(lh_offset));
            throw new RuntimeException(StringConcat.appendDecodedAndText(new byte[]{}, 217, message, entry_file_name));
        }
        int compressed_size = mf.getInt(lh_offset + 18);
        int uncompressed_size = mf.getInt(lh_offset + 22);
        // Only stored (uncompressed) entries can be patched in place.
        if (compressed_size != uncompressed_size) {
            StringBuilder message = StringConcat.builderFor(entry_file_name);
            StringConcat.appendDecodedAndInt(new byte[]{}, 245, message, compressed_size);
            throw new RuntimeException(StringConcat.appendDecodedIntAndBuild(new byte[]{}, 8, message, uncompressed_size));
        }

        byte[] data = new byte[uncompressed_size];

        final int file_name_length = mf.getShort(lh_offset + 26);
        final int extra_field_length = mf.getShort(lh_offset + 28);
        // Data starts after the 30-byte fixed local header, the name and the extra field. For
        // example, a header at 0 with a 20-byte name and no extra field puts the data at 50. The
        // pair holds this absolute offset and a copy of the bytes.
        int data_offset = lh_offset + 30 + file_name_length + extra_field_length;
        for (int i = 0; i < uncompressed_size; ++i) {
            data[i] = mf.get(data_offset + i);
        }
        return new Pair2<>(data_offset, data);
    }

    /**
     * Scans backward from capacity − 22 over at most 65535 positions. A candidate is accepted only
     * if its comment-length field at offset 20 equals i, its distance from the last possible
     * start. For example, a 1000-byte file with a 10-byte comment matches at i = 10, offset 968.
     */
    private int findEndOfCentralDirectory(ByteBuffer buff) {
        final int END_CD_SIZE = 22;
        int capacity = buff.capacity();
        if (capacity < END_CD_SIZE) {
            return -1;
        }

        int cfd_start = capacity - END_CD_SIZE;
        int tail_comment_max = 65535;
        int min = Math.min(cfd_start, tail_comment_max);
        for (int i = 0; i < min; ++i) {
            if (buff.getInt(cfd_start - i) == 0x06054b50 && buff.getShort(cfd_start - i + 20) == i) {
                return cfd_start - i;
            }
        }
        return -1;
    }

    /**
     * Makes the file writable if needed, maps all of it read-write and closes the file; the
     * mapping stays valid after the channel is closed.
     */
    public MappedByteBuffer mapFile(File file) throws IOException {
        ZeusLogger.d(Base64Decryptor.decrypt(new byte[]{100, 66, 70, 43, 65, 121, 90, 111, 65, 116, 115, 61, 10}, 248), StringDecoder.decode(new byte[]{}, 135) + file.canWrite());
        RandomAccessFile race = null;
        try {
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            race = new RandomAccessFile(file, Base64Decryptor.decrypt(new byte[]{}, 129));
            FileChannel channel = race.getChannel();
            long fileSize = channel.size();
            MappedByteBuffer mf = channel.map(FileChannel.MapMode.READ_WRITE, 0, fileSize);
            // Read through the whole mapping so every page is loaded.
            int bufferSize = 4 * 1024 * 1024;
            byte[] buffer = new byte[bufferSize];
            // For example, a 10 MiB file gives 2 full 4 MiB reads plus a 2 MiB rest. The other
            // methods use only absolute get and put, so the position these reads leave behind does
            // not matter.
            long fullSize = fileSize / bufferSize;
            int rest = (int) (fileSize % bufferSize);
            for (int i = 0; i < fullSize; ++i) {
                mf.get(buffer);
            }
            if (rest > 0) {
                mf.get(new byte[rest]);
            }
            // Every multi-byte read in this class relies on this little-endian order, which
            // matches the zip format.
            mf.order(ByteOrder.LITTLE_ENDIAN);
            return mf;
        } finally {
            if (race != null) {
                race.close();
            }
        }
    }
}
