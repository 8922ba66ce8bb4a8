package ads.loader.session.config

import android.app.Activity
import android.view.ViewGroup

/**
 * Where a requested ad is to appear: the activity asking for it and the container its view goes into. A host keeps
 * it while the ad is on screen and closes it on release.
 */
interface AdConfig {
    val activity: Activity?
    val parent: ViewGroup?

    fun close()
}
