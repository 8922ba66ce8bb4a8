/*
 * Streams one named entry out of the zip archive at the model's APK path, as a Glide model loader
 * for GroupList models. The loader asks the fetcher for data under a cache key built from the
 * model. The fetcher opens the archive, looks up the entry and opens its stream, then passes the
 * stream to the callback. It keeps both the archive and the stream in fields, because the stream
 * reads from the still-open archive. Glide must call cleanup after loadData to close them.
 */
package app.icon

import android.content.res.Resources
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ApkEntryLoader : ModelLoader<GroupList, InputStream> {
    override fun buildLoadData(
        model: GroupList, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The cache key is ObjectKey(model), so cache hits depend on GroupList's equals and
        // hashCode; width, height and options play no part in the load.
        return ModelLoader.LoadData<InputStream>(ObjectKey(model), ApkEntryFetcher(model))
    }

    /**
     * Every GroupList is accepted, so this loader is tried for any model of that type.
     */
    override fun handles(model: GroupList): Boolean {
        return true
    }

    class ApkEntryFetcher(private val model: GroupList) : DataFetcher<InputStream> {
        /**
         * Left open after loadData returns, because the returned stream reads from this archive;
         * it is closed in cleanup.
         */
        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null
        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in InputStream>
        ) {
            // Each failing step here logs when level 3 is loggable, calls onLoadFailed and
            // returns, so every path reports to the callback exactly once.
            val file: ZipFile = try {
                ZipFile(File(model.apkPath()))
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decryptString(byteArrayOf(), 100), 3)) {
                    Logger2.logWarningWithCause(
                        Base64Decryptor.decodeString(byteArrayOf(), 48),
                        Base64Decryptor.decodeString(byteArrayOf(), 162), e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            // Stored before the entry lookup so that cleanup still closes the archive when a later
            // step fails.
            zipFile = file
            val entry: ZipEntry? = try {
                file.getEntry(model.entryName())
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decryptString(byteArrayOf(), 199), 3)) {
                    Logger2.logWarningWithCause(
                        StringDecoder.decryptString(byteArrayOf(), 108),
                        StringDecoder.decryptString(byteArrayOf(), 234)
                            .plus(model.entryName())
                            .plus(Base64Decryptor.decodeString(byteArrayOf(), 180)), e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            // A missing entry is not an exception from getEntry, so it is turned into a
            // Resources.NotFoundException whose message includes the entry name.
            if (entry == null) {
                val builder = StringBuilder()
                    .append(StringDecoder.decryptString(byteArrayOf(), 247))
                    .append(model.entryName())
                val message: String = StringBuilderHelper.appendAndBuild(byteArrayOf(), 13, builder)
                if (Logger2.isLoggable(StringDecoder.decryptString(byteArrayOf(), 189), 3)) {
                    Logger2.logNoticeLegacy(
                        StringDecoder.decryptString(byteArrayOf(), 4), message
                    )
                }
                callback.onLoadFailed(Resources.NotFoundException(message))
                return
            }
            val inputStream: InputStream = try {
                file.getInputStream(entry)
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decryptString(byteArrayOf(), 137), 3)) {
                    Logger2.logWarningWithCause(
                        StringDecoder.decryptString(byteArrayOf(), 227),
                        StringDecoder.decryptString(byteArrayOf(), 56)
                            .plus(model.entryName())
                            .plus(StringDecoder.decryptString(byteArrayOf(), 158)), e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            // Kept so that cleanup can close it once Glide has finished decoding.
            stream = inputStream
            callback.onDataReady(inputStream)
        }

        override fun cleanup() {
            // The stream is closed before the archive, and each close swallows its own exception
            // so that a failed stream close cannot skip closing the archive.
            try {
                if (stream != null) {
                    stream!!.close()
                }
            } catch (ignored: Exception) {
            }
            try {
                if (zipFile != null) {
                    zipFile!!.close()
                }
            } catch (ignored: Exception) {
            }
        }

        /**
         * Nothing to interrupt: a load that has started runs through to its callback.
         */
        override fun cancel() {}
        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun getDataSource(): DataSource {
            // LOCAL tells Glide that the data came from the device rather than from the network.
            return DataSource.LOCAL
        }

    }

    class Factory : ModelLoaderFactory<GroupList, InputStream> {
        override fun build(factory: MultiModelLoaderFactory): ModelLoader<GroupList, InputStream> {
            // The loader holds no state, so a new one per build is enough.
            return ApkEntryLoader()
        }

        override fun teardown() {
            // Do nothing.
        }
    }

    companion object {
        @JvmField
        val SCHEME: String = Base64Decryptor.decodeString(byteArrayOf(), 196)
    }
}
