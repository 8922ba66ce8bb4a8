/*
 * Base plugin loader whose onLoad only turns the path into a File and requires it to exist,
 * throwing LoadError 4001 otherwise. Subclasses call it first and build their loading steps on top
 * of it.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.strings.codec.runtime.StringDecoder;

import java.io.File;

import runtime.text.codec.core.impl.ByteStringDecoder;

public class PluginFileLoader extends Plugin2 {

    public PluginFileLoader(String className) {
        super(className);
    }

    /**
     * Existence is the only condition here that can fail the load.
     */
    private static void checkPluginFile(File downloadFile) throws PluginError.LoadError {
        if (!downloadFile.exists()) {
            throw new PluginError.LoadError(
                    StringDecoder.decode(new byte[]{}, 61),
                    4001
            );
        }

        if (!downloadFile.getAbsolutePath().trim().startsWith(StringDecoder.decode(new byte[]{}, 2))) {
            new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 80)).append(downloadFile.getAbsolutePath());
        }

    }

    @Override
    public void onLoad(Context context, String filePath) throws PluginError.LoadError {
        new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 132)).append(filePath);
        final File downloadFile = new File(filePath);
        // Nothing is loaded at this level; a missing file is rejected before any subclass work
        // begins.
        checkPluginFile(downloadFile);

    }
}
