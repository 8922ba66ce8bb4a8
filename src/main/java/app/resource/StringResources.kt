/*
 * Looks up a string resource by id through the application held by AppHolder, so callers need no
 * Context of their own.
 */
package app.resource

import android.app.Application
import android.content.res.Resources
import androidx.annotation.StringRes
import app.fragment.AppHolder

object StringResources {
   fun getString(@StringRes stringRes: Int): String {
      val applicationContext: Application = AppHolder.application
      val resources: Resources = applicationContext.getResources()
      var result = resources.getString(stringRes)
      return result
   }
}
