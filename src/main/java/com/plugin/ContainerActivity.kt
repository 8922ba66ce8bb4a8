/*
 * Hosts one fragment in a screen reached through an ARouter path. When shouldContinue runs, it
 * loads the fragment into contentFragment, first from FragmentRegistry and then by reflection on a
 * class name in the activity's meta-data, and it reports false if neither source produced one.
 * onCreate sends toolbar navigation and back presses to popBackStackOrFinish, then commits
 * whatever contentFragment holds. contentFragment is set only in loadFragment, so if
 * shouldContinue has not run first, onCreate shows no fragment.
 */
package com.plugin

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import app.logging2.Logger2
import app.startup.base.CoreActivity
import app.fragment.registry.FragmentRegistry
import com.alibaba.android.arouter.facade.annotation.Route
import com.cxt.swwfksl.R

@Route(path = "/base/page/container")
open class ContainerActivity : CoreActivity() {

    companion object {
        @JvmField
        val KEY_TARGET: String = Base64Decryptor.decodeString(byteArrayOf(), 97)

        @JvmField
        val KEY_ARGUMENTS: String = Base64Decryptor.decodeString(byteArrayOf(), 26)
    }

    /**
     * Defaults to the window's content frame. Since it is a public var, reassigning it before
     * onCreate's transaction puts the fragment in a different view.
     */
    var containerId: Int = android.R.id.content

    var contentFragment: Fragment? = null
        private set

    /**
     * 加载Fragment
     */
    private fun loadFragment() {
        // The registry is asked first, and only a null result leads to the meta-data fallback
        // below.
        contentFragment = FragmentRegistry
            .createFragment(Base64Decryptor.decodeString(byteArrayOf(), 123))

        // Fall back to the fragment class named in the activity's meta-data.
        if (contentFragment == null) {
            val fPrefix = Base64Decryptor.decodeString(byteArrayOf(), 91)
            val time = System.currentTimeMillis()

            // If getActivityInfo throws, the whole chain collapses to null and contentFragment
            // stays null.
            this.contentFragment = try {
                packageManager.getActivityInfo(
                    ComponentName(
                        this@ContainerActivity,
                        javaClass
                    ),
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) {
                null
            }?.metaData?.getString(Base64Decryptor.decodeString(byteArrayOf(), 164))
                .takeIf { !it.isNullOrEmpty() }?.let {
                    try {
                        // This needs a public no-argument constructor. A class that is not a
                        // Fragment yields null through as?, and reflection failures are caught as
                        // null.
                        Class.forName(it).getConstructor().newInstance() as? Fragment
                    } catch (e: Exception) {
                        null
                    }
                }

            // This is the elapsed time of the fallback, for example a start of 1000 and an end of
            // 1012 give 12.
            val consumeTime = System.currentTimeMillis() - time // 毫秒

            val logger = Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 0))
            // The log line is '[', then the prefix, then the decoded segment carrying the elapsed
            // time, then a trailing decoded suffix.
            val message = StringBuilder()
            message.append('[')
            message.append(fPrefix)
            StringBuilderHelper.appendDecoded(byteArrayOf(), 160, message, consumeTime)
            logger.wtfMessage(message.append(Base64Decryptor.decodeString(byteArrayOf(), 96)).toString())
        }
    }

    override fun initViews() {
    }

    override fun shouldContinue(): Boolean {
        loadFragment()
        // Returns false only when both the registry and the meta-data fallback failed.
        return contentFragment != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ?. skips the wiring when the layout has no such toolbar.
        findViewById<Toolbar>(R.id.xvt)?.setNavigationOnClickListener { view ->
            this.popBackStackOrFinish()
        }
        // The callback is enabled from the start, so every back press goes through
        // popBackStackOrFinish.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@ContainerActivity.popBackStackOrFinish()
                }
            }
        )
        // The listeners are already registered when this check ends the screen early.
        if (!isValidFlag()) {
            finishActivity()
            return
        }
        // The fragment is tagged with its class name. No back-stack entry is added, so a later
        // back press finishes the activity unless other entries exist.
        contentFragment?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .replace(containerId, fragment, fragment.javaClass.name)
                .commit()
        }
    }


    private fun popBackStackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.popBackStack()
        else
            finish()
    }

}
