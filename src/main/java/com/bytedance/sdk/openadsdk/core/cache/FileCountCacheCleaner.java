/*
 * Cleans the cache by file count. A listing passes while it holds at most maxCount files; once it
 * is over that limit, files are deleted until no more than targetCount remain. trim picks the
 * deletion order: listing order normally, or oldest lastModified first when trimPending is set,
 * after which the flag is cleared. Byte totals are tracked next to the count, but neither limit
 * check reads them.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.crypto.Base64Decryptor;

public class FileCountCacheCleaner extends AbstractFileCleaner {
    /**
     * Read and reset only in trim; volatile makes a write from any thread visible to the thread
     * that runs the trim.
     */
    private volatile boolean trimPending;
    private int maxCount = 15;
    private int targetCount = 3;

    @Override // com.bytedance.sdk.openadsdk.core.cache.AbstractFileCleaner
    public boolean isWithinLimit(long totalSize, int count) {
        // totalSize is ignored. With maxCount 15, a listing of 15 files passes and 16 starts a
        // trim.
        return count <= this.maxCount;
    }

    @Override // com.bytedance.sdk.openadsdk.core.cache.AbstractFileCleaner
    public boolean isFileWithinLimit(File file, long totalSize, int count) {
        // Stop test for the deletion loops: with targetCount 3, pruning halts once the remaining
        // count is 3 or less.
        return count <= this.targetCount;
    }

    public FileCountCacheCleaner(int maxCount, int targetCount) {
        // Only maxCount is validated and targetCount is stored as given. A negative targetCount
        // means the stop test never passes, so every listed file is tried.
        if (maxCount > 0) {
            this.maxCount = maxCount;
            this.targetCount = targetCount;
            return;
        }
        throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[0], 62));
    }

    @Override // com.bytedance.sdk.openadsdk.core.cache.AbstractFileCleaner
    public void trim(List<File> list) {
        if (this.trimPending) {
            trimByModified(list);
            this.trimPending = false;
            return;
        }
        trimFiles(list);
    }

    /**
     * Walks the list in its given order and checks isFileWithinLimit after each attempt, whether
     * or not it succeeded. Example with maxCount 15 and targetCount 3: 16 files fail the limit,
     * and if every delete succeeds the first 13 are removed, leaving 3.
     */
    private void trimFiles(List<File> list) {
        long totalSize = totalSize(list);
        int size = list.size();
        if (!isWithinLimit(totalSize, size)) {
            for (File file : list) {
                long length = file.length();
                // Count and bytes drop only when delete reports success; a failed delete keeps the
                // count, and the loop moves on to the next file.
                if (file.delete()) {
                    size--;
                    totalSize -= length;
                    Logger.debug(Base64Decryptor.decodeString(new byte[0], 168), new StringBuilder(Base64Decryptor.decodeString(new byte[0], 249)).append(file).append(Base64Decryptor.decodeString(new byte[0], 36)).toString());
                } else {
                    Logger.debug(StringDecoder.decryptString(new byte[0], 214), new StringBuilder(StringDecoder.decryptString(new byte[0], 210)).append(file).append(Base64Decryptor.decodeString(new byte[0], 34)).toString());
                }
                if (isFileWithinLimit(file, totalSize, size)) {
                    return;
                }
            }
        }
    }

    // Deletes files oldest first until the target count is reached
    private void trimByModified(List<File> list) {
        // Null or empty lists return at once. Any Throwable in the pass is swallowed, so an error
        // ends the trim without reaching the caller.
        try {
            if (list != null) {
                if (list.size() != 0) {
                    long totalSize = totalSize(list);
                    int size = list.size();
                    boolean isWithinLimit = isWithinLimit(totalSize, size);
                    if (isWithinLimit) {
                        Logger.debug(StringDecoder.decryptString(new byte[0], 21), StringDecoder.decryptString(new byte[0], 229).concat(String.valueOf(isWithinLimit)));
                        return;
                    }
                    // Keyed by lastModified, so the TreeMap iterates oldest first. Files that
                    // share a timestamp share one key, and only the last such file put stays in
                    // the map and can be deleted here.
                    TreeMap treeMap = new TreeMap();
                    for (File file : list) {
                        treeMap.put(Long.valueOf(file.lastModified()), file);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                        if (entry != null && !isWithinLimit) {
                            Logger.info(Base64Decryptor.decodeString(new byte[0], 151), StringDecoder.decryptString(new byte[0], 51).concat(String.valueOf(((Long) entry.getKey()).longValue())));
                            File oldestFile = (File) entry.getValue();
                            long length = oldestFile.length();
                            // As in trimFiles, a failed delete leaves size unchanged, so the next
                            // older file is tried.
                            if (oldestFile.delete()) {
                                size--;
                                totalSize -= length;
                                Logger.debug(Base64Decryptor.decodeString(new byte[0], 89), StringDecoder.decryptString(new byte[0], 179).concat(String.valueOf(size)));
                            } else {
                                Logger.info(Base64Decryptor.decodeString(new byte[0], 248), new StringBuilder(StringDecoder.decryptString(new byte[0], 141)).append(oldestFile).append(StringDecoder.decryptString(new byte[0], 104)).toString());
                            }
                            // Example: 20 files with maxCount 15 and targetCount 3; if each delete
                            // succeeds, the 17 oldest are removed and the method returns here.
                            if (isFileWithinLimit(oldestFile, totalSize, size)) {
                                Logger.debug(StringDecoder.decryptString(new byte[0], 89), new StringBuilder(StringDecoder.decryptString(new byte[0], 100)).append(size).append(Base64Decryptor.decodeString(new byte[0], 198)).append(this.maxCount).append(StringDecoder.decryptString(new byte[0], 55)).append(this.targetCount).toString());
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }
}
