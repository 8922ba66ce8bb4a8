/*
 * Holds fixed cache limits behind the CacheSettings interface and keeps a process-wide default.
 * The limits are memory capacity, a byte limit, disk capacity, two enable flags and a directory.
 * initDefault installs either the supplied settings or ones built by create. With no default,
 * create sizes a configuration from the heap and free storage. Otherwise it uses half of the
 * current default's limits.
 */
package com.bytedance.sdk.component.cache3;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.component.storage.CacheSettings;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;

import java.io.File;

import app.crypto.Base64Decryptor;

public class CacheConfig implements CacheSettings, Cloneable {

    private long maxBytes;

    private int memoryCapacity;

    private int diskCapacity;

    private File directory;

    private boolean diskEnabled;

    private boolean memoryEnabled;


    /**
     * Passes 0 as disk capacity, so hasDiskCapacity returns false. The two enable flags are set
     * from whether the memory capacity and byte limit are nonzero.
     */
    public CacheConfig(int memoryCapacity, long maxBytes, File dir) {
        this(memoryCapacity, 0, maxBytes, memoryCapacity != 0, maxBytes != 0, dir);
    }


    /**
     * Free bytes on the data partition, computed as available block count times block size.
     */
    private static long getAvailableStorage() {
        final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        final long blockSize = stat.getBlockSize();
        final long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }


    /**
     * volatile so that a default set by initDefault on one thread is seen by getDefault and create
     * on others.
     */
    private static volatile CacheSettings defaultConfig;

    public static CacheSettings getDefault() {
        return defaultConfig;
    }


    @Override
    @ATSMethod(5)
    public File getDirectory() {
        return directory;
    }

    public CacheConfig(int memoryCapacity, int diskCapacity, long maxBytes, boolean diskEnabled,
                       boolean memoryEnabled, File directory) {
        this.maxBytes = maxBytes;
        this.memoryCapacity = memoryCapacity;
        this.diskCapacity = diskCapacity;
        this.diskEnabled = diskEnabled;
        this.memoryEnabled = memoryEnabled;
        this.directory = directory;
    }

    @Override
    @ATSMethod(7)
    public int getDiskCapacity() {
        return diskCapacity;
    }


    @Override
    @ATSMethod(3)
    public boolean isDiskEnabled() {
        return diskEnabled;
    }

    @Override
    @ATSMethod(4)
    public boolean isMemoryEnabled() {
        return memoryEnabled;
    }

    @Override
    @ATSMethod(2)
    public int getMemoryCapacity() {
        return memoryCapacity;
    }


    @Override
    @ATSMethod(8)
    public boolean hasDiskCapacity() {
        return diskCapacity > 0;
    }

    @Override
    @ATSMethod(6)
    public boolean isValid() {
        return true;
    }

    @Override
    @ATSMethod(1)
    public long getMaxBytes() {
        return maxBytes;
    }

    public static void initDefault(Context context, CacheSettings settings) {
        if (settings != null)
            defaultConfig = settings;
        else
            defaultConfig = create(new File(PluginDirs.getDir(context), Base64Decryptor.decodeString(new byte[]{
            }, 26)));

    }

    public static CacheSettings create(File dir) {
        dir.mkdirs();

        int memoryCapacity;
        long maxBytes;
        if (defaultConfig == null) {
            // Example: a 256 MB heap gives 256/16 = 16 MB, capped at 10 MB. With 100 MB of free
            // storage, maxBytes is 6.25 MB before the floor below.
            memoryCapacity = Math.min((int) Runtime.getRuntime().maxMemory() / 16, 10 * 1024 * 1024);

            long availableStorage = getAvailableStorage();
            maxBytes = (long) Math.min(availableStorage / 16, 30 * 1024 * 1024);

        } else {
            // Halves the current default's limits, so a 30 MB byte limit becomes 15 MB here.
            memoryCapacity = Math.min(defaultConfig.getMemoryCapacity() / 2, 10 * 1024 * 1024);
            maxBytes = Math.min(defaultConfig.getMaxBytes() / 2, 30 * 1024 * 1024);
        }

        // Both branches get floors of 10 MB for the byte limit and 5 MB for memory, so 6.25 MB
        // becomes 10 MB.
        maxBytes = Math.max(maxBytes, (long) 10 * 1024 * 1024);
        memoryCapacity = Math.max(memoryCapacity, 5 * 1024 * 1024);

        return new CacheConfig(memoryCapacity, maxBytes, dir);
    }


}
