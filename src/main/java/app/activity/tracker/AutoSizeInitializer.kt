/*
 * Sets up the AutoSize library's screen adaptation. init installs a listener that, before each
 * activity is adapted, records the current screen size and picks a design size matching the
 * orientation. It then registers activity classes to be excluded from adaptation. Those classes
 * are resolved by name through reflection.
 */
package app.activity.tracker

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeInitializer {

    /**
     * Both steps only change the AutoSizeConfig singleton, which every adapted activity reads.
     */
    fun init() {
        setupAdaptListener()
        cancelAdaptOfActivities()
    }

    private fun cancelAdaptOfActivities() {
        loadActivityClasses().forEach { activityClass ->
            activityClass?.let {
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it)
            }
        }
    }

    private fun setupAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(AdaptListener())
    }

    private fun getCancelAdaptActivityNames(): List<String> {
        return emptyList()
    }

    // Classes that cannot be loaded are kept as null entries and skipped later.
    private fun loadActivityClasses(): List<Class<*>?> {
        return getCancelAdaptActivityNames().map { className ->
            try {
                Class.forName(className)
            } catch (e: Exception) {
                null
            }
        }
    }

    class AdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // Screen size is read again on every adapt, so rotations are picked up. Index 0 is the
            // width and index 1 is the height.
            AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
            AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
            val orientation = activity.resources.configuration.orientation
            // Any orientation other than landscape, including undefined, falls to the 360 by 640
            // dp branch.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(640)
                    .setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(360)
                    .setDesignHeightInDp(640)
            }
        }

        override fun onAdaptAfter(target: Any?, activity: Activity) {
        }
    }
}
