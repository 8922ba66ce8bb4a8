/*
 * Click handler that finishes the activity hosting the given battery fragment, whichever view was
 * clicked.
 */
package app.battery.fragment

import android.view.View

class CloseClickListener(
    val batteryFragment: BatteryInfoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val maskString = BatteryInfoFragment.INITIAL_STATE
        batteryFragment.requireActivity().finish()
    }
}
