/*
 * Keeps integer event counters and sets of timestamped records in one key-value store, whose name
 * comes from getCacheName. recordEvent serves two groups of keys with the same steps: it loads a
 * stored string set, prunes it once it holds 100 or more entries, raises a per-key counter, adds
 * the new value and writes the set back. All of these steps run while holding the store object's
 * monitor. A record's last character is dropped and the rest is parsed as a millisecond timestamp,
 * and its suffix picks which counter drops when it is pruned. getCount reads the counters back as
 * strings.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.ats.StoreManager;
import com.bytedance.sdk.openadsdk.core.plugin.ResponseBody2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.crypto.Base64Decryptor;

/**
 * @Description 频控存储实现
 */
public class AdFrequencyStore implements ResponseBody2 {

    /**
     * Lazily created singleton; volatile makes the double-checked locking in getInstance hand
     * other threads a fully constructed instance.
     */
    private static volatile AdFrequencyStore instance;


    public static AdFrequencyStore getInstance() {
        if (instance == null) {
            synchronized (AdFrequencyStore.class) {
                if (instance == null) {
                    instance = new AdFrequencyStore();
                }
            }
        }
        return instance;
    }

    @Override
    public String getCacheName() {
        // Store name shared by getCount and recordEvent, so both work on the same StoreManager
        // store.
        return StringDecoder.decode(new byte[]{}, 28);
    }

    @Override
    public String getCount(String key) {
        // A key that was never written reads as the default 0.
        int anInt = StoreManager.getStore(getCacheName()).get(key, 0);
        // For these four keys a stored zero is reported as a fixed decoded string instead of "0";
        // all other keys, and non-zero values, fall through to String.valueOf.
        if (anInt==0&&(key.equals(StringDecoder.decode(new byte[]{}, 36)) || key.equals(Base64Decryptor.decodeString(new byte[]{}, 80)) || key.equals(StringDecoder.decode(new byte[]{}, 229)) || key.equals(Base64Decryptor.decodeString(new byte[]{}, 83)))) {

            return StringDecoder.decode(new byte[]{}, 144);
        }
        return String.valueOf(anInt);
    }

    /**
     * 记录事件，并维护对应的计数；记录超过 100 条时先清理。
     */
    @Override
    public void recordEvent(String key, String value) {
        // Reads, prunes and rewrites of the set and counters happen as one unit only against other
        // code that also locks this same store object.
        KeyValueStore store = StoreManager.getStore(getCacheName());
        synchronized (store) {
            if (key.equals(StringDecoder.decode(new byte[]{}, 201)) || key.equals(Base64Decryptor.decodeString(new byte[]{}, 90))) {
                //写入或覆盖
                LinkedHashSet<String> uuids = new LinkedHashSet<>(store.get(StringDecoder.decode(new byte[]{}, 93), new HashSet<String>()));
                // Pruning only starts at 100 entries, so smaller sets just grow by the new value.
                if (uuids.size() >= 100) {
                    //队列里面大于等于100，就进行清理
                    Iterator<String> iterator = uuids.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (TextUtils.isEmpty(next)) {
                            iterator.remove();
                        } else {
                            // Assumes every non-empty record is a digit string plus one trailing
                            // character; anything else makes Long.parseLong throw
                            // NumberFormatException out of recordEvent.
                            long time = Long.parseLong(next.substring(0, next.length() - 1));
                            // 过期时间超过 7 天清除，或者数量达到最大存储值 100 的时候，从前往后按照顺序清除。
                            long timeDiff = System.currentTimeMillis() - time;
                            // Removes entries older than 168 hours, or any entry while the set
                            // still holds 100 or more. Example: 100 fresh entries give up the
                            // first one (size 99), the second is fresh with size 99, so the loop
                            // breaks and the add below brings the set back to 100. Removal follows
                            // the iteration order of the loaded set.
                            if ((timeDiff / (3600 * 1000.0) > (24 * 7)) || uuids.size() >= 100) {
                                iterator.remove();
                                //进一步判断后缀，作统计用的
                                if (next.endsWith(StringDecoder.decode(new byte[]{}, 19))) {
                                    // A record leaving the set lowers a counter for its suffix, so
                                    // the counters stay tied to what is pruned.
                                    int count = store.get(StringDecoder.decode(new byte[]{}, 158), 0);
                                    store.put(Base64Decryptor.decodeString(new byte[]{}, 42), count - 1);
                                } else if (next.endsWith(StringDecoder.decode(new byte[]{}, 100))) {
                                    int count = store.get(Base64Decryptor.decodeString(new byte[]{}, 47), 0);
                                    store.put(Base64Decryptor.decodeString(new byte[]{}, 47), count - 1);
                                }
                            } else {
                                // 不需要再遍历
                                break;
                            }
                        }
                    }
                }
                //本次计数总结
                //处理键值的总结计数
                if (key.equals(StringDecoder.decode(new byte[]{}, 2))) {
                    // Every recorded event for this key group raises one of two counters, chosen
                    // by the exact key.
                    int count = store.get(Base64Decryptor.decodeString(new byte[]{}, 195), 0);
                    store.put(Base64Decryptor.decodeString(new byte[]{}, 59), count + 1);
                } else {
                    int count = store.get(StringDecoder.decode(new byte[]{}, 54), 0);
                    store.put(StringDecoder.decode(new byte[]{}, 86), count + 1);
                }
                //键值的记录

                uuids.add(value);
                // The ordered set is copied to a list and then to a HashSet, and that HashSet is
                // what gets stored.
                List<String> uuidList = new ArrayList<>(uuids);
                //更新到记录中
                store.put(StringDecoder.decode(new byte[]{}, 109), new HashSet<>(uuidList));

            }
            // This is a separate if, not else-if, so a key matching both groups passes through
            // both blocks. It has its own set and counters but the same pruning rules.
            if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 100)) || key.equals(Base64Decryptor.decodeString(new byte[]{}, 42))) {
                //写入或覆盖
                LinkedHashSet<String> uuids = new LinkedHashSet<>(store.get(Base64Decryptor.decodeString(new byte[]{}, 250), new HashSet<String>()));
                if (uuids.size() >= 100) {
                    //队列里面大于等于100，就进行清理
                    Iterator<String> iterator = uuids.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (TextUtils.isEmpty(next)) {
                            iterator.remove();
                        } else {
                            long time = Long.parseLong(next.substring(0, next.length() - 1));
                            // 过期时间超过 7 天清除，或者数量达到最大存储值 100 的时候，从前往后按照顺序清除。
                            long timeDiff = System.currentTimeMillis() - time;
                            // Same rule as the first group: expired or set still at 100 or more;
                            // the first entry that fails both ends the scan.
                            if ((timeDiff / (3600 * 1000.0) > (24 * 7)) || uuids.size() >= 100) {
                                iterator.remove();
                                //进一步判断后缀，作统计用的
                                if (next.endsWith(StringDecoder.decode(new byte[]{}, 8))) {
                                    int count = store.get(StringDecoder.decode(new byte[]{}, 66), 0);
                                    store.put(Base64Decryptor.decodeString(new byte[]{}, 123), count - 1);
                                } else if (next.endsWith(StringDecoder.decode(new byte[]{}, 114))) {
                                    int count = store.get(StringDecoder.decode(new byte[]{}, 92), 0);
                                    store.put(Base64Decryptor.decodeString(new byte[]{}, 133), count - 1);
                                }
                            } else {
                                // 不需要再遍历
                                break;
                            }
                        }
                    }
                }
                //本次计数总结
                //处理键值的总结计数
                if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 73))) {
                    // The counter raised depends on which of the two keys in this group was
                    // passed.
                    int count = store.get(StringDecoder.decode(new byte[]{}, 122), 0);
                    store.put(Base64Decryptor.decodeString(new byte[]{}, 180), count + 1);
                } else {
                    int count = store.get(StringDecoder.decode(new byte[]{}, 253), 0);
                    store.put(StringDecoder.decode(new byte[]{}, 197), count + 1);
                }
                //键值的记录

                uuids.add(value);
                // The stored set includes the value just added, so the next call sees it in its
                // size check.
                List<String> uuidList = new ArrayList<>(uuids);
                //更新到记录中
                store.put(Base64Decryptor.decodeString(new byte[]{}, 64), new HashSet<>(uuidList));

            }
        }
    }
}
