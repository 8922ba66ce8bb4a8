/*
 * Tracks app lifecycle in one singleton: the activity callbacks keep sets of created and resumed
 * activities plus the last resumed one, while the lifecycle observer methods flip isForeground on
 * resume and stop. Both parts are fed only if the object is registered as activity lifecycle
 * callbacks and also added as a lifecycle observer.
 */
package app.lifecycle2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Set on resume and cleared only when that same activity stops or is destroyed; if A resumes,
     * then B resumes, A stopping leaves B here.
     */
    var currentActivity: Activity? = null
        private set

    val resumedActivities: MutableSet<Activity> = mutableSetOf()
    val createdActivities: MutableSet<Activity> = mutableSetOf()

    /**
     * Starts false; assigning value must happen on the main thread, where these callbacks run.
     */
    val isForeground: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
        createdActivities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        resumedActivities.add(activity)

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isForeground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground.value = false
    }

}
