/*
 * Turns an AppIconModel into an app icon Drawable for Glide. buildLoadData checks the model's
 * fields in a fixed order and picks one fetcher subclass. That fetcher asks the PackageManager for
 * the icon and reports the result through Glide's callback. Every path ends in exactly one
 * onDataReady or onLoadFailed call. AppIconLoaderFactory is how Glide builds the loader.
 */
package app.icon

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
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

/**
 * Glide Loader for [AppIconModel].
 *
 * 这个Loader作用的类型为 [AppIconModel]，用于解析 [AppIconModel] 中的数据进而获取到对应的 [android.graphics.drawable.Drawable]。
 *
 * 目前支持从3种不同来源获取图标。
 * 1. APK安装包文件 [AppIconModel.name]
 *    使用[PackageManager.getPackageArchiveInfo] 获取对应APK文件的 *ApplicationInfo*
 * 2. 已安装到机器的App包名 [AppIconModel.key]
 *    直接使用[PackageManager.getApplicationInfo] 获取已安装App包的 *ApplicationInfo*。
 * 3. 有效的 ApplicationInfo [AppIconModel.applicationInfo]
 *
 * @see AppIconModel
 */
class AppIconModelLoader(context: Context) : ModelLoader<AppIconModel, Drawable> {

    /**
     * Each subclass reads a different model field. The base loadData looks the icon up by
     * model.key. cleanup and cancel do nothing, because loadData finishes its work before it
     * returns.
     */
    sealed class AppIconFetcher(
        val context: Context,
        val model: AppIconModel
    ) : DataFetcher<Drawable> {

        /**
         * This class overrides nothing, so it uses the base loadData, which finds an installed app
         * by model.key.
         */
        class DefaultAppIconFetcher(
            context: Context,
            model: AppIconModel
        ) : AppIconFetcher(context, model)

        class ApplicationInfoFetcher(
            context: Context,
            model: AppIconModel,
        ) : AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val packageManager = context.packageManager
                // The return inside the let lambda exits loadData itself. After a thrown
                // exception, only onLoadFailed runs and onDataReady is never reached. A null
                // applicationInfo gives a null drawable and takes the failure branch below.
                val drawable = model.applicationInfo?.let {
                    try {
                        packageManager.getApplicationIcon(it)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                }

                if (drawable != null) {
                    callback.onDataReady(drawable)
                } else {
                    callback.onLoadFailed(RuntimeException(StringDecoder.decode(byteArrayOf(), 17)))
                }
            }
        }

        class ArchiveFileFetcher(
            context: Context,
            model: AppIconModel
        ) : AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val p = model.name
                val packageManager = context.packageManager

                var packageInfo: PackageInfo? = null

                try {
                    // getPackageArchiveInfo returns null for a file it cannot parse rather than
                    // throwing. That case reaches the null check below.
                    packageInfo = packageManager.getPackageArchiveInfo(p, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                val applicationInfo = packageInfo?.applicationInfo

                if (applicationInfo == null) {
                    callback.onLoadFailed(
                        RuntimeException(StringBuilderHelper.decodeAndAppend(byteArrayOf(), 159, StringBuilder(), p))
                    )
                    return
                }

                // The icon is resolved from the archive path, so point the source dirs at it
                applicationInfo.sourceDir = p
                applicationInfo.publicSourceDir = p

                val drawable: Drawable
                try {
                    drawable = packageManager.getApplicationIcon(applicationInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                callback.onDataReady(drawable)
            }
        }

        override fun cleanup() {
        }

        override fun cancel() {
        }

        override fun getDataClass(): Class<Drawable> {
            return Drawable::class.java
        }

        override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }

        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in Drawable>
        ) {
            // The check is true when key is null or empty. For null, null != false is true. For
            // "", true != false is true. For a non-empty key, false != false is false, so the load
            // goes ahead.
            if (model.key?.isEmpty() != false) {
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 192)))
                return
            }

            val packageManager = context.packageManager
            val appInfo: ApplicationInfo
            try {
                // A package that is not installed makes this call throw. The catch turns that into
                // a failed load instead of a crash.
                appInfo = packageManager.getApplicationInfo(model.key, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            val drawable: Drawable
            try {
                drawable = packageManager.getApplicationIcon(appInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            callback.onDataReady(drawable)
        }
    }

    /**
     * Fetchers get the application context, so the loader, which the factory returns to Glide,
     * does not keep an Activity alive.
     */
    private val appContext = context.applicationContext

    override fun buildLoadData(
        model: AppIconModel, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<Drawable> {
        // The first match wins. A model with both a non-empty name and a key uses the archive
        // file. The key is used only when applicationInfo is null and name is empty.
        return when {
            model.applicationInfo != null -> {
                // The model itself is the cache key, so cache hits depend on how AppIconModel
                // defines equality.
                ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.ApplicationInfoFetcher(appContext, model))
            }
            model.name.isNotEmpty() -> {
                ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.ArchiveFileFetcher(appContext, model))
            }
            else -> {
                ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.DefaultAppIconFetcher(appContext, model))
            }
        }
    }

    /**
     * Every model is accepted, and buildLoadData always returns a fetcher. A model with no usable
     * field fails inside loadData rather than here.
     */
    override fun handles(model: AppIconModel): Boolean {
        return true
    }

    class AppIconLoaderFactory(context: Context) : ModelLoaderFactory<AppIconModel, Drawable> {

        /**
         * The context is kept as passed in. The loader switches to the application context when it
         * is built.
         */
        private val appContext = context
        override fun teardown() {
        }

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppIconModel, Drawable> {
            return AppIconModelLoader(appContext)
        }
    }
}
