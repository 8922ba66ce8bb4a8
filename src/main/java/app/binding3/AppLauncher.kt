package app.binding3

import android.content.Context
import android.os.Build
import app.coroutines.launchTask
import app.info.AppInfo
import app.startup.base.AppContextHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Starts the app's environment ([AppInfo]) for a channel, and remembers the channel it was started with.
 */
class AppLauncher private constructor() {

    private var appInfo: AppInfo? = null

    private var channel: String = ""

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** True once the environment has been started. */
    fun isInitialized(): Boolean = appInfo != null

    /** True when the app runs in debug mode (the debug switch, [CacheFlagManager]). */
    fun isEnabled(): Boolean = CacheFlagManager.instance.isCached()

    /** The channel the app runs with. */
    fun getChannel(): String = channel

    /** The channel the app ran with when it was last started. */
    fun getRecordedChannel(): String =
        preferences(AppContextHolder.getContext()).getString(KEY_CHANNEL, "") ?: ""

    fun getAppPackageName(): String = AppContextHolder.getContext().packageName

    /** The environment's values; empty until the environment is started. */
    fun getAppId(): String = appInfo?.getAppId().orEmpty()

    fun getOaid(): String = appInfo?.getOaid().orEmpty()

    /** The user is identified by the device. */
    fun getUserId(): String = appInfo?.getDeviceId().orEmpty()

    fun getUserToken(): String = appInfo?.getToken().orEmpty()

    fun getDeviceModel(): String = appInfo?.getModel().orEmpty()

    fun getOsVersion(): String = Build.VERSION.RELEASE.orEmpty()

    /** When the app was first installed on this device, read off the main thread. */
    fun fetchCountAsync(): Single<Long> = Single.fromCallable {
        val context = AppContextHolder.getContext()
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }.subscribeOn(Schedulers.io())

    /** Refreshes the environment's configuration in the background. */
    fun runAsync() {
        val info = appInfo ?: return
        launchTask { info.refreshConfig() }
    }

    private fun start(context: Context, appInfo: AppInfo, channel: String) {
        this.appInfo = appInfo
        this.channel = channel
        preferences(context).edit().putString(KEY_CHANNEL, channel).apply()
        appInfo.init(context)
    }

    companion object {
        private const val PREFERENCES = "app_launcher"
        private const val KEY_CHANNEL = "channel"

        @JvmStatic
        val instance: AppLauncher by lazy { AppLauncher() }

        /** Starts the environment; its configuration is fetched later, by [runAsync]. */
        @JvmStatic
        fun initialize(context: Context, appInfo: AppInfo, channel: String) {
            instance.start(context, appInfo, channel)
        }

        /** The app's name, as its launcher shows it. */
        @JvmStatic
        val appName: String
            get() {
                val context = AppContextHolder.getContext()
                return context.applicationInfo.loadLabel(context.packageManager).toString()
            }

        /** The app's version name. */
        @JvmStatic
        fun getVersionString(): String {
            val context = AppContextHolder.getContext()
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }

        /** Starts the environment and fetches its configuration at once. */
        @JvmStatic
        fun startWithConfig(context: Context, appInfo: AppInfo, channel: String) {
            instance.start(context, appInfo, channel)
            appInfo.refreshConfig()
        }

        /** The environment the app was started with. */
        @JvmStatic
        val appInfoHolder: AppInfo
            get() = instance.appInfo!!

        /** Runs the start left for later: fetches the environment's configuration. */
        @JvmStatic
        fun runPendingStart() {
            instance.runAsync()
        }
    }
}
