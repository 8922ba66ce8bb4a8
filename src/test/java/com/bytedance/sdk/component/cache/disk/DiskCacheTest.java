/*
 * Checks that a DiskCache whose directory cannot be created answers lookups with a miss instead of
 * throwing.
 */
package com.bytedance.sdk.component.cache.disk;

import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

/**
 * The disk cache behind template resources.
 */
public class DiskCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cacheThatFailedToOpenReportsAMiss() throws Exception {
        File notADirectory = folder.newFile("plain");
        // The cache directory would sit under a regular file, so it can never be created and the
        // cache fails to open.
        DiskCache cache = new DiskCache(new File(notADirectory, "cache"), 1024, null);

        assertFalse(cache.has("key"));
    }
}
