/*
 * Class loader for plugin dex code that reverses the usual delegation. Classes named in
 * sharedClasses, or under a shared package prefix, go through the standard parent-first loadClass.
 * All other classes are looked up in the plugin's own dex first and only then in the parent.
 * Native libraries are searched in the plugin first, with the host loader as the fallback. The
 * constructor walks the parent chain up to its top loader only to log that loader's class name.
 */
package com.kwad.library.plugin.loader;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.crypto.Base64Decryptor;
import app.logging2.Logger2;
import app.util.format.builder.strings.StringBuilderHelper;

public final class PluginClassLoader2 extends BaseDexClassLoader {
    /**
     * The same object as the parent, kept under its own name so findLibrary can call findLibrary
     * on it.
     */
    private final ClassLoader hostLoader;
    /**
     * Either list may be null; loadClass then skips that check.
     */
    private final List<String> sharedClasses;
    private final List<String> sharedPackages;

    public PluginClassLoader2(ClassLoader parent, String dexPath, @Nullable File optimizedDirectory, String librarySearchPath, List<String> sharedClasses, List<String> sharedPackages) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
        this.hostLoader = parent;
        this.sharedClasses = sharedClasses;
        this.sharedPackages = sharedPackages;
        ClassLoader topLevelClassLoader = parent;
        // Stops at the root loader, whose getParent returns null.
        while (topLevelClassLoader.getParent() != null) {
            topLevelClassLoader = topLevelClassLoader.getParent();
        }
        Logger2.logVerbose(StringDecoder.decryptString(new byte[]{}, 103), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 127)).append(topLevelClassLoader.getClass().getName()).toString());
    }

    @Override
    public String findLibrary(String name) {
        String libraryPath = super.findLibrary(name);
        // Fall back to the host loader when the plugin does not ship the library
        if (TextUtils.isEmpty(libraryPath) && (this.hostLoader instanceof BaseDexClassLoader)) {
            new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 149)).append(name).append(Base64Decryptor.decodeString(new byte[]{}, 53));
            // The fallback only applies when the host is a BaseDexClassLoader; otherwise an empty
            // or null result is returned as is.
            libraryPath = ((BaseDexClassLoader) this.hostLoader).findLibrary(name);
        }
        return libraryPath;
    }

    // Shared classes and packages use the normal parent-first lookup; everything else is loaded from the plugin first
    @Override
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (this.sharedClasses != null && this.sharedClasses.contains(name)) {
            Logger2.logVerbose(StringDecoder.decryptString(new byte[]{}, 80), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 52)).append(name).append(Base64Decryptor.decodeString(new byte[]{}, 41)).toString());
            return super.loadClass(name, resolve);
        }
        if (this.sharedPackages != null) {
            Iterator<String> it = this.sharedPackages.iterator();
            while (it.hasNext()) {
                // Each package name has a decoded suffix appended before the prefix test, so
                // whether a class matches depends on that suffix as well as the package name.
                if (name.startsWith(StringBuilderHelper.builderOf(it.next()).append(StringDecoder.decryptString(new byte[]{}, 56)).toString())) {
                    return super.loadClass(name, resolve);
                }
            }
        }
        // Returning an already-defined class avoids calling findClass again for it, which would
        // try to define the class a second time and fail.
        Class findLoadedClass = findLoadedClass(name);
        if (findLoadedClass != null) {
            return findLoadedClass;
        }
        try {
            return findClass(name);
        } catch (ClassNotFoundException e) {
            try {
                // If the plugin dex lacks the class, the parent is asked next.
                return getParent().loadClass(name);
            } catch (ClassNotFoundException e2) {
                // The parent's exception is rethrown with the plugin lookup's exception attached
                // as suppressed, so the trace records both misses.
                e2.addSuppressed(e);
                throw e2;
            }
        }
    }
}
