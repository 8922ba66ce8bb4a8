/*
 * Schedules a one-off cleanup of a folder under the application's data directory. scheduleCleanup
 * records the current time and hands a task to TaskExecutor to run ten seconds later. The task
 * lists the files whose names match a fixed prefix and suffix and deletes the older ones, so the
 * newest matching file survives. The singleton lives in the nested Holder class, and errors thrown
 * during cleanup are logged rather than propagated.
 */
package com.kwad.components.core.cleanup;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

public final class CacheCleaner {

    /**
     * The JVM builds INSTANCE once, the first time Holder is initialized, so getInstance needs no
     * locking.
     */
    public static final class Holder {
        private static final CacheCleaner INSTANCE = new CacheCleaner();

        public static CacheCleaner getInstance() {
            return INSTANCE;
        }
    }

    private static File getCacheFolder(Context context) {
        // The folder is a direct child of the app's dataDir, named by the decoded string.
        return new File(context.getApplicationInfo().dataDir, Base64Decryptor.decodeString(new byte[]{}, 4));
    }

    public static CacheCleaner getInstance() {
        return Holder.getInstance();
    }

    public final void scheduleCleanup(final Context context) {
        // The time is taken before the 10-second delay, so a file written during the wait is newer
        // than startTime and is kept.
        final long startTime = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    deleteStaleFiles(context, startTime);
                } catch (Throwable throwable) {
                    Logger2.printStackTraceOnly(throwable);
                }
            }
        }, 10, TimeUnit.SECONDS);
    }

    private CacheCleaner() {
    }

    // Deletes matching files modified before both the newest matching file and the given time.
    private void deleteStaleFiles(Context context, long startTime) {
        File[] listFiles = getCacheFolder(context).listFiles(new FileFilter() {
            @Override
            public final boolean accept(File file) {
                String name = file.getName();
                return name.startsWith(StringDecoder.decryptString(new byte[]{}, 231))
                        && name.endsWith(StringDecoder.decryptString(new byte[]{}, 23));
            }
        });
        // listFiles returns null when the folder is missing or can't be read; null and an empty
        // array both mean there is nothing to do.
        if (listFiles == null || listFiles.length <= 0) {
            return;
        }
        long newest = 0;
        int length = listFiles.length;
        for (int i = 0; i < length; i++) {
            newest = Math.max(newest, listFiles[i].lastModified());
        }
        // Example: if the newest match was modified at 500 and startTime is 800, the threshold is
        // 500 and only the file or files stamped 500 survive. If a file was written at 900, after
        // scheduling, the threshold is 800.
        long threshold = Math.min(startTime, newest);
        for (File file : listFiles) {
            // Files deleted since the listing are skipped, and a failed delete is ignored.
            if (file.exists() && file.lastModified() < threshold) {
                file.delete();
            }
        }
    }
}
