/*
 * Hands out the one Activity given at construction to any ActivityProvider caller.
 */
package app.service.lifecycle

import android.app.Activity

class ActivityHost(private val activity: Activity) : ActivityProvider {
   override fun getActivity(): Activity {
      return activity
   }
}
