/*
 * A small tree of zero-filled files is built in a JUnit TemporaryFolder, and FileUtils size,
 * clearing, deleting and copying are checked against it. Each test builds its own tree.
 */
package app.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** FileUtils: folder sizes summed through sub-folders, the two clean-ups (files only / everything), delete, copy. */
public class FileUtilsTest {

    /**
     * The rule makes a fresh root before each test and deletes it afterwards, so trees never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * mkdirs on the parent lets nested paths like "cache/sub/deeper" be written in one call, and
     * the file length equals size.
     */
    private File write(String path, int size) throws IOException {
        File file = new File(temp.getRoot(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Sizes 3, 5 and 7 sit at depths one, two and three, so the sum of 15 is reached only if the
     * size count walks down to the deepest folder.
     */
    private File tree() throws IOException {
        write("cache/a.tmp", 3);
        write("cache/sub/b.tmp", 5);
        write("cache/sub/deeper/c.tmp", 7);
        return new File(temp.getRoot(), "cache");
    }

    @Test
    public void sizeAddsUpEveryFileBelowAFolder() throws IOException {
        File cache = tree();
        assertEquals(15L, FileUtils.INSTANCE.getSize(cache));
        assertEquals(5L, FileUtils.INSTANCE.getSize(new File(cache, "sub/b.tmp")));
        // A missing path and null both give 0 rather than failing.
        assertEquals(0L, FileUtils.INSTANCE.getSize(new File(cache, "missing")));
        assertEquals(0L, FileUtils.INSTANCE.getSize(null));
    }

    @Test
    public void clearFilesKeepsSubFoldersWhileClearAllEmptiesTheFolder() throws IOException {
        File cache = tree();
        // Afterwards a.tmp at the top level is gone but c.tmp two folders down survives, so
        // clearFiles leaves sub-folders and their contents alone.
        assertTrue(FileUtils.INSTANCE.clearFiles(cache));
        assertFalse(new File(cache, "a.tmp").exists());
        assertTrue(new File(cache, "sub/deeper/c.tmp").exists());

        // Run after clearFiles, this removes sub and everything under it.
        assertTrue(FileUtils.INSTANCE.clearAll(cache));
        assertTrue("the folder itself stays", cache.isDirectory());
        assertEquals(0, cache.listFiles().length);

        // write returns the file it made; clearAll on a regular file returns false.
        assertFalse("a file is not a folder to clear", FileUtils.INSTANCE.clearAll(write("f.txt", 1)));
        // A folder that does not exist counts as already cleared.
        assertTrue("nothing to clear", FileUtils.INSTANCE.clearAll(new File(temp.getRoot(), "none")));
    }

    @Test
    public void deleteRemovesAFolderWithItsContents() throws IOException {
        File cache = tree();
        assertTrue(FileUtils.INSTANCE.delete(cache));
        assertFalse(cache.exists());
        // Deleting a path that is already gone returns true. The cast on the next line selects the
        // File overload for null.
        assertTrue("already gone", FileUtils.INSTANCE.delete(cache));
        assertFalse(FileUtils.INSTANCE.delete((File) null));
    }

    @Test
    public void copyFileCopiesEveryByteOfAnExistingFile() throws IOException {
        // Size 0 just creates the file and its parent; Files.write then replaces the content.
        File from = write("from.bin", 0);
        // (byte) i wraps every 256 bytes, so the pattern shifts against each buffer boundary and a
        // repeated or misplaced buffer would show. 5000 bytes is four full 1024-byte buffers plus
        // a partial one of 904.
        byte[] data = new byte[5000]; // several 1 KB buffers
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        Files.write(from.toPath(), data);
        File to = new File(temp.getRoot(), "to.bin");
        assertTrue(FileUtils.INSTANCE.copyFile(from.getPath(), to.getPath()));
        assertArrayEquals(data, Files.readAllBytes(to.toPath()));
        // A source file that does not exist makes copyFile return false.
        assertFalse(FileUtils.INSTANCE.copyFile(new File(temp.getRoot(), "none").getPath(), to.getPath()));
    }
}
