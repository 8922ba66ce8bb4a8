/*
 * Fans out Android activity lifecycle events to a list of listeners. Once this object is
 * registered with the Application, each callback it gets is passed on, with the same arguments, to
 * every listener in the order they were added. Listeners are added and removed through
 * registerCallback and unregisterCallback. getInstance returns one shared instance, created on
 * first access.
 */
package app.databinding

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.strings.codec.runtime.StringDecoder

class ActivityCallbackDispatcher : Application.ActivityLifecycleCallbacks {

    companion object {
        val logTag = StringDecoder.decryptString(byteArrayOf(), 134)
        /**
         * Lazy singleton instance
         */
        val getInstance by lazy { ActivityCallbackDispatcher() }
    }

    /**
     * This is a plain ArrayList, so a listener added twice is called twice, and remove drops only
     * its first copy. Listeners must not register or unregister from inside a forwarded callback,
     * since the for loop's iterator then throws ConcurrentModificationException.
     */
    private val callbacks = ArrayList<Application.ActivityLifecycleCallbacks>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        for (callback in callbacks) {
            callback.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        for (callback in callbacks) {
            callback.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityStopped(activity)
        }
    }


    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    fun unregisterCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.remove(callback)
    }
}
