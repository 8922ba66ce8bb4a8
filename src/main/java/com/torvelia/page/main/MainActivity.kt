/*
 * Runs as the routed startup screen. On creation it logs application info and records values in
 * ParamStore depending on the launching intent's action, categories and a string extra. It then
 * styles the system bars and shows a loading fragment over the whole content area. A small map
 * keyed by resource id saves repeated findViewById lookups; getCachedView fills it and
 * clearViewCache empties it.
 */
package com.torvelia.page.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.crypto.Base64Decryptor
import app.common.data.param.ParamStore
import app.core.base.contract.AppLog2
import app.network.FragmentHelper
import app.startup.base.AppContextHolder
import app.ui.status.LoadingFragment2 as LoadingFragment
import app.feedback.SystemBarStyler
import app.logging2.Logger2
import com.alibaba.android.arouter.facade.annotation.Route
import com.qq.e.base.IStart
import com.strings.codec.runtime.StringDecoder

@Route(path = "/startup/page/main")
class MainActivity : AppCompatActivity(), AppLog2, IStart {

    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    // Looks the view up once and caches it; views that are not found are not cached.
    fun getCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }

    /**
     * Cached views remain referenced until this is called, even if the view hierarchy is replaced.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    private fun createFragment(): Fragment {
        return LoadingFragment()
    }

    private fun handleIntent() {
        val value = intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)

        Logger2.logVerbose(
            Base64Decryptor.decodeString(byteArrayOf(), 34),
            Base64Decryptor.decodeString(byteArrayOf(), 215) + AppContextHolder.getContext().packageManager.getApplicationInfo(packageName, 0).className
        )

        handleIntent()

        // True only when the action matches and the category set exists and contains the decoded
        // value; a null intent or null categories gives false.
        val hasMatchingAction = intent?.action == StringDecoder.decryptString(byteArrayOf(), 227) &&
                intent?.categories?.contains(StringDecoder.decryptString(byteArrayOf(), 114)) == true

        if (hasMatchingAction) {
            val value = StringDecoder.decryptString(byteArrayOf(), 203)
            val key = Base64Decryptor.decodeString(byteArrayOf(), 202)
            ParamStore.put(byteArrayOf(), 194, key, value)
        }

        // An absent extra gives null, which fails the comparison whenever the decoded text is
        // non-null.
        val hasMatchingExtra = intent?.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 219)) ==
                (StringDecoder.decryptString(byteArrayOf(), 214))

        if (hasMatchingExtra) {
            val firstValue = Base64Decryptor.decodeString(byteArrayOf(), 134)
            val firstKey = StringDecoder.decryptString(byteArrayOf(), 53)
            // The first pair is written with update and the second with put, and both are written
            // only in this branch.
            ParamStore.update(byteArrayOf(), 248, firstKey, firstValue)
            val secondValue = Base64Decryptor.decodeString(byteArrayOf(), 135)
            val secondKey = StringDecoder.decryptString(byteArrayOf(), 43)
            ParamStore.put(byteArrayOf(), 59, secondKey, secondValue)
        }

        SystemBarStyler.applyTransparentBars(window)

        // android.R.id.content is the activity's root container, so the fragment is shown without
        // inflating a layout.
        FragmentHelper.showFragment(
            supportFragmentManager,
            createFragment(),
            android.R.id.content,
            Base64Decryptor.decodeString(byteArrayOf(), 175)
        )
    }

    /**
     * Only handleIntent runs again here; the ParamStore checks from onCreate are not repeated for
     * a re-delivered intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent()
    }
}
