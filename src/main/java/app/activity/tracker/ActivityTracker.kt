package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.logging.Printer.LogLevel
import app.activity.tracker.util.log.logEvent
import guard.strings.cipher.core.impl.StringCipher
import com.strings.codec.runtime.StringDecoder

/**
 * A class that registers for activity lifecycle callbacks via [register].
 * It keeps a reference to the current foreground [Activity] instance.
 * It also proxies the calls to any other [ActivityLifecycleCallbacks] that are added to [callbacks].
 *
 * Supported features:
 * - notify if the app is in foreground
 * - [finishOtherActivities] to easily close other activities
 *
 * This class is a singleton and must be instantiated with [getInstance]. Retrieve the current
 * [Activity] via [currentActivity].
 *
 * This class must be registered with [register] to work.
 *
 * @property currentActivity the current foreground activity instance or null
 */
class ActivityTracker private constructor() {

    /**
     * The current foreground activity instance or null.
     */
    var currentActivity: Activity? = null
        private set

    /**
     * External callbacks that get notified of every activity lifecycle event.
     */
    val callbacks: MutableList<ActivityLifecycleCallbacks> = mutableListOf()
    private val createdActivities = ArraySet<Activity>()
    private val resumedActivities = ArraySet<Activity>()

    private val foregroundState = MutableLiveData(false)

    /**
     * Holds true while the application is in foreground.
     */
    val foreground: LiveData<Boolean> = foregroundState

    val isForeground: Boolean
        get() = foreground.value == true

    /**
     * @return a copied list of currently resumed activities
     */
    fun listResumedActivities(): List<Activity> = resumedActivities.toList()

    /**
     * Registers the [ActivityTracker] to an application. It's important to call
     * this method as soon as possible.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())

        // Observer ProcessLifecycleOwner to notify when the application goes
        // into foreground or background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessObserver())
    }

    /**
     * @return a copied list of currently alive activity instances
     */
    fun listCreatedActivities(): List<Activity> = createdActivities.toList()

    /**
     * Finishes all activity instances existing at the time of call except
     * the one passed as [doNotClose] argument.
     */
    fun finishOtherActivities(doNotClose: Activity? = null) {
        createdActivities.forEach {
            if (doNotClose != it) {
                it.finish()
            }
        }
    }

    /**
     * Applies a given [block] on each [ActivityLifecycleCallbacks].
     *
     * @param block the method to apply on each callback
     */
    private inline fun applyOnCallbacks(
        block: (callback: ActivityLifecycleCallbacks) -> Unit
    ) {
        callbacks.forEach(block)
    }

    /**
     * The activity callbacks object registered to [Application.registerActivityLifecycleCallbacks]
     * during registration of the [ActivityTracker].
     */
    inner class ActivityCallbacks : ActivityLifecycleCallbacks {

        // region Activity Lifecycle Callbacks

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            logEvent(
                LogLevel.DEBUG,
                StringCipher.decode(byteArrayOf(), 94),
                StringDecoder.decode(byteArrayOf(), 226) + "$activity"
            )

            createdActivities += activity

            // Notify external callbacks
            applyOnCallbacks {
                it.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            logEvent(
                LogLevel.DEBUG,
                StringDecoder.decode(byteArrayOf(), 173),
                StringCipher.decode(byteArrayOf(), 254) + "$activity"
            )

            if (currentActivity == activity)
                currentActivity = null

            createdActivities -= activity

            // Notify external callbacks
            applyOnCallbacks {
                it.onActivityDestroyed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            logEvent(
                LogLevel.DEBUG,
                StringDecoder.decode(byteArrayOf(), 186),
                StringDecoder.decode(byteArrayOf(), 231) + "$activity"
            )

            // Notify external callbacks
            applyOnCallbacks {
                it.onActivityPaused(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            logEvent(
                LogLevel.DEBUG,
                StringDecoder.decode(byteArrayOf(), 176),
                StringCipher.decode(byteArrayOf(), 190) + "$activity"
            )

            currentActivity = activity
            resumedActivities += activity

            // Notify external callbacks
            applyOnCallbacks {
                it.onActivityResumed(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            logEvent(
                LogLevel.DEBUG,
                StringDecoder.decode(byteArrayOf(), 41),
                StringCipher.decode(byteArrayOf(), 35) + "$activity"
            )

            // Notify external callbacks
            applyOnCallbacks {
                it.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            logEvent(
                LogLevel.DEBUG,
                StringDecoder.decode(byteArrayOf(), 207),
                StringCipher.decode(byteArrayOf(), 118) + "$activity"
            )

            // Notify external callbacks
            applyOnCallbacks {
                it.onActivityStarted(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            logEvent(
                LogLevel.DEBUG,
                StringDecoder.decode(byteArrayOf(), 52),
                StringDecoder.decode(byteArrayOf(), 19) + "$activity"
            )

            if (currentActivity == activity)
                currentActivity = null

            resumedActivities -= activity

            // Notify external callbacks
            applyOnCallbacks {
                it.onActivityStopped(activity)
            }
        }

        // endregion
    }

    /**
     * The observer registered to [ProcessLifecycleOwner] during registration of the [ActivityTracker].
     */
    inner class ProcessObserver : LifecycleObserver {

        // region Process Lifecycle

        @Suppress("UNUSED")
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            logEvent(
                LogLevel.DEBUG,
                StringDecoder.decode(byteArrayOf(), 226),
                StringDecoder.decode(byteArrayOf(), 213)
            )

            foregroundState.value = (true)
        }

        @Suppress("UNUSED")
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            logEvent(
                LogLevel.DEBUG,
                StringDecoder.decode(byteArrayOf(), 221),
                StringCipher.decode(byteArrayOf(), 164)
            )

            foregroundState.value = false
        }

        // endregion
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 78)

        private val instanceHolder = lazy { ActivityTracker() }

        /**
         * @return the singleton instance of the [ActivityTracker]
         */
        @JvmStatic
        fun getInstance(): ActivityTracker {
            return instanceHolder.value
        }
    }
}
