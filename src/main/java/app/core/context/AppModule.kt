package app.core.context

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.binding.request.ImageRequestManager
import app.binding.request.ImageRequestManagerFactory
import app.files.WorkerThreadHolder
import app.startup.base.AppInitializer
import app.startup.base.ForegroundState
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import common.json.holder.JsonLibHolder

/**
 * Application module for organizing dependencies.
 *
 * This module is responsible for creating and providing application-level dependencies.
 *
 * @property config The [AppInitializer] for global configurations
 * @property bitmapPool The [ForegroundState] provided by this module
 */
class AppModule(
    private val config: AppInitializer,
    private val bitmapPool: ForegroundState,
) {
    /**
     * Gets the foreground state.
     *
     * @return The [ForegroundState] passed to this module
     */
    fun getForegroundState(): ForegroundState = bitmapPool

    /**
     * Gets the application context.
     *
     * @return The global application [Context]
     */
    fun getContext(): Context = config.baseContext

    /**
     * Gets the configuration holder.
     *
     * @return The [AppInitializer] for app-wide configurations
     */
    fun getConfigHolder(): AppInitializer = config

    /**
     * Gets the application pool.
     *
     * @return The [ForegroundState] passed to this module
     */
    fun getPool(): ForegroundState = bitmapPool

    /**
     * Gets the background thread for the application.
     *
     * Uses the shared [WorkerThreadHolder].
     *
     * @return [HandlerThread] for background operations
     */
    fun getBackgroundThread(): HandlerThread = WorkerThreadHolder.thread

    /**
     * Creates the image request manager for the given application.
     *
     * Uses [ImageRequestManagerFactory] to create the instance.
     *
     * @param application The application instance
     * @return Configured [ImageRequestManager]
     */
    fun createPool(application: Application): ImageRequestManager = ImageRequestManagerFactory.create(application)

    /**
     * Gets the initializer.
     *
     * @return The [AppInitializer] passed to this module
     */
    fun getInitializer(): AppInitializer = config

    /**
     * Gets the application instance.
     *
     * @return The [Application] instance
     */
    fun getApplication(): Application = config.baseContext

    /**
     * Creates the JSON serialization library instance.
     *
     * Stores the instance in the global JsonLibHolder for global access.
     *
     * @return Configured Gson instance for JSON serialization/deserialization
     */
    fun createGson(): Gson {
        val gson = GsonBuilder().create()
        JsonLibHolder.instance = gson
        return gson
    }

    /**
     * Creates the main thread handler.
     *
     * Provides a handler that posts to the main/UI thread.
     *
     * @return Handler attached to the main looper
     */
    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())
}
