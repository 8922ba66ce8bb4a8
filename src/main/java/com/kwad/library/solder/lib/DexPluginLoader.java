/*
 * Loads a downloaded plugin archive into a class loader. onLoad first lets the base class confirm
 * the download exists. It then creates an extract directory beside the download and extracts the
 * archive into it, or reuses files already there. Next it checks each extracted file's MD5 against
 * the checksums in `source`, and finally injects the extract directory into a class loader.
 * `pluginFile` is assigned during onLoad before injection reads it, so these steps must run in
 * this order. Failures surface as PluginError.LoadError: 4003 for directory creation, 4004 for
 * extraction or injection, and 4001 or 4008 for checksum problems.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.ext.ClassLoaderInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.util.ZipHelper;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HashUtils;
import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import FormatPackage.ParamBuilder.StringBuilderHelper;

public class DexPluginLoader extends PluginFileLoader {

    public DexPluginLoader(String className) {
        super(className);
    }

    /**
     * 校验 {@link PluginInfo}
     *
     * @throws PluginError.LoadError PluginInfo错误
     */
    private void verifyChecksums(Set<File> files) throws PluginError.LoadError {
        // With no source, an empty checksum map or a null file set, verification passes without
        // checking anything.
        if (source == null || source.checksums.size() <= 0 || files == null) {
            return;
        }

        for (Map.Entry<String, String> entry : source.checksums.entrySet()) {
            String name = entry.getKey();
            String checksum = entry.getValue();
            // An entry whose expected checksum is empty is not enforced, so its file need not even
            // exist.
            if (TextUtils.isEmpty(checksum)) {
                continue;
            }

            boolean nameMatched = false;
            for (File optimizedFile : files) {
                // The MD5 is computed for every file visited, including ones whose name does not
                // match, until the matching file ends the inner loop.
                String optimizedChecksum = HashUtils.computeMd5(optimizedFile);
                // Matching uses the bare file name only, so the map keys must be names like
                // "classes.dex", not paths.
                if (optimizedFile.getName().equals(name)) {
                    nameMatched = true;
                    if (!TextUtils.equals(optimizedChecksum, checksum)) {
                        // 出现错误，删除优化文件，并抛异常
                        DexPluginLoader.deleteFiles(files);
                        StringBuilder builder = new StringBuilder();
                        builder.append(optimizedFile.getName());
                        StringBuilderHelper.appendLabeled(new byte[]{}, 166, builder, optimizedChecksum);
                        // The message carries the file name plus the actual and expected
                        // checksums; code 4008 marks a content mismatch.
                        throw new PluginError.LoadError(
                                new Exception(
                                        StringBuilderHelper.appendLabeledToString(new byte[]{}, 172, builder, checksum)
                                ),
                                4008
                        );
                    }
                    break;
                }
            }

            // Every non-empty checksum entry must name an extracted file; a missing one fails with
            // code 4001.
            if (!nameMatched) {
                throw new PluginError.LoadError(
                        new Exception(
                                StringBuilderHelper.appendDecodedToString(new byte[]{}, 71,
                                        StringBuilderHelper.newBuilder(name))
                        ),
                        4001
                );
            }
        }
    }

    private static void deleteFiles(Set<File> files) {
        for (File file : files) {
            FileUtils.delete(file);
        }
    }

    @Override
    public void onLoad(Context context, String filePath) throws PluginError.LoadError {
        // The base call throws LoadError 4001 when the file is missing, so nothing below runs for
        // an absent download.
        super.onLoad(context, filePath);

        // 1. 准备文件数据
        new StringBuilder(StringDecoder.decode(new byte[]{}, 237)).append(getId());


        final File downloadFile = new File(filePath);

        try {
            // The extract directory becomes `pluginFile`, which is the directory later handed to
            // ClassLoaderInjector.
            pluginFile = createExtractDir(downloadFile);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }

        // 2. 解压插件
        Set<File> optimizedFiles;
        try {
            optimizedFiles = extractPlugin(context, downloadFile, pluginFile);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }

        // 3. 校验解压后的文件
        try {
            // The files checked here are the freshly extracted ones, or the reused ones when the
            // extract directory was already populated.
            verifyChecksums(optimizedFiles);
        } catch (PluginError.LoadError e) {
            // 校验失败，将本次下载的插件删除
            FileUtils.delete(downloadFile);
            throw e;
        }

        // 4. 注入插件
        final ClassLoader cl = (source != null && source.classLoader != null) ?
                source.classLoader :
                getClass().getClassLoader();

        // Locking the process-wide Runtime instance serializes injection with any other code that
        // locks the same object.
        synchronized (Runtime.getRuntime()) {
            try {
                ClassLoaderInjector.inject(cl, pluginFile);
            } catch (Throwable e) {
                throw new PluginError.LoadError(e, 4004);
            }
        }
    }


    /**
     * Returns the set of files the archive yields in targetDir. A temporary sibling directory is
     * used while unpacking and then deleted.
     */
    private Set<File> extractPlugin(Context context, File source, File targetDir) throws IOException {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 202)).append(targetDir);

        final Set<File> result = new HashSet<>();
        // Reuse path: a non-empty targetDir is trusted as already extracted. For example, a
        // directory holding a.dex and b.so returns two File objects for those paths without
        // opening the zip.
        if (targetDir.exists()) {
            String[] files = targetDir.list();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    String targetFilePath = StringBuilderHelper.appendToString(
                            new StringBuilder().append(targetDir.getAbsolutePath()), File.separator, files[i]);
                    result.add(new File(targetFilePath));
                }
                return result;
            }
        }

        // The temporary directory sits beside targetDir and is named by settings; it is removed at
        // the end.
        final File uncompressDir = new File(targetDir.getParentFile(), settings.getOptimizedDirName());
        FileUtils.mkdirs(uncompressDir);

        for (String name : ZipHelper.listEntries(source, uncompressDir)) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 49)).append(name);
            final File file = ZipHelper.extractEntry(uncompressDir, name, targetDir);
            // Entries for which extractEntry returns null are left out, so the result can hold
            // fewer files than the archive has entries.
            if (file != null) {
                result.add(file);
            }
        }

        FileUtils.delete(uncompressDir);

        return result;
    }

    /**
     * 创建“插件文件解压”缓存文件夹
     *
     * @param downloadFile 插件文件
     * @return “插件文件解压”缓存文件夹
     * @throws IOException 创建文件夹异常
     */
    private File createExtractDir(File downloadFile) throws IOException {
        // The directory is named only by settings and the download's parent, so all downloads in
        // the same parent directory share one extract directory.
        final File pluginDir = new File(downloadFile.getParentFile(), settings.getExtractDirName());
        FileUtils.mkdirs(pluginDir);
        return pluginDir;
    }
}
