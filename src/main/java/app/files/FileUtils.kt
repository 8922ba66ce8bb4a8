/*
 * Provides static helpers for sizing, locating, testing, copying, hashing and deleting files on
 * the device, and for turning byte counts into display strings. The public overloads that take a
 * path string first call toFile, which returns null for null or empty input, then hand off to the
 * File-based versions, so null and empty paths end in false, zero or an empty result. Sizes come
 * from getSize, which picks dirSize for directories (recursing into subdirectories) or fileSize
 * for plain files. Deletion goes through delete, deleteWithFilter and deleteRecursively, which
 * stop at the first child that cannot be removed. App directory paths are built on
 * getExternalStoragePath and come back empty when external storage is not in the expected state.
 */
package app.files

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object FileUtils {

    @JvmField
    val baseDirName: String = StringDecoder.decryptString(byteArrayOf(), 129)

    private fun fileSize(file: File?): Long {
        // Returns 0 for null, missing or directory inputs, so callers can add the result without
        // checking first.
        return if (file != null && isExistingFile(file)) file.length() else 0
    }

    private fun deleteFile(file: File?): Boolean =
        file != null && (!file.exists() || file.isFile && file.delete())

    private fun dirSize(file: File?): Long {
        var dirSize: Long = 0
        if (!isDirectory(file)) {
            return 0
        }
        var fileList: Array<out File>?
        if (file?.listFiles().also { fileList = it } != null) {
            var len = (fileList?.size ?: 0)
            if (0 == len) {
                return dirSize
            }
            // Walks the entries from the last index down to 0. A subdirectory adds its own
            // recursive total and a file adds its length, so a folder holding a 100-byte file and
            // a subfolder with a 50-byte file totals 150.
            while (--len >= 0) {
                dirSize += if (fileList?.get(len)?.isDirectory == true) dirSize(fileList?.get(len)) else (fileList?.get(len)?.length() ?: 0)
            }
        }
        return dirSize
    }

    private fun uriExists(context: Context, pathOrUri: String): Boolean {
        // Below API level Q this reports false without asking the content resolver.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        val fd: AssetFileDescriptor? = try {
            val uri = Uri.parse(pathOrUri)
            // Opening a descriptor is the existence test: a FileNotFoundException or a null result
            // means the URI cannot be resolved.
            context.contentResolver.openAssetFileDescriptor(
                uri,
                StringDecoder.decryptString(byteArrayOf(), 40)
            )
        } catch (e: FileNotFoundException) {
            return false
        }
        if (fd == null) {
            return false
        }
        try {
            // The descriptor is needed only for the check, so it is closed at once; a failure to
            // close is ignored because existence is already proven.
            fd.close()
        } catch (_: IOException) {
        }
        return true
    }

    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) return false
        // A missing target counts as already removed. A plain file returns false here, because
        // callers send files to deleteFile instead.
        if (!file.exists()) return true
        if (!file.isDirectory) return false
        // If the listing fails, the directory is still deleted as if empty, and that delete fails
        // if it has contents.
        val entries = file.listFiles() ?: return file.delete()
        // Children go first because a directory can only be removed once empty; the first failure
        // stops the loop and leaves the remaining entries in place.
        for (child in entries) {
            if (child.isFile) {
                if (!child.delete()) return false
            } else if (child.isDirectory) {
                if (!deleteRecursively(child)) return false
            }
        }
        return file.delete()
    }

    fun getSubDirPath(subDirEnglishName: String): String {
        val dir = getAppDirPath()
        // Returns an empty string when no app directory is available, so callers must check for
        // emptiness before using the path.
        if (dir.isNotEmpty()) {
            val builder = StringBuilderHelper.builderOf(dir)
                .append(File.separatorChar).append(subDirEnglishName).append(File.separatorChar)
            return StringBuilderHelper.buildWithSuffix(byteArrayOf(), 81, builder)
        }
        return ""
    }

    fun formatSize(s: Long): String {
        var volume: String
        // Each branch picks a scale and a format pattern by range. Ranges whose scaled value can
        // reach three digits pass an Int, which drops the fraction; the others pass a Float. For
        // example, 5000 bytes lands in the second branch as 5000/1024 ≈ 4.88, while 500000 lands
        // in the fourth as (500000/1024).toInt() = 488. Units switch at 1000 rather than 1024, so
        // 1000 bytes shows as about 0.98 of the next unit.
        if (s < 1000) {
            volume = String.format(
                Locale.getDefault(),
                Base64Decryptor.decodeString(byteArrayOf(), 40),
                s
            )
        } else if (s < 10240) { /* 0xK～9XK */
            val kSize: Float = s.toFloat() / 1024
            volume =
                String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 22), kSize)
        } else if (s < 102400) { /* 10K～99K */
            val kSize: Float = s.toFloat() / 1024
            volume =
                String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 162), kSize)
        } else if (s < 1024000) { /* 100K～999K */
            val kSize: Int = (s.toFloat() / 1024).toInt()
            volume = String.format(Locale.getDefault(), Base64Decryptor.decodeString(byteArrayOf(), 113), kSize)
        } else if (s < 10485760) { /* 0.98M～9.XM */
            // Float division keeps the fraction through the chained divides: 5242880 bytes gives
            // 5242880/1024/1024 = 5.0.
            val kSize: Float = s.toFloat() / 1024 / 1024
            volume =
                String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 207), kSize)
        } else if (s < 104857600) { /* 10M～99M */
            val kSize: Float = s.toFloat() / 1024 / 1024
            volume =
                String.format(Locale.getDefault(), Base64Decryptor.decodeString(byteArrayOf(), 108), kSize)
        } else if (s < 1048576000) { /* 100M～999M */
            val kSize: Int = (s.toFloat() / 1024 / 1024).toInt()
            volume = String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 45), kSize)
        } else if (s < 10737418240L) { /* 0.98G～9.XG */
            val kSize: Float = s.toFloat() / 1024 / 1024 / 1024
            volume = String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 62), kSize)
        } else if (s < 107374182400L) { /* 10G～99G */
            val kSize: Float = s.toFloat() / 1024 / 1024 / 1024
            volume = String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 38), kSize)
        } else if (s < 1073741824000L) { /* 100G～999G */
            val kSize: Int = (s.toFloat() / 1024 / 1024 / 1024).toInt()
            volume = String.format(Locale.getDefault(), Base64Decryptor.decodeString(byteArrayOf(), 174), kSize)
        } else { /* 1000G～ */
            // Everything from the last threshold upward uses the top scale with no upper bound, so
            // very large sizes just produce a bigger figure.
            val kSize: Float = s.toFloat() / 1024 / 1024 / 1024 / 1024
            volume = String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 47), kSize)
        }
        return volume
    }

    // Unit label for the same size thresholds as formatSize
    fun getSizeUnit(s: Long): String {
        var sizeUnit: String
        // Its branches use the same scale breakpoints as formatSize (1000, 1024000, 1048576000,
        // 1073741824000), so one input falls into the matching scale in both methods.
        if (s < 1000) {
            sizeUnit = StringDecoder.decryptString(byteArrayOf(), 109)
        } else if (s < 1024000) {
            sizeUnit = Base64Decryptor.decodeString(byteArrayOf(), 141)
        } else if (s < 1048576000) {
            sizeUnit = Base64Decryptor.decodeString(byteArrayOf(), 136)
        } else if (s < 1073741824000L) {
            sizeUnit = StringDecoder.decryptString(byteArrayOf(), 31)
        } else {
            sizeUnit = Base64Decryptor.decodeString(byteArrayOf(), 150)
        }
        return sizeUnit
    }

    fun getFileDigest(path: String?): String {
        // On a missing file, an unsupported algorithm or a read error, the stack trace is printed
        // and the empty builder is returned, because bytes are appended only after the digest
        // completes.
        val builder = StringBuilder()
        try {
            val fis = FileInputStream(File(path))
            val md = MessageDigest.getInstance(StringDecoder.decryptString(byteArrayOf(39, 67, 116), 189))
            // The file is read in 10240-byte chunks, so memory use does not grow with file size;
            // only the bytes actually read are passed to update.
            val buffer = ByteArray(10240)
            var length: Int
            while (fis.read(buffer).also { length = it } != -1) {
                md.update(buffer, 0, length)
            }
            fis.close()
            val byteArray = md.digest()
            for (b in byteArray) {
                // Masking with 255 maps the signed byte into 0–255, so byte -1 becomes 255 and
                // then "ff". Single-digit results are padded so every byte gives two characters,
                // e.g. 10 → "a" → "0a".
                var hexString = Integer.toHexString(b.toInt() and 255)
                if (hexString.length == 1) {
                    hexString = "0$hexString"
                }
                builder.append(hexString)
            }
        } catch (exception: FileNotFoundException) {
            exception.printStackTrace()
        } catch (exception: NoSuchAlgorithmException) {
            exception.printStackTrace()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        return builder.toString()
    }

    fun getPathSize(path: String?): Long {
        return getSize(toFile(path))
    }

    fun isDirectoryPath(path: String?): Boolean = isDirectory(toFile(path))

    fun isPathExists(context: Context, pathOrUri: String): Boolean {
        // A null or empty string returns false before any lookup. Otherwise a file-system hit is
        // enough, and the content resolver is tried only as a fallback.
        val file = toFile(pathOrUri) ?: return false
        return file.exists() || uriExists(context, pathOrUri)
    }

    fun isFilePath(path: String?): Boolean = isExistingFile(toFile(path))

    fun getAppFilePath(fileNameMaybeWithExt: String): String {
        val appDirPath = getAppDirPath()
        // Unlike getSubDirPath, no trailing separator is added, and the builder is turned into the
        // result with a plain toString.
        if (appDirPath.isNotEmpty()) {
            return StringBuilderHelper.builderOf(appDirPath)
                .append(File.separatorChar).append(fileNameMaybeWithExt)
                .toString()
        }
        return ""
    }

    fun getNamedDirPath(englishLocalTag: String): String {
        // This does not consult getExternalStoragePath, so the path is built whatever the storage
        // state. The tag is wrapped in separators and buildWithSuffix finishes the string.
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeString(byteArrayOf(), 152)).append(File.separatorChar).append(StringDecoder.decryptString(byteArrayOf(), 238))
            .append(File.separatorChar).append(englishLocalTag).append(File.separatorChar)
        return StringBuilderHelper.buildWithSuffix(byteArrayOf(), 43, builder)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun delete(file: File?): Boolean {
        if (file == null) return false
        // Directories take the recursive path. Everything else, including missing paths, goes to
        // deleteFile, which treats a missing path as success.
        return if (file.isDirectory) deleteRecursively(file) else deleteFile(file)
    }

    /**
     * Removes the files directly inside the directory but keeps its subdirectories and the
     * directory itself.
     */
    fun clearFiles(file: File?): Boolean = deleteWithFilter(file, FileOnlyFilter())

    /**
     * Removes every child, recursing into subfolders, but keeps the directory itself.
     */
    fun clearAll(file: File?): Boolean = deleteWithFilter(file, AcceptAllFilter())

    @Suppress("MemberVisibilityCanBePrivate")
    fun getExternalStoragePath(): String {
        var path = ""
        // A path is returned only when the storage state equals the decoded value. Otherwise the
        // empty string passes to getAppDirPath and to every path built from it.
        if (Environment.getExternalStorageState() == StringDecoder.decryptString(byteArrayOf(), 98)) {
            path = Environment.getExternalStorageDirectory().absolutePath
        }
        return path
    }

    fun isExistingFile(file: File?): Boolean = file != null && file.exists() && file.isFile

    @Suppress("MemberVisibilityCanBePrivate")
    fun exists(context: Context, file: File): Boolean = file.exists() || isPathExists(context, file.absolutePath)

    fun getSize(file: File?): Long {
        if (file == null) return 0L
        return if (file.isDirectory) dirSize(file) else fileSize(file)
    }

    fun isDirectory(file: File?): Boolean = file != null && file.exists() && file.isDirectory

    fun getAppDirPath(): String {
        val externalPath = getExternalStoragePath()
        // Empty when the external storage path is empty, which makes getSubDirPath and
        // getAppFilePath return empty too.
        if (externalPath.isNotEmpty()) {
            val builder = StringBuilderHelper.builderOf(externalPath).append(File.separatorChar)
                .append(Base64Decryptor.decodeString(byteArrayOf(), 242)).append(File.separatorChar)
            return StringBuilderHelper.buildWithEnding(byteArrayOf(), 148, builder)
        }
        return ""
    }

    fun toFile(path: String?): File? {
        // Null and empty strings both map to null, so the path overloads treat them as absent. A
        // string of only spaces still becomes a File.
        if (path != null && path.isNotEmpty()) {
            return File(path)
        }
        return null
    }

    class FileOnlyFilter : FileFilter {
        /**
         * Accepting only plain files makes deleteWithFilter leave subdirectories and their
         * contents in place.
         */
        override fun accept(file: File): Boolean = file.isFile
    }

    class AcceptAllFilter : FileFilter {
        override fun accept(file: File?): Boolean = true
    }

    fun deleteWithFilter(filePathOrUri: String?, filter: FileFilter?): Boolean {
        return deleteWithFilter(toFile(filePathOrUri), filter)
    }

    fun deleteWithFilter(target: File?, filter: FileFilter?): Boolean {
        val root = target
        // A missing filter counts as failure, not as accept-all.
        if (root == null || filter == null) {
            return false
        }
        // A missing root means there is nothing to clear, so it returns true. A regular file as
        // root returns false, because only the contents of a directory are filtered.
        if (!root.exists()) {
            return true
        }
        if (!root.isDirectory) {
            return false
        }
        // A directory that cannot be listed reports success without deleting anything.
        val entries = root.listFiles() ?: return true
        for (child in entries) {
            // The filter is checked only for direct children. An accepted directory is then
            // removed whole by deleteRecursively, without applying the filter inside it, and the
            // root itself is never deleted.
            if (filter.accept(child)) {
                when {
                    child.isFile -> if (!child.delete()) return false
                    child.isDirectory -> if (!deleteRecursively(child)) return false
                }
            }
        }
        return true
    }

    fun copyFile(fromFile: String, filePathTo: String): Boolean {
        // Returns false without opening the destination when the source is missing, is not a
        // regular file or is unreadable. Any exception while opening or copying is logged with its
        // message and also gives false.
        var result = false
        try {
            val f = File(fromFile)
            if (f.exists() && f.isFile && f.canRead()) {
                val fis = FileInputStream(fromFile)
                val fos = FileOutputStream(filePathTo)

                var byteRead: Int
                val buf = ByteArray(1024)
                // Copies in 1024-byte chunks and writes only the count actually read, so the last
                // partial chunk is not padded. FileOutputStream overwrites an existing
                // destination.
                while (-1 != fis.read(buf).also { byteRead = it }) {
                    fos.write(buf, 0, byteRead)
                }
                fis.close()
                fos.flush()
                fos.close()
                result = true
            }
        } catch (e: Exception) {
            result = false
            Logger2.logNoticeLegacy(Base64Decryptor.decodeString(byteArrayOf(), 190), StringDecoder.decryptString(byteArrayOf(), 189) + e.message)
        }
        return result
    }

    fun clearFiles(filePathOrUri: String?): Boolean {
        return clearFiles(toFile(filePathOrUri))
    }

    fun clearAll(filePathOrUri: String?): Boolean {
        return clearAll(toFile(filePathOrUri))
    }

    fun delete(filePathOrUri: String?): Boolean {
        return delete(toFile(filePathOrUri))
    }

    fun formatSizeCompact(s: Long): String {
        // Uses the same thresholds and Int/Float split as formatSize but its own format patterns,
        // so the two can render one size differently. For example, 20480 bytes becomes 20480/1024
        // = 20.0 in the 10K–99K branch of both.
        var size: String
        if (s < 1000) {
            size = String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 111), s)
        } else if (s < 10240) { /* 0xK～9XK */
            val kSize: Float = s.toFloat() / 1024
            size = String.format(Locale.getDefault(), Base64Decryptor.decodeString(byteArrayOf(), 24), kSize)
        } else if (s < 102400) { /* 10K～99K */
            val kSize: Float = s.toFloat() / 1024
            size = String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 23), kSize)
        } else if (s < 1024000) { /* 100K～999K */
            val kSize = (s.toFloat() / 1024).toInt()
            size = String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 225), kSize)
        } else if (s < 10485760) { /* 0.98M～9.XM */
            val kSize: Float = s.toFloat() / 1024 / 1024
            size = String.format(Locale.getDefault(), StringDecoder.decryptString(byteArrayOf(), 154), kSize)
        } else if (s < 104857600) { /* 10M～99M */
            val kSize: Float = s.toFloat() / 1024 / 1024
            size = String.format(Locale.getDefault(), Base64Decryptor.decodeString(byteArrayOf(), 176), kSize)
        } else if (s < 1048576000) { /* 100M～999M */
            val kSize = (s.toFloat() / 1024 / 1024).toInt()
            size = String.format(Locale.getDefault(), Base64Decryptor.decodeString(byteArrayOf(), 225), kSize)
        } else if (s < 10737418240L) { /* 0.98G～9.XG */
            val kSize: Float = s.toFloat() / 1024 / 1024 / 1024
            size = String.format(Locale.getDefault(), Base64Decryptor.decodeString(byteArrayOf(), 38), kSize)
        } else if (s < 107374182400L) { /* 10G～99G */
            val kSize: Float = s.toFloat() / 1024 / 1024 / 1024
            size = String.format(Locale.getDefault(), Base64Decryptor.decodeString(byteArrayOf(), 147), kSize)
        } else if (s < 1073741824000L) { /* 100G～999G */
            val kSize = (s.toFloat() / 1024 / 1024 / 1024).toInt()
            size = String.format(Locale.getDefault(), Base64Decryptor.decodeString(byteArrayOf(), 74), kSize)
        } else { /* 1000G～ */
            val kSize: Float = s.toFloat() / 1024 / 1024 / 1024 / 1024
            size = String.format(Locale.getDefault(), Base64Decryptor.decodeString(byteArrayOf(), 25), kSize)
        }
        return size
    }

}
