/*
 * Keeps a single ActivityTracker that, once registered as lifecycle callbacks, records each
 * created activity until it is destroyed and counts started minus stopped activities. When a stop
 * brings that count to zero it sets isInBackground, and the next resume clears it.
 * finishOtherActivities walks the recorded activities and finishes those selected, optionally
 * pausing afterwards.
 */
package app.startup2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config.FeatureFlags
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap

/**
 * Tracks activity lifecycle: keeps weak activity references
 * and detects when the app enters the background.
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Becomes true when a stop drops the started count to zero, and false again on the next
     * resume.
     */
    var isInBackground = false

    @Volatile
    var finishEnabled = true

    /**
     * Each start adds one and each stop subtracts one; for example, A started, B started, A
     * stopped leaves 1, so the app is not in the background.
     */
    private var startedCount = 0

    /**
     * The weak keys let an activity that is garbage collected drop out of the map even without a
     * destroy callback.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)

    /**
     * Feature flag, read once on first access.
     */
    private val flagLazy = lazy { FeatureFlags.readFlag() }

    val isEnabled: Boolean get() = flagLazy.value

    /**
     * Activities not implementing IBase are always finished; IBase activities are finished only if
     * they also implement IOutApp.
     */
    private fun shouldFinish(activity: Activity): Boolean {
        if (activity !is IBase) return true
        return activity is IOutApp
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    fun register(application: Application) {
        // Unregistering first keeps repeated register calls from adding this callback twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun finishOtherActivities(needFinishAll: Boolean = false) {
        val activities = activityNames.keys
        Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 56)).info(Base64Decryptor.decodeString(byteArrayOf(), 83) + activities.size)
        if (activities.isEmpty()) return
        // Iterating a copy of the keys lets the map change during the loop without disturbing it.
        for (activity in activities.toList()) {
            if (needFinishAll || shouldFinish(activity)) {
                Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 58)).debug(Base64Decryptor.decodeString(byteArrayOf(), 185) + activity.javaClass.name)
                activity.finish()
                // Passing zero for both animations suppresses the closing transition.
                activity.overridePendingTransition(0, 0)
            }
        }
        if (FeatureFlags.shouldWaitAfterFinish()) {
            Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 15)).info(StringDecoder.decryptString(byteArrayOf(), 73))
            try {
                // Blocks the calling thread for 500 ms; an interrupt only ends the wait early.
                Thread.sleep(500)
            } catch (_: InterruptedException) {}
        }
    }

    private fun onEnterBackground() {
        // No-op.
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (!isInBackground && startedCount == 0) {
            isInBackground = true
            onEnterBackground()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (isInBackground) {
            isInBackground = false
        }
    }

    companion object {
        @JvmField
        val tag = StringDecoder.decryptString(byteArrayOf(), 119)

        /**
         * The synchronized lazy builds one instance on first access, shared by all threads.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityTracker() }
        @JvmStatic
        val instance: ActivityTracker by instanceLazy
    }
}
