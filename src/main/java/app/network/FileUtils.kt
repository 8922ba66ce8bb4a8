package app.network

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {
    /**
     * Places the file under whichever directory getCacheDirectory picks, so it sits in external
     * cache when that exists and in internal cache otherwise; the file name comes from a decoded
     * constant.
     */
    fun getAppCacheFile(context: Context): File = File(getCacheDirectory(context), Base64Decryptor.decrypt(byteArrayOf(), 253))

    /**
     * Null and empty strings both map to null, which lets every path-taking overload below fall
     * through to its own false or zero result.
     */
    fun toFile(path: String?): File? {
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    fun isExistingFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isExistingFilePath(path: String?): Boolean {
        return isExistingFile(toFile(path))
    }

    fun isExistingDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    fun isDirectoryPath(path: String?): Boolean {
        return isExistingDirectory(toFile(path))
    }

    /**
     * A path that is not an existing file on disk gets a second try as a content URI; an empty
     * path returns false without touching the resolver.
     */
    fun pathExists(context: Context, path: String): Boolean {
        val file = toFile(path)
        return if (file != null) {
            if (file.exists()) true else uriExists(context, path)
        } else {
            false
        }
    }

    // On API 29+, checks whether the path can be opened as a content URI.
    private fun uriExists(context: Context, path: String): Boolean {
        // Below Q, only plain file paths count, so anything File.exists rejected is reported as
        // missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        val descriptor: AssetFileDescriptor
        try {
            val uri = Uri.parse(path)
            // A null descriptor and a FileNotFoundException both mean the URI cannot be opened, so
            // either counts as absent.
            descriptor = context.contentResolver.openAssetFileDescriptor(uri, StringDecoder.decode(byteArrayOf(), 59))
                ?: return false
        } catch (e: FileNotFoundException) {
            return false
        }
        // The descriptor is opened only as a probe, so it is closed at once; a failing close still
        // leaves the answer true.
        try {
            descriptor.close()
        } catch (e: IOException) {
        }
        return true
    }

    fun fileExistsInContext(context: Context, file: File): Boolean {
        return file.exists() || pathExists(context, file.absolutePath)
    }

    fun sizeOf(file: File?): Long {
        if (file == null) {
            return 0L
        }
        // Directories are summed recursively, a regular file reports its length, and a missing
        // path reports 0.
        return if (file.isDirectory) directorySizeOf(file) else fileSize(file)
    }

    fun sizeOfPath(path: String?): Long {
        return sizeOf(toFile(path))
    }

    private fun fileSize(file: File?): Long {
        return if (file != null && isExistingFile(file)) file.length() else 0L
    }

    private fun directorySizeOf(directory: File): Long {
        if (!isExistingDirectory(directory)) {
            return 0L
        }
        // A null listing, as on an I/O error, is treated like an empty directory.
        val files = directory.listFiles() ?: return 0L
        if (files.isEmpty()) {
            return 0L
        }

        var size = 0L
        for (file in files) {
            // Nested directories are walked depth first: a folder holding a 10-byte file and a
            // subfolder with a 5-byte file sums to 15. Directory entries add no size of their own.
            size += if (file.isDirectory) directorySizeOf(file) else file.length()
        }
        return size
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        return if (file.isDirectory) deleteRecursively(file) else deleteFile(file)
    }

    private fun deleteFile(file: File?): Boolean {
        // A path that no longer exists counts as deleted, while one that exists but is not a
        // regular file returns false.
        return file != null && (!file.exists() || (file.isFile && file.delete()))
    }

    fun deleteContents(directory: File?): Boolean {
        return deleteMatching(directory, AcceptAllFilter())
    }

    fun deleteContentsPath(path: String?): Boolean {
        return deleteContents(toFile(path))
    }

    fun deleteFilesOnly(directory: File?): Boolean {
        return deleteMatching(directory, FilesOnlyFilter())
    }

    fun deleteFilesOnlyPath(path: String?): Boolean {
        return deleteFilesOnly(toFile(path))
    }

    fun deleteMatchingPath(path: String?, filter: FileFilter?): Boolean {
        return deleteMatching(toFile(path), filter)
    }

    /**
     * Removes only the direct children the filter accepts and keeps the directory itself; accepted
     * subdirectories are removed with everything inside them.
     */
    fun deleteMatching(directory: File?, filter: FileFilter?): Boolean {
        if (directory == null || filter == null) {
            return false
        }
        // A missing directory has nothing to delete and so succeeds, but an existing non-directory
        // returns false.
        if (!directory.exists()) {
            return true
        }
        if (!directory.isDirectory) {
            return false
        }

        val files = directory.listFiles() ?: return true
        if (files.isEmpty()) {
            return true
        }

        for (item in files) {
            if (!filter.accept(item)) {
                continue
            }
            val deleted = when {
                item.isFile -> item.delete()
                item.isDirectory -> deleteRecursively(item)
                else -> true
            }
            // Stops at the first failure, so later entries are left untouched and earlier
            // deletions are not undone.
            if (!deleted) {
                return false
            }
        }
        return true
    }

    fun getExternalStoragePath(): String {
        val state = Environment.getExternalStorageState()
        // Returns the storage root only when the state equals a decoded constant; otherwise the
        // empty string, which callers must treat as no path.
        if (state == Base64Decryptor.decrypt(byteArrayOf(), 1)) {
            return Environment.getExternalStorageDirectory().absolutePath
        }
        return ""
    }

    fun getCacheDirectory(context: Context): File {
        // externalCacheDir is null when external storage is unavailable, so internal cache is the
        // fallback.
        return context.externalCacheDir ?: context.cacheDir
    }

    private fun deleteRecursively(directory: File?): Boolean {
        if (directory == null) {
            return false
        }
        if (!directory.exists()) {
            return true
        }
        if (!directory.isDirectory) {
            return false
        }

        // When children cannot be listed, the directory is deleted directly, which succeeds only
        // if it is already empty.
        val files = directory.listFiles() ?: return directory.delete()
        for (item in files) {
            val deleted = when {
                item.isFile -> item.delete()
                item.isDirectory -> deleteRecursively(item)
                else -> true
            }
            if (!deleted) {
                return false
            }
        }
        // Children must be removed first because File.delete fails on a non-empty directory.
        return directory.delete()
    }

    class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File): Boolean = true
    }

    class FilesOnlyFilter : FileFilter {
        /**
         * Used with deleteMatching, this removes plain files and leaves subdirectories and their
         * contents in place.
         */
        override fun accept(pathname: File): Boolean = pathname.isFile
    }
}
