/*
 * Runs application startup in timed steps and forwards later lifecycle events to ModuleManager.
 * attachContext builds the dependency component around a foreground tracker and hands it to
 * AppContextHolder. It then runs postInitApp, preInitApp and initModules and, when a base context
 * is given, dispatches the attach to modules. initApp installs an RxJava error handler, starts
 * modules and calls checkName only when the store reports the current name as unmarked. Each timed
 * step logs its elapsed milliseconds through Logger2, and subclasses supply processName and
 * initModules.
 */
package app.startup.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.framework.core.runtime.startup.di.AppComponents
import app.core.context.AppModule
import app.logging2.Logger2
import app.framework.core.runtime.support.store.StoreImpl
import app.init.registry.ModuleManager
import app.util.text.crypto.decode.TextDecoder
import app.util.text.format.ElapsedFormat
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

abstract class AppInitializer(application: Application) {

    var application: Application? = application
    var baseApplication: Application? = null
    /**
     * baseApplication takes precedence when set; if both fields are null, the !! throws
     * NullPointerException, so every method using baseContext needs one of them set.
     */
    val baseContext: Application
        get() = (baseApplication ?: application)!!

    /**
     * Assigned only in attachContext, just before it is passed into AppModule.
     */
    private lateinit var foregroundState: ForegroundState

    /**
     * Hook called from initApp only when the mark flag is false, so marked is always false on that
     * path.
     */
    open fun checkName(name: String, marked: Boolean) {
        // do nothing
    }

    /**
     * The component is built and registered before any hook runs, and the hooks run in this fixed
     * order: postInitApp, preInitApp, initModules, then the module attach.
     */
    open fun attachContext(base: Context?) {
        val tagAttach = StringDecoder.decode(byteArrayOf(), 108)
        val startTime = System.currentTimeMillis()

        val activityTracker = LifecycleTracker()
        // Registering here means the tracker counts only activity events that arrive after this
        // call.
        baseContext.registerActivityLifecycleCallbacks(activityTracker)
        foregroundState = ForegroundChecker(activityTracker)
        val componentFactory = AppComponents.factory()
        val component = componentFactory
            .bindModule(AppModule(this, foregroundState))
            .build()
        AppContextHolder.register(component)

        // Each step measures wall-clock time, so a step starting at 1000 ms and ending at 1012 ms
        // logs 12.
        val timeAttach = System.currentTimeMillis() - startTime
        val logTagAttach = TextDecoder.decode(byteArrayOf(), 241)
        // Each step logs "[<step>" followed by its elapsed time
        val h0 = StringBuilder()
        h0.append('[')
        h0.append(tagAttach)
        ElapsedFormat.appendElapsedTime(byteArrayOf(), 92, h0, timeAttach)
        Logger2.logd(logTagAttach, h0.append(StringDecoder.decode(byteArrayOf(), 50)).toString())

        val tagPostInitApp = TextDecoder.decode(byteArrayOf(), 76)
        val startTimePostInitApp = System.currentTimeMillis()

        postInitApp()

        val timePostInitApp = System.currentTimeMillis() - startTimePostInitApp
        val logTagPostInitApp = TextDecoder.decode(byteArrayOf(), 105)
        val h1 = StringBuilder()
        h1.append('[')
        h1.append(tagPostInitApp)
        ElapsedFormat.appendElapsedTime(byteArrayOf(), 40, h1, timePostInitApp)
        Logger2.logd(logTagPostInitApp, h1.append(StringDecoder.decode(byteArrayOf(), 23)).toString())

        val tagPreInitApp = StringDecoder.decode(byteArrayOf(), 86)
        val startTimePreInitApp = System.currentTimeMillis()

        preInitApp()

        val timePreInitApp = System.currentTimeMillis() - startTimePreInitApp
        val logTagPreInitApp = StringDecoder.decode(byteArrayOf(), 46)
        val h2 = StringBuilder()
        h2.append('[')
        h2.append(tagPreInitApp)
        ElapsedFormat.appendElapsedTime(byteArrayOf(), 28, h2, timePreInitApp)
        Logger2.logd(logTagPreInitApp, h2.append(StringDecoder.decode(byteArrayOf(), 253)).toString())

        val tagInitModule = StringDecoder.decode(byteArrayOf(), 0)
        val startTimeInitModule = System.currentTimeMillis()

        initModules()

        val timeInitModule = System.currentTimeMillis() - startTimeInitModule
        val logTagInitModule = StringDecoder.decode(byteArrayOf(), 149)
        val h3 = StringBuilder()
        h3.append('[')
        h3.append(tagInitModule)
        ElapsedFormat.appendElapsed(byteArrayOf(), 1, h3, timeInitModule)
        Logger2.logd(logTagInitModule, h3.append(TextDecoder.decode(byteArrayOf(), 10)).toString())

        // With a null base, the module attach and its log line are both skipped.
        if (base != null) {
            val tagAttachToModule = StringDecoder.decode(byteArrayOf(), 168)
            val startTimeAttachToModule = System.currentTimeMillis()

            // processName is read here, inside attachBaseContext, so a subclass must be able to
            // supply it that early.
            ModuleManager.getInstance().dispatchAttach(baseContext, base, processName)

            val timeAttachToModule = System.currentTimeMillis() - startTimeAttachToModule
            val logTagAttachToModule = StringDecoder.decode(byteArrayOf(), 203)
            val h4 = StringBuilder()
            h4.append('[')
            h4.append(tagAttachToModule)
            ElapsedFormat.appendElapsed(byteArrayOf(), 34, h4, timeAttachToModule)
            Logger2.logd(logTagAttachToModule, h4.append(TextDecoder.decode(byteArrayOf(), 180)).toString())
        }
    }

    abstract val processName: String

    open fun terminate() {
        ModuleManager.getInstance().dispatchCreate(baseContext)
    }

    open fun trimMemory(level: Int) {
        ModuleManager.getInstance().dispatchTrimMemory(baseContext, level)
    }

    open fun lowMemory() {
        ModuleManager.getInstance().dispatchStop(baseContext)
    }

    open fun preInitApp() {
        // do nothing
    }

    open fun postInitApp() {
        // do nothing
    }

    abstract fun initModules()

    /**
     * The name and its mark flag are read once, before dispatchStart, and checkName's condition
     * uses that earlier reading.
     */
    open fun initApp() {
        val tagInit = StringDecoder.decode(byteArrayOf(), 216)
        val startTimeInit = System.currentTimeMillis()
        val m_path = StoreImpl.currentName()
        val m_flag = StoreImpl.isMarked(baseContext, m_path)

        // Sets the process-wide RxJava error handler, replacing any handler installed earlier,
        // before modules start.
        RxJavaPlugins.setErrorHandler(AdSource())

        val tagModuleCreate = StringDecoder.decode(byteArrayOf(), 232)
        val startTimeModuleCreate = System.currentTimeMillis()

        ModuleManager.getInstance().dispatchStart(baseContext)

        val timeModuleCreate = System.currentTimeMillis() - startTimeModuleCreate
        val logTagModuleCreate = StringDecoder.decode(byteArrayOf(), 38)
        val h2 = StringBuilder()
        h2.append('[')
        h2.append(tagModuleCreate)
        ElapsedFormat.appendElapsed(byteArrayOf(), 75, h2, timeModuleCreate)
        Logger2.logd(logTagModuleCreate, h2.append(TextDecoder.decode(byteArrayOf(), 164)).toString())

        if (!m_flag) {
            val tagCheckName = TextDecoder.decode(byteArrayOf(), 44)
            val startTimeCheckName = System.currentTimeMillis()

            checkName(m_path, m_flag)

            val timeCheckName = System.currentTimeMillis() - startTimeCheckName
            val logTagCheckName = StringDecoder.decode(byteArrayOf(), 121)
            val h3 = StringBuilder()
            h3.append('[')
            h3.append(tagCheckName)
            ElapsedFormat.appendElapsed(byteArrayOf(), 212, h3, timeCheckName)
            Logger2.logd(logTagCheckName, h3.append(StringDecoder.decode(byteArrayOf(), 168)).toString())
        }

        // The total covers the store reads, handler install, module start and, when it runs,
        // checkName.
        val timeInit = System.currentTimeMillis() - startTimeInit
        val logTagInit = StringDecoder.decode(byteArrayOf(), 2)
        val h4 = StringBuilder()
        h4.append('[')
        h4.append(tagInit)
        ElapsedFormat.appendElapsed(byteArrayOf(), 142, h4, timeInit)
        Logger2.logd(logTagInit, h4.append(StringDecoder.decode(byteArrayOf(), 99)).toString())
    }

    /**
     * Counts activities created but not yet destroyed, and resumed but not yet paused. With two
     * activities created and one resumed, activityCount is 2 and resumedCount is 1.
     */
    class LifecycleTracker : Application.ActivityLifecycleCallbacks {
        var activityCount: Int = 0
        var resumedCount: Int = 0
        var lastClosedTime: Long = 0L
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityCount++
        }
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) {
            resumedCount++
        }
        override fun onActivityPaused(activity: Activity) {
            resumedCount--
        }
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) {
            activityCount--
            if (activityCount != 0) {
                return
            }

            lastClosedTime = System.currentTimeMillis()
        }
    }

    /**
     * Reads the tracker's live counters on each call, so its answers follow activity events as
     * they happen.
     */
    class ForegroundChecker(
        val callbacks: LifecycleTracker
    ) : ForegroundState {
        override fun isForeground(): Boolean {
            return callbacks.resumedCount > 0
        }

        override fun hasActivities(): Boolean {
            return callbacks.activityCount > 0
        }
    }
}
