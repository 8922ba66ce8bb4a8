/*
 * Builds paths under an app-private base directory, pulls values out of URLs, and unpacks zip
 * archives. Each public path helper first calls getBaseDir, which resolves the files directory,
 * appends a decoded suffix and creates the directory when it is missing. The helper then appends
 * the caller's name and, in some cases, a further decoded suffix. The URL helpers catch any
 * Throwable, log it with the URL and return a fallback value. unzip reads entries one after
 * another from a single ZipInputStream and checks each canonical target against the canonical
 * destination before writing anything.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class WebViewFiles {

    private static File resolveFilesDir(Context context) {
        File directory = context.getFilesDir();
        // When getFilesDir returns null, an absolute path is assembled from a decoded prefix, the
        // package name and a decoded suffix, so callers still get a directory path.
        if (directory == null) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 151)).append(context.getPackageName());
            String packagePath = StringBuilderHelper.appendDecoded(new byte[]{}, 32, builder);
            directory = new File(packagePath);
        }
        return directory;
    }

    /**
     * Runs again on every public helper call, so each call may touch the file system. The path
     * string is returned whether or not mkdirs succeeded.
     */
    private static String getBaseDir(Context context) {
        File directory = resolveFilesDir(context);
        StringBuilder builder = new StringBuilder().append(directory).append(File.separator);
        String dir = StringBuilderHelper.appendDecodedTail(new byte[]{}, 174, builder);
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    public static String getFilePath(Context context, String fileName) {
        String baseDir = getBaseDir(context);
        // Callers must be ready for null here; every public path helper uses this same guard.
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        // Produces baseDir, then a separator, then fileName, with no suffix, so "a.js" ends up
        // directly inside the base directory.
        return StringBuilderHelper.concat(StringBuilderHelper.newBuilder(baseDir), File.separator, fileName);
    }

    public static String getSubFilePath(Context context, String subDir) {
        String baseDir = getBaseDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        StringBuilder builder = StringBuilderHelper.newBuilder(baseDir).append(File.separator).append(subDir);
        // The sub-directory name is followed by a decoded suffix, so the result is not just
        // baseDir/subDir.
        String path = StringBuilderHelper.appendDecoded(new byte[]{}, 76, builder);
        return path;
    }

    public static String getResourcePath(Context context, String name) {
        String baseDir = getBaseDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        String path = StringBuilderHelper.concat(StringBuilderHelper.newBuilder(baseDir), File.separator, name);
        return path;
    }

    public static String getNestedPath(Context context, String name) {
        String baseDir = getBaseDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        StringBuilder builder = StringBuilderHelper.newBuilder(baseDir);
        String separator = File.separator;
        // Separators on both sides of name make the decoded suffix land inside a folder called
        // name, one level below the base directory.
        StringBuilderHelper.appendAll(builder, separator, name, separator);
        String path = StringBuilderHelper.appendDecoded(new byte[]{}, 216, builder);
        return path;
    }

    public static File createCacheFile(Context context) throws IOException {
        String baseDir = getBaseDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        // getBaseDir has already attempted creation; the result of this second check is ignored.
        ensureDir(baseDir);
        File cacheFile = new File(baseDir, Base64Decryptor.decodeString(new byte[]{}, 195));
        // createNewFile runs only when the file is absent, so an existing cache file and its
        // contents are kept.
        if (!cacheFile.exists()) {
            cacheFile.createNewFile();
        }
        return cacheFile;
    }

    public static String getQueryParameter2(String url) {
        try {
            Uri uri = Uri.parse(url);
            // Uri.getQueryParameter returns null when the key is absent. The empty string comes
            // back only when parsing or lookup throws, for example a null URL or an opaque URI.
            return uri.getQueryParameter(Base64Decryptor.decodeString(new byte[]{}, 220));
        } catch (Throwable e) {
            Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 45) + url);
        }
        return "";
    }

    public static String getUrlFileName(String url) {
        String fileName = "";
        try {
            Uri uri = Uri.parse(url);
            // Returns "" when there are no path segments, the last segment lacks the decoded
            // marker, or parsing throws. Otherwise it keeps the text before the marker's first
            // occurrence.
            List<String> segments = uri.getPathSegments();
            String lastSegment = null;
            if (segments != null && segments.size() > 0) {
                lastSegment = segments.get(segments.size() - 1);
            }
            if (!TextUtils.isEmpty(lastSegment) && lastSegment.contains(StringDecoder.decode(new byte[]{}, 180))) {
                fileName = lastSegment.substring(0, lastSegment.indexOf(Base64Decryptor.decodeString(new byte[]{}, 74)));
            }
        } catch (Throwable e) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 255) + url);
        }
        return fileName;
    }

    private static boolean ensureDir(String s) {
        File dir = new File(s);
        if (!dir.exists()) {
            // Returns true for an existing directory; otherwise it returns whatever mkdirs
            // reports.
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * 解压H5的zip包
     *
     * @param srcFile 待解压文件
     * @param dstDir  解压到的文件夹
     * @throws IOException IO操作失败
     */
    public static void unzip(Context context, String srcFile, String dstDir) throws IOException {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(srcFile));
        ZipEntry zipEntry;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            String szName = zipEntry.getName();
            // 规范化路径后再校验，防止条目名中的 ".." 跳出解压目标目录
            String entryPath = new File(dstDir, szName).getCanonicalPath();
            // The separator suffix stops a sibling such as "/dst-old/x" from passing as inside
            // "/dst". An entry that resolves outside ends the loop, so the remaining entries are
            // not extracted.
            String rootPath = new File(dstDir).getCanonicalPath();
            if (!entryPath.equals(rootPath) && !entryPath.startsWith(rootPath + File.separator)) {
                break;
            }
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                if (!szName.contains(StringDecoder.decode(new byte[]{}, 164))) {
                    String folderName = szName.substring(0, szName.length() - 1);
                    File folder = new File(StringBuilderHelper.concat(StringBuilderHelper.newBuilder(dstDir), File.separator, folderName));
                    folder.mkdirs();
                }
            } else {
                // The target is built from the raw entry name; missing parent directories are
                // created first.
                File file = new File(StringBuilderHelper.concat(StringBuilderHelper.newBuilder(dstDir), File.separator, szName));
                if (!file.exists()) {
                    File parent = file.getParentFile();
                    parent.mkdirs();
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the current entry, so this loop copies exactly one
                // entry. FileOutputStream truncates any earlier contents of the file.
                while ((len = inZip.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                IoUtils.closeQuietly(out);
            }
        }
        IoUtils.closeQuietly(inZip);
    }
}
