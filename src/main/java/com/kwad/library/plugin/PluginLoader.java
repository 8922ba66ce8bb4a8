/*
 * Loads a dex plugin from a file path. onLoad first runs the base loader's onLoad, then creates an
 * optimized-output directory beside the plugin file, builds a class loader over the plugin and
 * loads the plugin's resources. The class loader and Resources are kept in fields and read through
 * the getters. If directory creation fails, a LoadError with code 4002 is thrown; if resource
 * loading fails, the code is 4006.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.library.plugin.loader.ParentLoaderHolder;
import com.kwad.library.plugin.loader.PluginClassLoader2;
import com.kwad.library.resource.ResourceLoader;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;

import app.crypto.Base64Decryptor;
import app.logging2.Logger2;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

public final class PluginLoader extends DexPluginLoader {

    private Resources resources;
    private PluginClassLoader2 classLoader;

    public PluginLoader(String path) {
        super(path);
    }

    /**
     * Wraps this class's own loader as the parent and uses file2 as the dex path. It passes file,
     * possibly null, as the optimized directory and the plugin file's path as the library search
     * path, along with the source's shared class and package lists.
     */
    private PluginClassLoader2 createClassLoader(File file, File file2) {
        // Below API 26 the optimized directory must be readable and writable, otherwise it is not passed on
        if (Build.VERSION.SDK_INT < 26) {
            if (!file.canRead()) {
                file.setReadable(true);
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            if (!file.canRead() || !file.canWrite()) {
                file = null;
            }
        }
        return new PluginClassLoader2(new ParentLoaderHolder((BaseDexClassLoader) PluginLoader.class.getClassLoader()), file2.getAbsolutePath(), file, pluginFile.getAbsolutePath(), source.sharedClasses, source.sharedPackages);
    }

    private File createOptimizedDir(File file) throws IOException {
        // The directory is a sibling of the plugin file: a plugin at /x/p.apk gives /x/ followed
        // by the configured optimized directory name.
        File file2 = new File(file.getParentFile(), settings.getOptimizedDirName());
        FileUtils.ensureDirectory(file2);
        return file2;
    }

    @Override
    public void onLoad(Context context, String path) throws PluginError.LoadError {
        File file;
        super.onLoad(context, path);
        File file2 = new File(path);

        try {
            file = createOptimizedDir(file2);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }

        // Mark plugin files read-only when running on and targeting API 34 or later; failures are ignored
        try {
            if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo().targetSdkVersion >= 34) {
                file2.setReadOnly();
                file.setReadOnly();
            }
        } catch (Throwable th) {
        }

        // The loader is stored before resources load, so if resource loading then throws,
        // classLoader stays set while resources stays null.
        classLoader = createClassLoader(file, file2);

        try {
            // Resources come from the same plugin path, layered over the host context's Resources.
            this.resources = ResourceLoader.loadResources(context, context.getResources(), path);
        } catch (Exception e2) {
            Logger2.stackTraceToString(e2);
            throw new PluginError.LoadError(e2, 4006);
        }

        StringBuilder stringBuilder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 121));
        stringBuilder.append(classLoader);
        stringBuilder.append(StringDecoder.decryptString(new byte[]{}, 81));
        stringBuilder.append(this.resources);
    }

    /**
     * Null until onLoad has loaded resources successfully.
     */
    public Resources getResources() {
        return this.resources;
    }

    /**
     * Null until onLoad has reached class loader creation.
     */
    public PluginClassLoader2 getPluginClassLoader() {
        return this.classLoader;
    }
}
