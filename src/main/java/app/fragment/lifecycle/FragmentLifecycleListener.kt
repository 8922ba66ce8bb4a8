package app.fragment.lifecycle

import androidx.fragment.app.Fragment

/**
 * Told when a fragment is paused or resumed.
 */
interface FragmentLifecycleListener {
    fun onFragmentPause(fragment: Fragment)

    fun onFragmentResume(fragment: Fragment)
}
