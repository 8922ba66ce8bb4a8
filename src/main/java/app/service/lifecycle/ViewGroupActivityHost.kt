/*
 * Finds the Activity behind a ViewGroup from the view's context, unwrapping at most one
 * ContextWrapper layer, and returns null when neither holds an Activity.
 */
package app.service.lifecycle

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

class ViewGroupActivityHost(private val viewGroup: ViewGroup) : ActivityProvider {
   override fun getActivity(): Activity? {
      var activity: Activity? = null
      val context: Context = viewGroup.getContext()
      // This check comes first because an Activity is itself a ContextWrapper and would otherwise
      // be unwrapped to its base context.
      if (context is Activity) {
         activity = context
      } else if (context is ContextWrapper) {
         val baseContext: Context? = context.getBaseContext()
         if (baseContext is Activity) {
            activity = baseContext
         }
      }
      return activity
   }
}
