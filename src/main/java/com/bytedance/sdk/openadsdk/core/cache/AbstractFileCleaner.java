/*
 * Prunes the files that sit next to a given file. trimAsync wraps a TrimTask in a
 * PriorityFutureTask and hands it to TaskExecutor. The task calls runTrim, and trimDirectory lists
 * the file's parent directory and passes that list to the subclass's trim. Subclasses set the
 * limits through isWithinLimit, which judges the whole listing, and isFileWithinLimit, which is
 * checked after each deletion; totalSize is a shared helper for them.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.PriorityFutureTask;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import app.crypto.Base64Decryptor;

public abstract class AbstractFileCleaner {
    public abstract boolean isFileWithinLimit(File file, long totalSize, int count);

    public abstract boolean isWithinLimit(long totalSize, int count);

    public abstract void trim(List<File> list);

    private void trimDirectory(File file) throws IOException {
        // A failure in touch is swallowed, so the directory is still listed and trimmed.
        try {
            FileUtils.touch(file);
        } catch (Throwable unused) {
        }
        // The parent directory of the given file is what gets pruned, not the file's own path.
        List<File> files = FileUtils.listFiles(file.getParentFile());
        Logger.info(Base64Decryptor.decodeString(new byte[0], 70), new StringBuilder(StringDecoder.decryptString(new byte[0], 20)).append(files.size()).toString());
        trim(files);
    }

    public static void runTrim(AbstractFileCleaner cleaner, File file) throws IOException {
        cleaner.trimDirectory(file);
    }

    public void trimAsync(File file) throws IOException {
        PriorityFutureTask task = new PriorityFutureTask<>(new TrimTask(file), 1, 2);
        // The runnable reuses the task's priority and only runs the task, which in turn calls
        // TrimTask.call.
        TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[0], 54), task.getPriority()) {
            @Override // java.lang.Runnable
            public void run() {
                task.run();
            }
        });
    }

    /**
     * Sums File.length over the list; a file that does not exist adds 0, since File.length returns
     * 0 for it.
     */
    public long totalSize(List<File> list) {
        long total = 0;
        for (File file : list) {
            total += file.length();
        }
        return total;
    }

    /**
     * Holds the file for the enclosing cleaner. call always returns null and lets an IOException
     * from the trim leave the method.
     */
    public class TrimTask implements Callable<Void> {
        private final File directory;

        private TrimTask(File file) {
            this.directory = file;
        }

        @Override
        public Void call() throws Exception {
            AbstractFileCleaner.runTrim(AbstractFileCleaner.this, this.directory);
            return null;
        }
    }
}
