// Stand-in for org.libpag.PAGFile of libpag (Tencent PAG animations, which need native libraries): loading checks
// that the asset exists and keeps its path; the animation itself is not decoded, and it plays for one second.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {
    private static final long DEFAULT_DURATION_MICROS = 1_000_000L;

    private final String path;

    private PAGFile(String path) {
        super(DEFAULT_DURATION_MICROS);
        this.path = path;
    }

    /** The file at the given asset path, or null when there is none (as libpag answers). */
    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null || fileName.isEmpty()) {
            return null;
        }
        try (InputStream ignored = manager.open(fileName)) {
            return new PAGFile(fileName);
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }
}
