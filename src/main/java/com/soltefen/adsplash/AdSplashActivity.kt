package com.soltefen.adsplash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.loader.session.AdLoader
import app.session.hosts.ViewGroupHost
import app.core.base.ad.log.log
import app.viewmodel.DefaultActivity
import app.ui.binding2.BindingActivity
import app.network.TokenHolder
import app.network.WindowHelper
import app.core.ui.layout.binding.AdError2
import guard.strings.cipher.core.impl.StringCipher
import com.cxt.swwfksl.R
import com.qq.e.base.IOutApp
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdSplashActivity : BindingActivity<AdError2, DefaultActivity>(), IOutApp {

    // Ad ids passed in through startActivity
    private var imageUrls: Array<String>? = null

    // Number of ad events counted toward finishing the activity
    private var shownCount = 0


    companion object {
        fun startActivity(context: Context, imageUrls: Array<String>) {
            val intent = Intent(context, AdSplashActivity::class.java)
            intent.putExtra(StringDecoder.decryptString(byteArrayOf(), 152), imageUrls)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }


        val configKey: String =
            StringDecoder.decryptString(
                byteArrayOf(),
                156,
            )

        private val prefsKey: String =
            StringDecoder.decryptString(
                byteArrayOf(),
                1,
            )
    }

    private fun finishIfAllLoaded() {
        val TAG =
            StringDecoder.decryptString(
                byteArrayOf(),
                56,
            )
        TokenHolder.log(
            TAG,
            StringCipher.decode(byteArrayOf(), 179) + shownCount +
                StringDecoder.decryptString(byteArrayOf(), 196) + imageUrls?.size
        )
        if (imageUrls == null || shownCount != imageUrls!!.size) {
            return
        }

        finish()
    }


    override fun getViewModel(): DefaultActivity {
        return ViewModelProvider(this).get(DefaultActivity::class.java)
    }


    override fun getLayoutId(): Int {
        return R.layout.vow
    }

    override fun initData(bundle: Bundle?) {
        imageUrls = intent.getStringArrayExtra(StringDecoder.decryptString(byteArrayOf(), 15))
        lifecycleScope.launch {
            delay(1000L)
            MainScope().launch {
                loadAds()
            }
        }


    }

    override fun initViews() {
        WindowHelper.setImmersiveMode(window)
        actionBar?.hide()
        supportActionBar?.hide()

    }

    override fun initListeners() {

    }

    private fun loadAds() {
        imageUrls?.forEach { url ->
            AdLoader.get().requestAd(url, ViewGroupHost(getBinding().adContainer), this,
                { it.setPage(FullNativeRender()) },
                { event ->
                    TokenHolder.log(
                        StringCipher.decode(byteArrayOf(), 47),
                        StringCipher.decode(byteArrayOf(), 207) + event
                    )


                    if (isFinishing || isDestroyed) return@requestAd

                    // Only the event states with ordinals 6 and 7 are counted
                    val ordinal = event.owner.ordinal
                    if (ordinal == 6 || ordinal == 7) {
                        shownCount++
                        finishIfAllLoaded()
                    }
                }
            )
        }
    }
}
