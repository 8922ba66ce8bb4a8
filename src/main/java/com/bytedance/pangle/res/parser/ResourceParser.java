/*
 * Rewrites resource ids inside binary resource data through a ResIdMapper. handleEntry uses the
 * entry name to choose whether the bytes go through the chunk reader in parseChunks or through
 * EntryProcessor. Entries with an empty name, names the mapper rejects, and names that match none
 * of the cases are left alone. writeResourceId and reorderEntries are static helpers that map a
 * single id and reorder 20-byte entries by their mapped ids.
 */
package com.bytedance.pangle.res.parser;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

public class ResourceParser {

    public static byte[] emptyBytes(int value) {
        return new byte[0];
    }

    /**
     * 返回资源表输入流当前的读取计数
     */
    public static int getResourceSize(ResTable resTable) {
        return (int) resTable.reader.getStream().getCount();
    }

    public static int writeResourceId(byte[] data, int resId, int offset, ResIdMapper mapper) {
        // 0x7F000000 及以上为应用包内的资源id
        if (resId >= 2130706432) {
            int newId = mapper.mapId(resId);
            byte[] bytes = emptyBytes(newId);
            data[offset] = bytes[0];
            data[offset + 1] = bytes[1];
            data[offset + 2] = bytes[2];
            data[offset + 3] = bytes[3];
            return newId;
        }
        return resId;
    }

    public static void parseChunks(byte[] data, ResIdMapper mapper) throws IOException {
        ChunkReader reader = new ChunkReader(data, mapper);
        // The reader gets the array itself and a separate stream over the same bytes. The loop
        // body is empty because nextChunk does all the work, and any exception it throws ends
        // parsing.
        reader.open(new ByteArrayInputStream(data));
        // 一直读取，直到返回 1
        while (reader.nextChunk() != 1) {
        }
    }

    public static void handleEntry(String name, byte[] data, ResIdMapper mapper) throws Throwable {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (!mapper.shouldProcess(name)) {
            return;
        }
        if (name.equals(StringDecoder.decryptString(new byte[]{}, 106))) {
            parseChunks(data, mapper);
        } else if (name.endsWith(StringDecoder.decryptString(new byte[]{}, 195)) && name.startsWith(StringDecoder.decryptString(new byte[]{}, 252)) || TextUtils.equals(name, StringDecoder.decryptString(new byte[]{}, 105))) {
            parseChunks(data, mapper);
        } else if (name.equals(StringDecoder.decryptString(new byte[]{}, 229))) {
            new EntryProcessor(data, mapper).process();
        }
    }

    /**
     * 按映射后的新资源id重新排列需要替换的条目（每个条目 5 个 int，共 20 字节）
     *
     * @param resStart     条目在 originData 中的起始位置
     * @param originData   原始数据，排序结果直接写回其中
     * @param bytesArray   条目内容，每个条目的第 2 个 int 为资源id
     * @param arrCount     条目数量
     * @param indexMapping 旧资源id到新资源id的映射
     */
    public static void reorderEntries(int resStart, byte[] originData, int[] bytesArray, int arrCount, HashMap<Integer, Integer> indexMapping) {
        //条目下标 -> 该条目的 20 字节原始数据
        HashMap<Integer, byte[]> hashMap = new HashMap<>();

        //新资源id -> 条目下标，TreeMap 按新资源id排序
        TreeMap<Integer, Integer> treeMap = new TreeMap<>();

        //第一个需要重排的条目下标，排序后的条目从这里开始写回
        int firstIndex = -1;

        for (int i = 0; i < arrCount; i++) {
            int oldResId = bytesArray[i * 5 + 1];
            // Only entries whose old id is in the mapping are copied and queued. If two old ids
            // map to the same new id, the TreeMap keeps the later entry.
            if (indexMapping.containsKey(oldResId)) {
                if (firstIndex == -1) {
                    firstIndex = i;
                }
                int start = resStart + i * 5 * 4;
                // Copies are taken before any write, so writes into originData cannot corrupt
                // entries that have not yet been moved.
                hashMap.put(i, Arrays.copyOfRange(originData, start, start + 20));
                treeMap.put(indexMapping.get(oldResId), i);
            }
        }

        int index = 0;
        // Entries are written back contiguously from firstIndex in ascending new-id order. For
        // example, if entries 1 and 2 map to 0x7F000005 and 0x7F000002, entry 2 lands in slot 1
        // and entry 1 in slot 2. With no matches, nothing is written.
        for (Integer integer : treeMap.keySet()) {
            Integer integer1 = treeMap.get(integer);
            byte[] entry = hashMap.get(integer1);
            System.arraycopy(entry, 0, originData, resStart + 4 * (index + firstIndex) * 5, entry.length);
            index++;
        }
    }
}
