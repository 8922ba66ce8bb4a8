/*
 * Provides two shared charsets and a helper that empties a directory tree. It throws IOException
 * as soon as any listing or deletion fails.
 */
package com.bytedance.sdk.component.cache.disk;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import app.crypto.Base64Decryptor;

public final class FileUtils {

    public static final Charset PRIMARY_CHARSET = Charset.forName(StringDecoder.decryptString(new byte[]{
    }, 182));

    public static final Charset SECONDARY_CHARSET = Charset.forName(Base64Decryptor.decodeString(new byte[]{
    }, 209));

    public static void deleteRecursively(File file) throws IOException {
        // listFiles returns null when the path is not a readable directory, and that case becomes
        // an IOException. The directory passed in is emptied but not deleted itself.
        File[] files = file.listFiles();
        if (files == null) {
            throw new IOException(Base64Decryptor.decodeString(new byte[]{
            }, 79) + file);
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Contents go first because File.delete fails on a non-empty directory.
                deleteRecursively(f);
            }
            if (!f.delete()) {
                throw new IOException(Base64Decryptor.decodeString(new byte[]{
                }, 160) + f);
            }
        }
    }

}
