/*
 * Keeps values behind soft references in an access-ordered LinkedHashMap, so the garbage collector
 * may clear them. Once the summed sizeOf units exceed maxSize, the least recently used entries are
 * evicted. get returns a live value, or on a miss calls create outside the lock and stores the
 * result. put and get run trimToSize after releasing the lock. By default every entry counts 1 and
 * create returns null, and subclasses may override both.
 */
package com.bytedance.sdk.component.cache3;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class SoftLruCache<K, V> {

    private final LinkedHashMap<K, SoftReference<V>> map;

    /** Size of this cache in units. Not necessarily the number of elements. */
    private int size;

    private int maxSize;

    private int putCount;

    private int createCount;

    private int evictionCount;

    private int hitCount;

    private int missCount;


    public SoftLruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{
            }, 232));
        }

        this.maxSize = maxSize;
        // The final true orders iteration by access, so the first entry is the least recently used
        // one, which trimToSize removes.
        this.map = new LinkedHashMap<K, SoftReference<V>>(0, 0.75f, true);
    }

    private int safeSizeOf(K key, V value) {
        // A negative size from an overriding sizeOf throws IllegalStateException rather than being
        // added to size.
        int result = sizeOf(key, value);
        if (result < 0) {
            StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{
            }, 75)).append(key);
            throw new IllegalStateException(StringBuilderHelper.buildMessage(new byte[]{
            }, 71, builder, value));
        }
        return result;
    }

    public int sizeOf(K key, V value) {
        return 1;
    }


    @Override
    public final synchronized String toString() {
        int accesses = hitCount + missCount;
        // Integer percentage: 3 hits and 1 miss give 75. It is 0 when nothing has been looked up.
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format(
                Base64Decryptor.decodeString(new byte[]{
                }, 48),
                maxSize, hitCount, missCount, hitPercent);
    }

    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException(Base64Decryptor.decodeString(new byte[]{
            }, 98));
        }

        V mapValue = null;
        synchronized (this) {
            SoftReference<V> softMapValue = map.get(key);
            if (softMapValue != null) {
                mapValue = softMapValue.get();
                if (mapValue != null) {
                    hitCount++;
                    return mapValue;
                }
                // A reference cleared by the collector counts as a miss, and its entry is removed.
                map.remove(key);
            }

            missCount++;
        }

        // create runs without the lock, so another thread may store a value for the same key
        // meanwhile. The next block checks for that.
        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        synchronized (this) {
            createCount++;
            SoftReference<V> softPreviousValue = map.put(key, new SoftReference<V>(createdValue));
            if (softPreviousValue != null) {
                mapValue = softPreviousValue.get();
            }

            // If a live value was stored concurrently, it is put back and returned and the created
            // value is dropped. Otherwise the new value's size is counted and the cache is
            // trimmed.
            if (mapValue != null) {
                map.put(key, softPreviousValue);
            } else
                size += safeSizeOf(key, createdValue);
        }

        if (mapValue != null) {
            return mapValue;
        } else {
            trimToSize(maxSize);
            return createdValue;
        }
    }

    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException(Base64Decryptor.decodeString(new byte[]{
            }, 108));
        }

        V previous = null;
        synchronized (this) {
            putCount++;
            // The new value is counted first, then a replaced value that is still reachable is
            // subtracted. As a result size counts one value per key.
            size += safeSizeOf(key, value);
            SoftReference<V> softPreviousValue = map.put(key, new SoftReference<V>(value));
            if (softPreviousValue != null) {
                previous = softPreviousValue.get();
                if (previous != null)
                    size -= safeSizeOf(key, previous);
            }
        }

        trimToSize(maxSize);
        return previous;
    }

    public void trimToSize(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                // A size below zero, or a nonzero size with an empty map, means the counts
                // disagree. In that case it logs the size and limit and resets to empty.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    Logger2.log(
                            StringDecoder.decryptString(new byte[]{
                            }, 238),
                            new StringBuilder(Base64Decryptor.decodeString(new byte[]{
                            }, 221)).append(size).append(Base64Decryptor.decodeString(new byte[]{
                            }, 161)).append(maxSize).toString());
                    size = 0;
                    map.clear();
                    return;
                }

                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                Map.Entry<K, SoftReference<V>> toEvict = map.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }

                key = toEvict.getKey();
                SoftReference<V> softValue = toEvict.getValue();
                map.remove(key);
                if (softValue != null) {
                    value = softValue.get();
                    size -= safeSizeOf(key, value);
                }

                evictionCount++;
            }
        }
    }

    public final void evictAll() {
        // -1 is below any reachable size, so entries are evicted until the map is empty.
        trimToSize(-1);
    }

    public V create(K key) {
        return null;
    }
}
