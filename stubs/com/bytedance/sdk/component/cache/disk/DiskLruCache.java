// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache.disk.DiskLruCache (the SDK is not in this build): a
// plain file cache in one directory, one file per key and value index; edits are written to a temporary file and
// become visible on commit. No size-based eviction.
package com.bytedance.sdk.component.cache.disk;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DiskLruCache {
    /** The sink handed out when a value cannot be written; what is written to it is dropped. */
    public static final OutputStream DISCARD = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    private final File directory;
    private final int valueCount;
    private long maxSize;

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize,
            ExecutorService executorService) throws IOException {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskLruCache(directory, valueCount, maxSize);
    }

    private File file(String key, int index) {
        return new File(directory, key + "." + index);
    }

    /**
     * Always gives a new editor here, even while another edit of the same key is open, whereas the
     * well-known DiskLruCache returns null in that case.
     */
    public Editor edit(String key) {
        return new Editor(key);
    }

    public Snapshot get(String key) throws IOException {
        for (int i = 0; i < valueCount; i++) {
            if (!file(key, i).exists()) {
                return null;
            }
        }
        return new Snapshot(key);
    }

    public void flush() {
    }

    /**
     * Only stores the limit: this stub never trims the directory, while the well-known
     * DiskLruCache evicts least recently used entries once their total size exceeds it.
     */
    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public class Editor {
        private final String key;

        Editor(String key) {
            this.key = key;
        }

        private File temp(int index) {
            return new File(directory, key + "." + index + ".tmp");
        }

        public OutputStream newOutputStream(int index) {
            try {
                return new FileOutputStream(temp(index));
            } catch (FileNotFoundException e) {
                return DISCARD;
            }
        }

        public void commit() throws IOException {
            for (int i = 0; i < valueCount; i++) {
                File temp = temp(i);
                if (temp.exists() && !temp.renameTo(file(key, i))) {
                    throw new IOException("cannot commit " + key);
                }
            }
        }

        public void abort() throws IOException {
            for (int i = 0; i < valueCount; i++) {
                temp(i).delete();
            }
        }
    }

    public class Snapshot implements Closeable {
        private final String key;

        Snapshot(String key) {
            this.key = key;
        }

        public InputStream getInputStream(int index) throws FileNotFoundException {
            return new FileInputStream(file(key, index));
        }

        @Override
        public void close() {
        }
    }
}
