package app.module.page.single.launch.params

import android.app.Activity
import com.plugin.SingleFragmentActivity

/**
 * Reads the [LaunchParams] that a single-fragment page was started with.
 */
object LaunchParamsFactory {

    /** The page's parameters; a page started without them hosts no fragment. */
    @JvmStatic
    fun create(activity: Activity): LaunchParams =
        activity.intent.getParcelableExtra(SingleFragmentActivity.KEY_PARAMS) ?: LaunchParams(fragmentName = "")
}
