/*
 * Keeps a process-wide record of live activities and of whether the app is in the foreground, and
 * offers helpers for routing, showing fragments, finishing activities and hiding the keyboard.
 * initialize must run first: it stores the application, seeds the foreground flag from the
 * running-process list, and registers ActivityCallbacks and AppLifecycleObserver.
 * ActivityCallbacks pushes each activity onto the shared stack when it is created and removes it
 * when it is destroyed. AppLifecycleObserver sets the flag on process start and stop. The helpers
 * treat the top of that stack as the current activity.
 */
package app.core.activity.monitor

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import app.crypto.Base64Decryptor
import app.databinding.generated.EventLogger
import com.alibaba.android.arouter.launcher.ARouter as PageRouter
import app.activity.monitor.Md5Checker
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R

import java.security.NoSuchAlgorithmException
import java.util.Stack

class AppContextHolder {

    companion object AppStateHolder {

        private val logTag: String = Base64Decryptor.decodeString(byteArrayOf(),182)

        /**
         * Written only here and by AppLifecycleObserver; LiveData's value setter must be called on
         * the main thread.
         */
        private val foregroundFlag = MutableLiveData<Boolean>()
        val foregroundState: LiveData<Boolean> = foregroundFlag

        /**
         * Ordered by creation, so the top is the most recently created activity still alive, which
         * is not necessarily the resumed one.
         */
        private val activityStack = Stack<Activity>()
        private var enabledFlag = false

        /**
         * Any member that reads this before initialize throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application
            private set

        /** The application, as a context. */
        fun getContext(): Context = application

        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun isMd5CheckEnabled() = Md5Checker.isEnabled()

        /**
         * Finds the entry whose pid is this process and compares its name to the package name; if
         * no entry matches, null is not equal to the name, so the result is false.
         */
        private fun isMainProcess(app: Application): Boolean {
            val pid = Process.myPid()
            val activityManager = app.getSystemService(Base64Decryptor.decodeString(byteArrayOf(),248)) as ActivityManager

            return activityManager.runningAppProcesses
                .firstOrNull { it.pid == pid }
                ?.processName == app.packageName
        }

        /**
         * Requests a garbage collection, then kills this process by its own pid; nothing after the
         * kill call runs.
         */
        fun killApp() {
            Runtime.getRuntime().gc()
            Process.killProcess(Process.myPid())
        }

        fun initialize(forceFlag: Boolean, app: Application) {
            application = app
            enabledFlag = forceFlag
            Md5Checker.forceFlag = forceFlag

            // Needs application, so it must follow the assignment above; the observer registered
            // below then keeps the flag current.
            foregroundFlag.value = isAppInForeground()

            app.registerActivityLifecycleCallbacks(ActivityCallbacks())
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        }

        fun navigateToFragment(
            activity: FragmentActivity,
            path: String,
            bundle: Bundle? = null,
            addToBackStack: Boolean = true
        ) {
            try {
                val fragment = PageRouter.getInstance()
                    .build(path)
                    .navigation() as Fragment

                // If the router returns null or a non-Fragment, the cast above throws and the
                // catch logs a warning instead of crashing.
                showFragment(activity, fragment, bundle, addToBackStack)
            } catch (e: Exception) {
                EventLogger.logWarning(StringDecoder.decryptString(byteArrayOf(),111), e.message.toString())
            }
        }

        fun navigate(path: String, bundle: Bundle? = null) {
            PageRouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation()
        }

        fun showFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            bundle: Bundle? = null,
            addToBackStack: Boolean = false
        ) {
            // The tag is the fragment's simple class name, so a second fragment of the same class
            // is silently not shown while one is attached.
            val existingFragment = activity.supportFragmentManager.findFragmentByTag(fragment::class.java.simpleName)
            if (existingFragment != null) return

            val transaction = activity.supportFragmentManager.beginTransaction().apply {
                // Animations apply to enter and pop-exit only; exit and pop-enter use 0, meaning
                // none.
                setCustomAnimations(
                    R.anim.p9e, 0,
                    0, R.anim.bml
                )
                bundle?.let { fragment.arguments = it }
                add(android.R.id.content, fragment, fragment::class.java.simpleName)
                // Default is false here but true in navigateToFragment.
                if (addToBackStack) addToBackStack(null)
            }
            transaction.commit()
        }

        fun finishActivitiesOf(classes: List<Class<*>>) {
            @Suppress("UNCHECKED_CAST")
            (activityStack.clone() as Stack<Activity>).forEach { activity ->
                EventLogger.logVerbose(StringDecoder.decryptString(byteArrayOf(),94), Base64Decryptor.decodeString(byteArrayOf(),187) + activity::class.java.name + "]")

                // Class.isInstance also matches subclasses of the listed classes.
                if (classes.any { it.isInstance(activity) }) {
                    EventLogger.logVerbose(StringDecoder.decryptString(byteArrayOf(),246), StringDecoder.decryptString(byteArrayOf(),100))
                    activity.finish()
                }
            }
        }

        fun isCurrentActivity(activity: Activity): Boolean {
            // Compares class names, so another instance of the same class also counts as current;
            // an empty stack gives false.
            return getCurrentActivity()?.let { current ->
                activity::class.java.name == current::class.java.name
            } ?: false
        }

        fun isCurrentActivityNameContaining(vararg names: String): Boolean {
            val current = getCurrentActivity() ?: return false
            // Substring match on the fully qualified name: "Login" matches app.ui.LoginActivity.
            // With no names the filter is empty, giving false.
            return names.filter { current::class.java.name.contains(it) }.isNotEmpty()
        }

        fun hideSoftKeyboard(activity: Activity?) {
            activity?.let { act ->
                if (act.currentFocus != null && act.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    val inputManager = act.getSystemService(StringDecoder.decryptString(byteArrayOf(),159)) as InputMethodManager

                    inputManager.hideSoftInputFromWindow(act.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }

        fun finishAllActivities() {
            @Suppress("UNCHECKED_CAST")
            (activityStack.clone() as Stack<Activity>).forEach { activity ->
                val name = Base64Decryptor.decodeString(byteArrayOf(),63) + activity::class.java.name + "]"
                EventLogger.logVerbose(Base64Decryptor.decodeString(byteArrayOf(),43), name)
                activity.finish()
            }
        }

        fun finishOtherActivities(activity: Activity) {
            @Suppress("UNCHECKED_CAST")
            val others = (activityStack.clone() as Stack<Activity>).filter {  it != activity }
            others.forEach { other ->
                val name = Base64Decryptor.decodeString(byteArrayOf(),42) + other::class.java.name + "]"
                EventLogger.logVerbose(StringDecoder.decryptString(byteArrayOf(),184), name)
                other.finish()
            }
        }

        fun startActivityNewTask(target: Class<*>) {
            // Does nothing if no activity is tracked. The flags clear the existing task and start
            // target as the root of a new one.
            getCurrentActivity()?.let { current ->
                current.startActivity(
                    Intent(current, target)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }

        fun getCurrentActivity(): Activity? {
            return if (activityStack.isEmpty()) null else activityStack.lastElement()
        }

        fun isAppInForeground(): Boolean {
            val activityManager = application
                .getSystemService(StringDecoder.decryptString(byteArrayOf(),113)) as ActivityManager

            val packageName = application.packageName
            val runningProcesses = activityManager.runningAppProcesses

            // True only when some entry for this package has importance exactly 100; a null or
            // empty list gives false.
            return !runningProcesses.isNullOrEmpty() &&
                    runningProcesses.any { it.processName == packageName && it.importance == 100 }
        }

        // True unless the last matching process entry is foreground/visible and the lifecycle has not reported background.
        fun checkProcessState(): Boolean {
            val activityManager = application
                .getSystemService(Base64Decryptor.decodeString(byteArrayOf(),225)) as ActivityManager

            val packageName = application.packageName
            val processes = activityManager.runningAppProcesses

            var hasVisible = false

            // Each matching entry overwrites hasVisible, so only the last matching entry counts;
            // no match leaves it false and the method returns true.
            for (process in processes) {
                if (process.processName == packageName) {
                    when (process.importance) {
                        100, 200 -> hasVisible = true
                        else -> hasVisible = false
                    }
                }
            }

            // A null flag value counts as foreground here, because null != false.
            return !(hasVisible && foregroundFlag.value != false)
        }

        // Reads a static int field from the nested class whose split name matches the given type.
        fun getResourceId(context: Context, type: String, name: String): Int {
            val packageName = context.packageName
            // Stays 0 if the class or field is missing or any step throws.
            var resourceId = 0

            try {
                val classes = Class.forName(packageName + StringDecoder.decryptString(byteArrayOf(),243)).classes
                classes.find {
                    // Takes the second part of the split name; a name with fewer than two parts
                    // throws an index error, which the catch turns into 0.
                    it.name.split(Regex(StringDecoder.decryptString(byteArrayOf(),70)))
                        .dropLastWhile { part -> part.isEmpty() }[1] == type
                }?.let { clazz ->
                    resourceId = clazz.getField(name).getInt(clazz)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return resourceId
        }
    }

    /**
     * Nested rather than inner, yet it can reach activityStack because companion members are
     * visible to nested classes.
     */
    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // This is the only place activities enter the stack, so activities created before
            // initialize are never tracked.
            activityStack.add(activity)
            EventLogger.logVerbose(StringDecoder.decryptString(byteArrayOf(),44), buildString {
                append('[').append(activity::class.java.simpleName)
                append(Base64Decryptor.decodeString(byteArrayOf(),39))
            })
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removes by equality, so only this instance is dropped; if it was never added,
            // nothing changes.
            activityStack.remove(activity)
            EventLogger.logVerbose(StringDecoder.decryptString(byteArrayOf(),68), buildString {
                append('[').append(activity::class.java.simpleName)
                append(Base64Decryptor.decodeString(byteArrayOf(),10))
            })
        }

        override fun onActivityPaused(activity: Activity) {
            EventLogger.logVerbose(StringDecoder.decryptString(byteArrayOf(),94), buildString {
                append('[').append(activity::class.java.simpleName)
                append(Base64Decryptor.decodeString(byteArrayOf(),224))
            })
        }

        override fun onActivityResumed(activity: Activity) {
            EventLogger.logVerbose(Base64Decryptor.decodeString(byteArrayOf(),157), buildString {
                append('[').append(activity::class.java.simpleName)
                append(Base64Decryptor.decodeString(byteArrayOf(),16))
            })
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            EventLogger.logVerbose(Base64Decryptor.decodeString(byteArrayOf(),99), buildString {
                append('[').append(activity::class.java.simpleName)
                append(Base64Decryptor.decodeString(byteArrayOf(),231))
            })
        }

        override fun onActivityStarted(activity: Activity) {
            EventLogger.logVerbose(Base64Decryptor.decodeString(byteArrayOf(),12), buildString {
                append('[').append(activity::class.java.simpleName)
                append(StringDecoder.decryptString(byteArrayOf(),201))
            })
        }

        override fun onActivityStopped(activity: Activity) {
            EventLogger.logVerbose(Base64Decryptor.decodeString(byteArrayOf(),75), buildString {
                append('[').append(activity::class.java.simpleName)
                append(Base64Decryptor.decodeString(byteArrayOf(),171))
            })
        }
    
        companion object {
            /** The string resource of the app's name, as the manifest gives it. */
            val appNameResId: Int
                get() = application.applicationInfo.labelRes
        }
    }

    class AppLifecycleObserver : LifecycleObserver {

        /**
         * ProcessLifecycleOwner sends ON_STOP a short delay after the last activity stops, so
         * brief activity switches do not set the flag to false.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            foregroundFlag.value = false
        }

        /**
         * Sent when the first activity of the process starts, including after a return from the
         * background.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foregroundFlag.value = true
        }
    }
}
