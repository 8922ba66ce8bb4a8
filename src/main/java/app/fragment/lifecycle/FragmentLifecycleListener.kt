package app.fragment.lifecycle

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Told when a fragment, or a page activity (app.ui.base2.BaseActivity), is paused or resumed.
 */
interface FragmentLifecycleListener {
    fun onFragmentPause(fragment: Fragment)

    fun onFragmentResume(fragment: Fragment)

    fun onPause(activity: Activity) {}

    fun onResume(activity: Activity) {}
}
