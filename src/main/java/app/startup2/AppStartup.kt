/*
 * Drives the app's startup phases by overriding the base initializer's hooks. preInitApp loads
 * session storage. initModules checks the channel and starts ARouter only before the agreement is
 * accepted. initApp picks the base application and starts WorkManager. checkName sets up WebView,
 * launcher, MMKV, network and a one-time report. postInitApp wires cache flags, logging and the
 * error callback. Most phases time their work and log "[label", the elapsed time and a suffix
 * under a tag. title is filled in initModules and then read by checkName.
 */
package app.startup2

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import com.alibaba.android.arouter.launcher.ARouter
import com.cxt.swwfksl.R
import com.tencent.mmkv.MMKV
import com.strings.codec.runtime.StringDecoder

import app.activity.tracker.AppConfig as LaunchState
import app.binding3.AppLauncher
import app.binding3.CacheFlagManager
import app.binding3.LaunchModeProvider
import app.coroutines.launchTask
import app.crypto.Base64Decryptor
import ad.crypto.append.text.DecodeAppender
import app.deeplink.RouteRegistry
import app.files.AgreementItem
import app.info.AppInfo
import app.intent.dispatch.FeatureFlags
import app.intent.dispatch.IntentHandler
import app.intent.dispatch.ServiceHolder
import app.logging.PrefixedLogger
import app.logging2.Logger2
import ooO0OoO.oOO0OOo.o0Oo00o.oOoo0O00.ooO0Oo0O.network.ApiClient
import app.bitmap.Prefs
import app.prefs2.KeyValueFacade
import app.report.core.ReportSender
import app.session.bridge.AppConfig as LaunchConfig
import app.session.bridge.SessionManager
import app.startup.base.AppInitializer
import app.ui.binding.player.PlayerProvider
import errors.hooks.ErrorCallback
import errors.hooks.ErrorReporter

/**
 * 统一启动管理器
 */
abstract class AppStartup(application: Application) : AppInitializer(application), ServiceHolder {

    /**
     * Set only in postInitApp, from the isActive flag of a fresh createStorage() result, and then
     * forced into CacheFlagManager.
     */
    var initialized = false
    /**
     * Stays empty when initModules returns early because the agreement was accepted, so checkName
     * then passes "" to AppLauncher.
     */
    var title = ""

    /**
     * Used in postInitApp as the prefix for PrefixedLogger.
     */
    val groupName = Base64Decryptor.decodeString(byteArrayOf(), 76)

    override fun getConfig(): FeatureFlags = FeatureFlags.enabledFlags
    override fun getProvider(): IntentHandler = IntentHandler.NoOpIntentHandler()
    /**
     * Returns the launcher's channel, not a name read from the OS.
     */
    override val processName: String get() = AppLauncher.instance.getChannel()

    override fun preInitApp() {
        SessionManager.get().load(createStorage())
    }

    override fun initModules() {
        // Once the agreement is accepted, the channel check and ARouter.init below are skipped for
        // this launch.
        if (AgreementItem.payParams.hasAgreed(baseContext, AgreementItem.payParams.agreementKey())) return
        // Falls back in two steps: the string resource first, then a decoded constant if the
        // resource is empty.
        if (title.isEmpty()) title = baseContext.getString(R.string.yir)
        if (title.isEmpty()) title = Base64Decryptor.decodeString(byteArrayOf(), 9)
        val channelLabel = StringDecoder.decryptString(byteArrayOf(), 140)
        val channelStart = System.currentTimeMillis()
        val ch = AppLauncher.instance.getRecordedChannel()
        // A recorded channel that differs from title clears the preference file below and logs the
        // old and new values.
        if (ch != title) {
            val changeLog = StringBuilder()
            DecodeAppender.appendValue(byteArrayOf(), 125, changeLog, ch)
            Logger2.d2(changeLog.append(Base64Decryptor.decodeString(byteArrayOf(), 102)).append(title).toString())
            // Editor applies clear() before the puts no matter the call order, so the file ends up
            // holding only the two reset entries.
            baseContext.getSharedPreferences(
                Base64Decryptor.decodeString(byteArrayOf(), 178),
                Context.MODE_PRIVATE,
            ).edit()
                .putString(StringDecoder.decryptString(byteArrayOf(), 187), "")
                .putInt(Base64Decryptor.decodeString(byteArrayOf(), 173), 0)
                .clear().apply()
        }
        // Measures only the comparison and reset above, from channelStart taken after the label
        // was decoded.
        val channelElapsed = System.currentTimeMillis() - channelStart
        val channelTag = StringDecoder.decryptString(byteArrayOf(), 146)
        val channelLog = StringBuilder()
        channelLog.append('[')
        channelLog.append(channelLabel)
        DecodeAppender.appendDuration(byteArrayOf(), 16, channelLog, channelElapsed)
        Logger2.d(channelTag, channelLog.append(Base64Decryptor.decodeString(byteArrayOf(), 51)).toString())

        val routerLabel = Base64Decryptor.decodeString(byteArrayOf(), 86)
        val routerStart = System.currentTimeMillis()
        // Timed the same way as the channel check and logged under its own tag.
        ARouter.init(baseContext)
        val routerElapsed = System.currentTimeMillis() - routerStart
        val routerTag = Base64Decryptor.decodeString(byteArrayOf(), 114)
        val routerLog = StringBuilder()
        routerLog.append('[')
        routerLog.append(routerLabel)
        DecodeAppender.appendDuration(byteArrayOf(), 106, routerLog, routerElapsed)
        Logger2.d(routerTag, routerLog.append(Base64Decryptor.decodeString(byteArrayOf(), 43)).toString())
    }

    override fun initApp() {
        // Before agreement, a PlayerProvider found through RouteRegistry takes this object as its
        // listener and application is cleared. Otherwise, or once agreed, the application becomes
        // baseApplication.
        if (!AgreementItem.payParams.hasAgreed(baseContext, AgreementItem.payParams.agreementKey())) {
            val provider = RouteRegistry.navigate(
                StringDecoder.decryptString(byteArrayOf(), 36)
            ) as PlayerProvider?
            if (provider != null) {
                provider.setListener(this)
                application = null
            } else {
                baseApplication = application
            }
        } else {
            baseApplication = application
        }
        // WorkManager.initialize throws if WorkManager is already initialized. The empty catch
        // lets startup continue either way.
        try { androidx.work.WorkManager.initialize(baseContext,
            androidx.work.Configuration.Builder()
                .setTaskExecutor(androidx.work.impl.utils.WorkTaskExecutor())
                .build(),
        ) } catch (_: Exception) {}
        val label = Base64Decryptor.decodeString(byteArrayOf(), 160)
        val start = System.currentTimeMillis()
        // Only the base class's initApp is timed, not the setup above it.
        super.initApp()
        val elapsed = System.currentTimeMillis() - start
        val tag = StringDecoder.decryptString(byteArrayOf(), 78)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(label)
        DecodeAppender.appendDuration(byteArrayOf(), 31, builder, elapsed)
        Logger2.d(tag, builder.append(StringDecoder.decryptString(byteArrayOf(), 104)).toString())
    }

    override fun attachContext(context: Context?) {
        val label = StringDecoder.decryptString(byteArrayOf(), 57)
        val start = System.currentTimeMillis()
        // Times the base attachContext and logs it with appendElapsed, not appendDuration.
        super.attachContext(context)
        val elapsed = System.currentTimeMillis() - start
        val tag = Base64Decryptor.decodeString(byteArrayOf(), 80)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(label)
        DecodeAppender.appendElapsed(byteArrayOf(), 166, builder, elapsed)
        Logger2.d(tag, builder.append(StringDecoder.decryptString(byteArrayOf(), 232)).toString())
    }

    override fun checkName(processName: String, isEmpty: Boolean) {
        // From API 28 WebView data cannot be shared across processes. Any process whose name
        // differs from the package name gets its own data directory suffix.
        if (Build.VERSION.SDK_INT >= 28 && AppLauncher.instance.getAppPackageName() != processName)
            WebView.setDataDirectorySuffix(processName)
        // A true isEmpty stops after the WebView setup, so the launcher, MMKV, network and report
        // steps run only when it is false.
        if (isEmpty) return
        val launchLabel = Base64Decryptor.decodeString(byteArrayOf(), 58)
        val launchStart = System.currentTimeMillis()
        // The launch mode chooses between startWithConfig and initialize. Both get a new
        // createEnvironment() result and the current title.
        if (LaunchModeProvider.instance.get().isEnabled()) {
            AppLauncher.startWithConfig(baseContext, createEnvironment(), title)
        } else {
            AppLauncher.initialize(baseContext, createEnvironment(), title)
        }
        val launchElapsed = System.currentTimeMillis() - launchStart
        val launchTag = Base64Decryptor.decodeString(byteArrayOf(), 62)
        val launchLog = StringBuilder()
        launchLog.append('[')
        launchLog.append(launchLabel)
        DecodeAppender.appendElapsed(byteArrayOf(), 48, launchLog, launchElapsed)
        Logger2.d(launchTag, launchLog.append(StringDecoder.decryptString(byteArrayOf(), 171)).toString())
        // An empty or null root directory means MMKV has not been set up yet, so it is initialized
        // here. Otherwise only the other log line is written.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(baseContext)
            Logger2.d2(StringDecoder.decryptString(byteArrayOf(), 244))
        } else {
            Logger2.d2(Base64Decryptor.decodeString(byteArrayOf(), 151))
        }
        ApiClient.init(baseContext)
        Prefs.init(baseContext)
        // Network debug logging follows the cache flag as it reads at this point, before
        // postInitApp calls setForceEnabled.
        ApiClient.debugLogging = CacheFlagManager.instance.isCached()
        if (!isEmpty) {
            // Values under 1000 count as unset. For example, 0 is replaced by the current time,
            // while an earlier real timestamp is kept.
            if (TimestampStore.instance.timestamp < 1000L)
                TimestampStore.instance.timestamp = System.currentTimeMillis()
            RouteRegistry.navigate<Any>(
                Base64Decryptor.decodeString(byteArrayOf(), 210)
            )
            val asyncLabel = Base64Decryptor.decodeString(byteArrayOf(), 225)
            val asyncStart = System.currentTimeMillis()
            AppLauncher.instance.runAsync()
            val asyncElapsed = System.currentTimeMillis() - asyncStart
            val asyncTag = Base64Decryptor.decodeString(byteArrayOf(), 51)
            val asyncLog = StringBuilder()
            asyncLog.append('[')
            asyncLog.append(asyncLabel)
            DecodeAppender.appendElapsed(byteArrayOf(), 30, asyncLog, asyncElapsed)
            Logger2.d(asyncTag, asyncLog.append(StringDecoder.decryptString(byteArrayOf(), 237)).toString())
        }
        // Registered after the launcher and async work have started.
        ActivityTracker.instance.register(baseContext)
        launchTask {
            // Send the report only once, then remember that it was sent
            if (!KeyValueFacade.getBoolean(
                    StringDecoder.decryptString(byteArrayOf(), 246), false)) {
                ReportSender.get().send(
                    StringDecoder.decryptString(byteArrayOf(), 198))
                KeyValueFacade.putBoolean(
                    StringDecoder.decryptString(byteArrayOf(), 86), true)
            }
        }
    }

    override fun postInitApp() {
        super.postInitApp()
        initialized = createStorage().isActive
        // The lambda reads baseContext each time it is called rather than capturing it now.
        CacheFlagManager.instance.setContextProvider { baseContext }
        CacheFlagManager.instance.setForceEnabled(initialized)
        // LaunchState follows the cache flag as read after setForceEnabled(initialized) above.
        LaunchState.getInstance().applyEnabled(CacheFlagManager.instance.isCached())
        PrefixedLogger.getInstance().setPrefix(groupName)
        Logger2.setTag(Base64Decryptor.decodeString(byteArrayOf(), 230))
        // Routes reported errors into Logger2. A null message is replaced by a decoded default,
        // and the exception is logged separately as a warning.
        ErrorReporter.callback = object : ErrorCallback {
            override fun e(message: String?, exception: Exception?) {
                Logger2.i2(message ?: StringDecoder.decryptString(byteArrayOf(), 184))
                Logger2.w2(exception, Base64Decryptor.decodeString(byteArrayOf(), 134))
            }
        }
    }

    /**
     * Called in both preInitApp and postInitApp.
     */
    abstract fun createStorage(): LaunchConfig
    /**
     * Called in checkName when the launcher starts.
     */
    abstract fun createEnvironment(): AppInfo

    companion object {
        @JvmField
        val logTag = Base64Decryptor.decodeString(byteArrayOf(), 158)
    }
}
