/*
 * Hosts one fragment that a tag in the launching intent selects, and styles the title, navigation
 * icon and window background from the intent's extras. If the tag resolves to no fragment,
 * navigateBack leaves the screen instead. Tapping the navigation icon goes through the normal back
 * handling. Two nested listener classes pass ad loaded and refreshed events to a lambda, and the
 * private register methods hand them to PreloadManager under fixed keys.
 */
package com.callebex.host

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ad.manager.LogSink
import app.preload.impl.PreloadManager
import view.binding.AdMarker
import app.dialog.BaseBindingActivity
import app.base.viewmodel.BaseViewModel
import app.page.state.holder.PageState
import app.binding.layout.content.ContentLayoutBinding
import app.binding.layout.screen.findFragment
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import com.cxt.app.R

class FragmentHostActivity : BaseBindingActivity<ContentLayoutBinding, BaseViewModel>(), AdMarker {
    companion object {
        @JvmField
        val TAG_PRIMARY = Base64Decryptor.decodeString(byteArrayOf(), 63)
        @JvmField
        val TAG_SECONDARY = Base64Decryptor.decodeString(byteArrayOf(), 177)
        @JvmField
        val KEY_ARGS = StringDecoder.decryptString(byteArrayOf(), 47)
        @JvmField
        val KEY_TAG = StringDecoder.decryptString(byteArrayOf(), 216)
        @JvmField
        val KEY_EXTRA = StringDecoder.decryptString(byteArrayOf(), 133)

        /**
         * The clicked view is not used; every tap goes through the regular back handling.
         */
        private fun handleNavigationClick(activity: FragmentHostActivity, view: View) {
            activity.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title falls back to an empty string both when the intent has no extras and when the
        // key is missing.
        binding.titleText.text = intent.extras?.getString(Base64Decryptor.decodeString(byteArrayOf(), 68), "") ?: ""
        intent.extras?.let { bundle ->
            val textColor = bundle.getInt(StringDecoder.decryptString(byteArrayOf(), 252), Color.WHITE)
            binding.titleText.setTextColor(textColor)
            binding.imageView.imageTintList = ColorStateList.valueOf(textColor)
        }
        intent.extras?.let { bundle ->
            val color = bundle.getInt(Base64Decryptor.decodeString(byteArrayOf(), 254), getColor(R.color.default_background))
            // The first child of the content frame is the layout root
            findViewById<View>(android.R.id.content).let{
                ((it as? ViewGroup)?.getChildAt(0))?.setBackgroundColor(color)
            }
        }

        binding.imageView.setOnClickListener{ view ->
            handleNavigationClick(this, view)
        }
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // The `!!` throws if the launching intent lacks this extra.
            val fragmentTag = intent.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 4))!!
            val fragment = findFragment(this, fragmentTag)
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit()
            } else {
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        // From onCreate no back-stack entries have been added here, so a tag that resolves to
        // nothing normally finishes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    private fun registerEndListener(function: () -> Unit) {
        // The callback fires on every load and every refresh, so it may run more than once.
        PreloadManager.getInstanceHolder().preload(this, Base64Decryptor.decodeString(byteArrayOf(), 126), EndCallbackListener(function))
    }
    /**
     * Calls the LogSink implementation first, then the callback.
     */
    class EndCallbackListener(val callback: () -> Unit): LogSink() {
        override fun onAdLoaded(pageState: PageState) {
            super.onAdLoaded(pageState)
            callback.invoke()
        }

        override fun onAdRefreshed(pageState: PageState) {
            super.onAdRefreshed(pageState)
            callback.invoke()
        }
    }


    private fun registerStartListener(function: () -> Unit) {
        PreloadManager.getInstanceHolder().preload(this, StringDecoder.decryptString(byteArrayOf(), 151), StartCallbackListener(function))
    }
    /**
     * Behaves the same as EndCallbackListener but is registered under the start key.
     */
    class StartCallbackListener(val callback: () -> Unit): LogSink() {
        override fun onAdLoaded(pageState: PageState) {
            super.onAdLoaded(pageState)
            callback.invoke()
        }

        override fun onAdRefreshed(pageState: PageState) {
            super.onAdRefreshed(pageState)
            callback.invoke()
        }
    }


}
