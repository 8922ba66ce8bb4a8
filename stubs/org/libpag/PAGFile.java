// Stand-in for org.libpag.PAGFile of libpag (Tencent's PAG animation library, which decodes and renders through
// native libraries): a file is found as the library finds it (null when it can't be read), but its content is not
// decoded: it stands as a composition of one second.
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {

    private static final long DEFAULT_DURATION_US = 1_000_000L;

    private final String path;

    private PAGFile(String path) {
        super(0, 0, DEFAULT_DURATION_US);
        this.path = path;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null || fileName.isEmpty()) {
            return null;
        }
        try (InputStream ignored = manager.open(fileName)) {
            return new PAGFile("assets://" + fileName);
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(String filePath) {
        if (filePath == null || filePath.isEmpty() || !new File(filePath).isFile()) {
            return null;
        }
        return new PAGFile(filePath);
    }

    public String path() {
        return path;
    }
}
