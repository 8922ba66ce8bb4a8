/*
 * Copies streams and writes zip archives, either from an in-memory map of byte arrays or from the
 * plain files of one directory. Every method catches its own exceptions: the copy returns 0 on
 * failure, and the zip writers log through Logger2 and then return false or nothing, so callers
 * never see an exception. Each archive's entries are written one after another into a single
 * ZipOutputStream, which is closed only after the last entry.
 */
package com.bytedance.sdk.openadsdk.request.archive;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Reads through a 4 KB buffer until read returns -1 and returns the running byte count. Any
     * exception returns 0, so a failed copy looks the same as an empty input. Neither stream is
     * closed here.
     */
    private static long copyStream(InputStream inputStream, OutputStream outputStream) {
        byte[] buffer = new byte[4096];
        long totalBytes = 0;
        while (true) {
            try {
                int read = inputStream.read(buffer);
                if (-1 != read) {
                    outputStream.write(buffer, 0, read);
                    totalBytes += read;
                } else {
                    return totalBytes;
                }
            } catch (Exception unused) {
                return 0L;
            }
        }
    }

    /**
     * Narrows the long count to int and returns -1 when it exceeds Integer.MAX_VALUE, as a 3 GB
     * copy would. A failed copy still comes back as 0.
     */
    public static int copyStreamInt(InputStream inputStream, OutputStream outputStream) {
        long copyStream = copyStream(inputStream, outputStream);
        if (copyStream > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) copyStream;
    }

    /**
     * The outer map's keys only group the entries and never appear in the archive; each inner key
     * becomes an entry name at the archive root. Null groups and null byte arrays are skipped.
     * Returns true once the stream is closed and false after any exception.
     */
    public static boolean zipFromMap(HashMap<String, HashMap<String, byte[]>> hashMap, String zipFilePath) {
        try {
            Set<String> keySet = hashMap.keySet();
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFilePath));
            byte[] buffer = new byte[4096];
            for (String groupKey : keySet) {
                HashMap<String, byte[]> entries = hashMap.get(groupKey);
                if (entries != null) {
                    for (String entryName : entries.keySet()) {
                        byte[] entryBytes = entries.get(entryName);
                        if (entryBytes != null) {
                            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(entryBytes);
                            // If two inner maps hold the same entry name, putNextEntry throws a
                            // duplicate-entry ZipException, and the whole call returns false.
                            zipOutputStream.putNextEntry(new ZipEntry(entryName));
                            while (true) {
                                int read = byteArrayInputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                zipOutputStream.write(buffer, 0, read);
                            }
                            byteArrayInputStream.close();
                        }
                    }
                }
            }
            zipOutputStream.close();
            return true;
        } catch (Exception e) {
            Logger2.logException(e);
            return false;
        }
    }

    /**
     * Adds only the directory's direct regular files and skips subdirectories instead of recursing
     * into them. When the path is not a directory, no zip file is created. Errors are only logged,
     * so the caller gets no result.
     */
    public static void zipDirectory(String sourceDirPath, String zipFilePath) {
        try {
            File file = new File(sourceDirPath);
            if (file.isDirectory()) {
                String[] list = file.list();
                byte[] buffer = new byte[4096];
                ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFilePath));
                for (String fileName : list) {
                    File childFile = new File(file, fileName);
                    if (!childFile.isDirectory()) {
                        String path = childFile.getPath();
                        // Keep only the part after the last separator as the entry name.
                        int lastIndexOf = path.lastIndexOf(StringDecoder.decryptString(new byte[]{-81}, 52));
                        if (!(lastIndexOf == -1 || lastIndexOf == path.length())) {
                            path = path.substring(lastIndexOf + 1);
                        }
                        // Each file is opened and closed around its own entry, so only one input
                        // stream is open at a time.
                        FileInputStream fileInputStream = new FileInputStream(childFile);
                        zipOutputStream.putNextEntry(new ZipEntry(path));
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            zipOutputStream.write(buffer, 0, read);
                        }
                        fileInputStream.close();
                    }
                }
                zipOutputStream.close();
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
