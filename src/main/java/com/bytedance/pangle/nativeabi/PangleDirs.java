/*
 * Builds directory paths under the app's private files directory and creates any that are missing.
 * The root directory is computed once and cached in a static field. resolveDir starts from the
 * root, appends each non-empty segment and creates the result through ensureDir. Most public
 * getters are thin wrappers over resolveDir. The internal and download directories are also cached
 * on first use, while the external directory is looked up on every call.
 */
package com.bytedance.pangle.nativeabi;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.DirSuffixes;
import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.dexopt.PathUtils;
import com.bytedance.pangle.util.AndroidVersion;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.io.File;
import java.io.FileFilter;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class PangleDirs {
    /**
     * Set by ensureRootDir on first use and then reused, so every resolveDir and getRootDirPath
     * result lies under it.
     */
    private static File rootDir;
    private static File internalDir;
    /**
     * Filled on the first getDownloadDir2 call. Later changes to GlobalParam's download dir are
     * not picked up.
     */
    private static File downloadDirCache;

    /**
     * 检查根目录下指定目录名与版本号对应的路径
     *
     * @param storageKey 目录名
     * @param hostVersion 版本号
     * @return 检查结果
     */
    public static boolean isFileCached(@NonNull String storageKey, int hostVersion) {
        StringBuilder sb = new StringBuilder();
        sb.append(getRootDirPath());
        String separator = File.separator;
        StringBuilderHelper.appendParts(sb, separator, storageKey, separator);
        // Only checks whether the path exists and creates nothing below the root, although
        // getRootDirPath does create the root itself.
        return StringBuilderHelper.exists(StringBuilderHelper.toPath(new byte[]{}, 234, sb, hostVersion));
    }

    private static void ensureRootDir() {
        if (rootDir == null) {
            // Requires Zeus to already hold the application when the root is first needed.
            File pkgDir = Zeus.getAppApplication().getFilesDir();
            StringBuilder rootDirBuilder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 121));
            rootDirBuilder.append(DirSuffixes.root);
            String rootDirName = rootDirBuilder.toString();
            rootDir = new File(pkgDir, rootDirName);
            // The mkdirs result is ignored, so rootDir is cached even if creation failed.
            ensureDir(rootDir);
        }
    }

    /**
     * 返回版本目录，满足条件时按进程名区分
     *
     * @param subDir 子目录名称
     * @param hostVersion 版本号
     * @return 文件路径
     */
    public static String getVersionedDir(String subDir, int hostVersion) {
        // On high versions the path gains extra segments ending in the process name, giving each
        // process its own directory. An empty process name is skipped by resolveDir.
        if (AndroidVersion.isHighVersion()) {
            return resolveDir(subDir, Base64Decryptor.decodeString(new byte[]{}, 120) + hostVersion, StringDecoder.decryptString(new byte[]{}, 82), StringDecoder.decryptString(new byte[]{}, 184), Base64Decryptor.decodeString(new byte[]{}, 245), PathUtils.getProcessName());
        }
        // An empty array resolves to the root itself, so subDir and hostVersion have no effect
        // here.
        return resolveDir(new String[]{});
    }

    /**
     * 获取外部存储目录，不可用时返回null
     *
     * @return 文件路径
     */
    public static String getExternalDir() {
        Context context = Zeus.getAppApplication();
        String str = null;

        try {
            // getExternalFilesDir may return null, in which case the method falls through and
            // returns null.
            if (Base64Decryptor.decodeString(new byte[]{}, 195).equals(Environment.getExternalStorageState())) {
                File filesDir = context.getExternalFilesDir(StringDecoder.decryptString(new byte[]{}, 74) + DirSuffixes.storage);
                if (filesDir != null) {
                    return ensureDir(filesDir);
                }
            }
        } catch (Exception err) {
            // Any exception is reported, and the method then returns null.
            ErrorReporter.report(err);
        }
        return str;
    }

    public static String getDownloadDir2() {
        Context context = Zeus.getAppApplication();
        if (downloadDirCache == null) {
            File dir = GlobalParam.getInstance().getDownloadDir();
            if (dir == null) {
                File filesDir = context.getFilesDir();
                StringBuilder downloadDirNameBuilder = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 164));
                downloadDirNameBuilder.append(DirSuffixes.storage);
                String downloadDirName = downloadDirNameBuilder.toString();
                downloadDirCache = new File(filesDir, downloadDirName);
            } else {
                // A non-null directory from GlobalParam takes precedence over the default under
                // getFilesDir.
                downloadDirCache = dir;
            }
        }
        // ensureDir runs on every call, so a deleted directory is recreated on the next call.
        return ensureDir(downloadDirCache);
    }

    /**
     * 返回具体的文件路径
     *
     * @param subDir 子目录名称
     * @param hostVersion 版本号
     * @param fileName 文件名
     * @return 文件路径
     */
    public static String getPluginFilePath(String subDir, int hostVersion, String fileName) {
        // Only the root directory is ensured. fileName is joined as a plain child, and subDir and
        // hostVersion are ignored.
        return new File(resolveDir(new String[]{}), fileName).getPath();
    }

    public static String getInternalDir() {
        Context hostContext = Zeus.getAppApplication();
        if (internalDir == null) {
            File filesDir = hostContext.getFilesDir();
            StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 89));
            sb.append(DirSuffixes.internal);
            String internalDirName = sb.toString();
            internalDir = new File(filesDir, internalDirName);
        }
        // Cached like the download dir and re-ensured on every call.
        return ensureDir(internalDir);
    }

    /**
     * 返回版本目录下的多级子目录
     *
     * @param subDir 子目录名称
     * @param hostVersion 版本号
     * @return 文件路径
     */
    public static String getDataDir(String subDir, int hostVersion) {
        // Produces root/subDir/(prefix+hostVersion)/two fixed segments and creates the whole
        // chain. For example, hostVersion 3 gives a version segment ending in 3.
        return new File(resolveDir(subDir, Base64Decryptor.decodeString(new byte[]{}, 29) + hostVersion, Base64Decryptor.decodeString(new byte[]{}, 34), StringDecoder.decryptString(new byte[]{}, 42))).getPath();
    }

    /**
     * 返回根目录下的文件路径
     *
     * @param subDir 子目录名
     * @param hostVersion 版本号
     * @return 文件路径
     */
    public static String getTempDir(String subDir, int hostVersion) {
        String resolveDir = resolveDir(new String[]{});
        // Only the root is created. The returned child path is not created.
        return new File(resolveDir, StringDecoder.decryptString(new byte[]{}, 191)).getPath();
    }

    /**
     * 返回根目录
     *
     * @param subDir 子目录名
     * @param hostVersion 版本号
     * @return 文件路径
     */
    public static String getBaseDir(String subDir, int hostVersion) {
        return resolveDir(new String[]{});
    }

    /**
     * 返回版本目录，满足条件时按进程名区分
     *
     * @param subDir 子目录名
     * @param hostVersion 版本号
     * @return 文件路径
     */
    public static String getOverrideDir(String subDir, int hostVersion) {
        if (AndroidVersion.isHighVersion()) {
            // Same shape as getVersionedDir but with different segment strings.
            return resolveDir(subDir, Base64Decryptor.decodeString(new byte[]{}, 167) + hostVersion, StringDecoder.decryptString(new byte[]{}, 29), Base64Decryptor.decodeString(new byte[]{}, 211), PathUtils.getProcessName());
        }
        return resolveDir(new String[]{});
    }

    /**
     * 返回根目录
     *
     * @param subDir 子目录名
     * @param hostVersion 版本号
     * @return dir目录
     */
    public static String getLegacyDir(String subDir, int hostVersion) {
        return resolveDir(new String[]{});
    }

    /**
     * 返回根目录下的子路径
     *
     * @param subDir 子目录名
     * @param hostVersion 版本号
     * @return 文件路径
     */
    public static String getSubDir(String subDir, int hostVersion) {
        String str = resolveDir(new String[]{});
        // The child is not created. Only the root is ensured.
        return new File(str, StringDecoder.decryptString(new byte[]{}, 64)).getPath();
    }

    public static String getPluginDir(String subDir, int hostVersion) {
        String path = resolveDir(new String[]{});
        // Wrapping the path in a File and calling getPath returns the same root path string.
        return new File(path).getPath();
    }

    public static String getStoragePath(String subDir, int hostVersion) {
        // The four directory segments are created. The final child name is only joined, not
        // created.
        return new File(resolveDir(subDir, Base64Decryptor.decodeString(new byte[]{}, 212) + hostVersion, Base64Decryptor.decodeString(new byte[]{}, 72), Base64Decryptor.decodeString(new byte[]{}, 251)), Base64Decryptor.decodeString(new byte[]{}, 174)).getPath();
    }

    /**
     * Null or empty entries are skipped, so ("a", null, "b") yields root/a/b. A null array yields
     * the root itself. The returned path has had mkdirs attempted.
     */
    private static String resolveDir(String... dirs) {
        ensureRootDir();
        File file = rootDir;
        if (dirs != null && dirs.length > 0) {
            for (String dir : dirs) {
                if (!TextUtils.isEmpty(dir)) {
                    file = new File(file, dir);
                }
            }
        }
        return ensureDir(file);
    }

    /**
     * 返回根目录路径
     *
     * @return 文件路径
     */
    public static String getRootDirPath() {
        // Calling this also creates the root directory if it is missing.
        ensureRootDir();
        return rootDir.getPath();
    }

    public static String getDefaultDir(String subDir) {
        return resolveDir(new String[]{});
    }

    // 拼接路径但不创建目录
    public static String resolvePath(String s, int h) {
        // Works like resolveDir with exactly two segments, but creates nothing below the root. For
        // example, s "x" and h 5 give root/x/(prefix)5, and an empty s gives root/(prefix)5.
        ensureRootDir();
        File dir = rootDir;
        String[] arr = {s, StringDecoder.decryptString(new byte[]{}, 51) + h};
        for (int i = 0; i < 2; i++) {
            String param = arr[i];
            if (!TextUtils.isEmpty(param)) {
                dir = new File(dir, param);
            }
        }
        if (dir != null) {
            return dir.getPath();
        }
        return null;
    }

    /**
     * Returns the path whether or not mkdirs succeeded, and returns null for a null file.
     */
    public static String ensureDir(File file) {
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs();
            }

            return file.getPath();
        }
        return null;
    }

    public static File[] listMatchingFiles(String s, int h) {
        // Filters to regular files in the root directory whose names end with a fixed suffix.
        // listFiles returns null if the path cannot be listed.
        String path = resolveDir(new String[]{});
        if (!TextUtils.isEmpty(path)) {
            return new File(path).listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.isFile() && file.getName().endsWith(Base64Decryptor.decodeString(new byte[]{}, 61));
                }
            });
        }
        return null;
    }
}
