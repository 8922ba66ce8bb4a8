/*
 * Exercises PluginFileUtils on real files in a JUnit TemporaryFolder: deleteRecursively with the
 * top folder kept or removed, copyStreamToFile into folders that do not exist yet and from a null
 * stream, and moveFile with a missing, null or existing source.
 */
package com.qq.e.comm.managers.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** PluginFileUtils: recursive clean-up of plugin folders, stream copy into a new folder, and moving plugin files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginFileUtilsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Creating the parent folders first lets nested paths such as sub/deeper/b.jar be written, and
     * the text is stored as UTF-8 bytes.
     */
    private static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    @Test
    public void deleteRecursivelyEmptiesTheFolderAndRemovesItOnlyWhenAsked() throws IOException {
        File root = temp.newFolder("plugins");
        write(new File(root, "a.jar"), "a");
        write(new File(root, "sub/deeper/b.jar"), "b");
        // With false the contents go, including the two nested levels, but the root folder itself
        // remains.
        PluginFileUtils.deleteRecursively(root, false);
        assertTrue("the top folder stays", root.isDirectory());
        assertEquals(0, root.listFiles().length);

        // The folder is refilled so the second call has contents and a subfolder to remove along
        // with the root.
        write(new File(root, "sub/c.jar"), "c");
        PluginFileUtils.deleteRecursively(root, true);
        assertFalse(root.exists());

        File plain = write(new File(temp.getRoot(), "plain.txt"), "p");
        // A plain file is passed with true and is left in place, since it is not a folder.
        PluginFileUtils.deleteRecursively(plain, true);
        assertTrue("a plain file is not a folder to clean", plain.exists());
    }

    @Test
    public void copyStreamToFileCreatesTheFolderAndCopiesEveryByte() throws Throwable {
        byte[] data = new byte[40000]; // more than the 16 KB buffer
        for (int i = 0; i < data.length; i++) {
            // The cast wraps, for example i = 9 gives 279, stored as 23, so the bytes vary and a
            // dropped or reordered chunk would fail the array compare.
            data[i] = (byte) (i * 31);
        }
        // Neither "new" nor "dir" exists yet, so the copy must create both folders.
        File target = new File(temp.getRoot(), "new/dir/plugin.jar");
        assertTrue(PluginFileUtils.copyStreamToFile(new ByteArrayInputStream(data), target));
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        // A null stream gives false rather than an exception.
        assertFalse(PluginFileUtils.copyStreamToFile(null, target));
    }

    @Test
    public void moveFileNeedsAnExistingSource() throws IOException {
        File to = new File(temp.getRoot(), "moved.jar");
        // A missing source and a null source both give false before any file is written.
        assertFalse(PluginFileUtils.moveFile(new File(temp.getRoot(), "missing.jar"), to, null, false));
        assertFalse(PluginFileUtils.moveFile(null, to, null, false));

        File from = write(new File(temp.getRoot(), "from.jar"), "plugin");
        assertTrue(PluginFileUtils.moveFile(from, to, null, true));
        // A successful move leaves no file at the source, and the target holds the same text.
        assertFalse(from.exists());
        assertEquals("plugin", new String(Files.readAllBytes(to.toPath()), "UTF-8"));
    }
}
