/*
 * Provides static file helpers: emptying directories recursively, closing streams without
 * throwing, zipping a directory's direct children, writing text and copying a file into a stream.
 * Errors are logged through Logger2 rather than thrown, and each helper that opens a stream
 * releases it with closeQuietly in a finally block, so callers never see an IOException.
 */
package com.bytedance.sdk.openadsdk.utils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.crypto.Base64Decryptor;

public class FileUtils {

    // A directory only has its contents removed; the directory itself is kept.
    public static void delete(File file) {
        if (file.isDirectory()) {
            // Recursion goes back through delete, so nested subdirectories are emptied but left in
            // place; for a/b/c.txt, deleting a removes c.txt and keeps a and a/b.
            deleteContents(file);
            return;
        }
        file.delete();
    }

    private static void deleteContents(File file) {
        File[] files = file.listFiles();
        // listFiles returns null when the path is not a readable directory, so nothing is deleted
        // then.
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
    }

    /**
     * Null is ignored, and an IOException from close is logged rather than rethrown, so it is safe
     * to use in finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger2.logThrowable(StringDecoder.decryptString(new byte[]{}, 105), e);
            }
        }
    }

    /**
     * Writes the archive next to the directory, in its parent, and returns that File even when the
     * directory is missing or writing failed, so callers should check it exists.
     */
    public static File zipDirectory(File directory, String outName) {
        File zipFile = null;
        ZipOutputStream zos = null;
        try {
            // If directory has no parent, File(null, name) resolves outName against the working
            // directory.
            zipFile = new File(directory.getParentFile(), outName);
            if (directory.exists() && directory.isDirectory()) {
                zos = new ZipOutputStream(new FileOutputStream(zipFile));
                File[] files = directory.listFiles();
                for (File f : files) {
                    // Entries use each child's bare name, giving a flat archive of only the
                    // top-level files.
                    zos.putNextEntry(new ZipEntry(f.getName()));
                    writeFileTo(zos, f);
                    zos.closeEntry();
                }
                zos.flush();
            }
        } catch (IOException e) {
            Logger2.logThrowable(Base64Decryptor.decodeString(new byte[]{}, 46), e);
        } finally {
            closeQuietly(zos);
        }

        return zipFile;
    }

    public static void writeText(String text, File file) {
        BufferedWriter bw = null;
        try {
            // FileWriter truncates any existing file rather than appending, and uses the platform
            // default charset.
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(text);
        } catch (FileNotFoundException e) {
            Logger2.logThrowable(StringDecoder.decryptString(new byte[]{}, 37), e);
        } catch (IOException e) {
            Logger2.logThrowable(Base64Decryptor.decodeString(new byte[]{}, 172), e);
        } finally {
            closeQuietly(bw);
        }
    }

    /**
     * Copies the file into os without closing os, which lets zipDirectory keep writing further
     * entries to the same ZipOutputStream.
     */
    public static void writeFileTo(OutputStream os, File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            int read;
            // Each call allocates a 1,048,576-byte buffer, since 1024 * 1024 is 1 MiB.
            byte[] buffer = new byte[1024 * 1024];
            while ((read = fis.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (FileNotFoundException e) {
            Logger2.logThrowable(StringDecoder.decryptString(new byte[]{}, 74), e);
        } catch (IOException e) {
            Logger2.logThrowable(Base64Decryptor.decodeString(new byte[]{}, 220), e);
        } finally {
            closeQuietly(fis);
        }
    }

}
