/*
 * Shows a splash screen that loads an ad into its container and reports the ad's progress to a
 * caller. `startActivity` stores the caller's callback in a companion map keyed by URL, then
 * launches the activity with the launch params as an intent extra. After a one-second delay the
 * activity reads the params, takes that URL's callback out of the map and requests the ad. Status
 * updates are forwarded to the callback as they arrive. `onDestroy` sends one final result, either
 * the stored terminal status or a FAILED value, and then clears the callback.
 */
package com.ad.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.loader.session.AdLoader
import app.session.hosts.ViewGroupHost
import app.ui.layout.card.TaggedValue
import app.page.state.holder.LinkStatus
import app.page.state.holder.PageState
import app.logging.TaggedLogger
import app.model.Callback2
import app.network.TokenHolder
import app.network.WindowHelper
import app.viewmodel.DefaultActivity
import app.ui.binding2.BindingActivity
import app.core.view.databinding.splash.AdError2
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R
import com.qq.e.base.IOutApp
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BindingActivity<AdError2, DefaultActivity>(), IOutApp {

    /** 是否已经执行过 onResume */
    private var resume: Boolean = false

    /** 启动参数 */
    private var params: LaunchParams? = null

    /** 结果回调 */
    private var oResCallback: Callback2<TaggedValue<PageState>>? = null

    /** 加载结果 */
    private var oLoadRes: TaggedValue<PageState>? = null

    /**
     * Logs each status, then acts on the status owner's ordinal. Ordinal 3 hides the status view
     * and marks the launch as fullscreen. Ordinals 6 and 7 store the status and finish, so
     * `onDestroy` delivers them. Every other ordinal is forwarded to the callback at once.
     */
    private fun handleStatus(launchParams: LaunchParams, adStatus: TaggedValue<PageState>) {
        TaggedLogger.log(
            TokenHolder.instance,
            StringDecoder.decryptString(byteArrayOf(), 18),
            StringDecoder.decryptString(byteArrayOf(), 70) + adStatus
        )
        // Once the activity is finishing or destroyed, statuses are dropped here; only `onDestroy`
        // still reports a result.
        if (!isFinishing && !isDestroyed) { // activity是否进入了销毁流程
            when (adStatus.owner.ordinal) {
                3 -> {
                    binding.statusView.visibility = View.GONE
                    // With fullscreen true, `onResume` no longer finishes the activity on a later
                    // resume, and `onDestroy` picks the other mark.
                    launchParams.fullscreen = true
                }

                6, 7 -> { // 结果在 onDestroy 中回调
                    oLoadRes = adStatus
                    finish()
                    // Returning here keeps the callback from also receiving this status here; it
                    // gets it once, from `onDestroy`.
                    return
                }

                else -> {
                }
            }
            // The callback can fire several times here and then once more from `onDestroy`,
            // because `oResCallback` is cleared only there.
            oResCallback?.accept(adStatus)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.vow
    }

    override fun initViews() {
        WindowHelper.instance.immersiveMode(window)
        actionBar?.hide()
        supportActionBar?.hide()

        params?.apply {
            // A color of 0 means no custom background was given, so the window keeps its theme
            // background.
            if (backgroundColor != 0 && window != null) {
                window.setBackgroundDrawable(ColorDrawable(backgroundColor))
            }
        }

        // Only an explicit `false` hides the view; when params are null the view stays visible.
        if (params?.cacheable == false) {
            binding.statusView.visibility = View.GONE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This is null when the extra is missing or is not a LaunchParams.
        params =
            intent.getParcelableExtra<Parcelable>(Base64Decryptor.decodeString(byteArrayOf(), 220)) as? LaunchParams
        // 延迟 1 秒后在主线程加载
        lifecycleScope.launch {
            // Waits 1000 ms before loading, then runs `loadOrFinish` on the main dispatcher.
            delay(1000)
            MainScope().launch {
                loadOrFinish()
            }
        }
    }

    private fun loadOrFinish() {
        val launchParams = params
        val loadUrl = launchParams?.url
        // Without params or a URL the activity logs and finishes; no callback is set, so
        // `onDestroy` reports nothing.
        if (launchParams == null || loadUrl.isNullOrEmpty()) {
            val tag = Base64Decryptor.decodeString(byteArrayOf(), 50)
            val builder = StringBuilder()
            builder.append(Base64Decryptor.decodeString(byteArrayOf(), 186))
            builder.append(launchParams)
            StringBuilderHelper.appendDecodedValue(byteArrayOf(), 207, builder, loadUrl)
            TaggedLogger.log(
                TokenHolder.instance,
                tag,
                StringBuilderHelper.appendDecodedAndFinish(byteArrayOf(), 246, builder)
            )
            finish()
            return
        }

        // This URL's callback was registered by `startActivity`; it may be null if a null callback
        // was stored.
        oResCallback = pendingCallbacks[launchParams.url]
        // 没有对应的回调，直接退出
        if (oResCallback == null) {
            TaggedLogger.log(
                TokenHolder.instance,
                StringDecoder.decryptString(byteArrayOf(), 39),
                Base64Decryptor.decodeString(byteArrayOf(), 97)
            )
            finish()
            return
        }
        // Removing the entry lets a later `startActivity` for the same URL register a new
        // callback.
        pendingCallbacks.remove(launchParams.url)// 移除回调

        val loadAd = AdLoader.FACTORY.getInstance()
        // The first lambda binds the loaded ad page, and the second receives each status update.
        loadAd.requestAd(
            loadUrl, ViewGroupHost.of(binding.adContainer), this@SplashActivity,
            {
                bindAd(launchParams, it)
            }
        ) {
            handleStatus(launchParams, it)
        }
    }

    override fun initListeners() {
    }

    override fun createViewModel(): DefaultActivity {
        return ViewModelProvider(this).get(DefaultActivity::class.java)
    }

    /** 回调 */
    override fun onDestroy() {
        super.onDestroy()
        val resCallback = oResCallback
        oResCallback = null
        if (resCallback != null) {
            // The fullscreen flag, set by ordinal 3 in `handleStatus`, picks which mark goes into
            // the FAILED result.
            val mark = if (params?.fullscreen == true)
                Base64Decryptor.decodeString(byteArrayOf(), 197)
            else
                StringDecoder.decryptString(byteArrayOf(), 156)
            var result = oLoadRes
            // With no stored terminal status, the caller gets FAILED with a page state for the
            // URL, or for "" if there is none.
            if (result == null) {
                val state = PageState(params?.url ?: "")
                result = TaggedValue(state, LinkStatus.FAILED, mark)
            }
            resCallback.accept(result)
        }
    }

    /**
     * Replaces the intent and schedules another delayed load with the new params.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag. Coming back to the activity later finishes it,
        // unless the launch became fullscreen.
        if (params?.fullscreen != true && resume) {
            finish()
        }
        resume = true
    }

    companion object {
        /**
         * 等待回调的链接及回调
         */
        private val pendingCallbacks = HashMap<String, Callback2<TaggedValue<PageState>>?>()

        private val DEBUG_TAG = Base64Decryptor.decodeString(byteArrayOf(), 81)

        @JvmField
        val extraKey =
            StringDecoder.decryptString(byteArrayOf(), 9)

        fun startActivity(
            context: Context,
            params: LaunchParams,
            callback: Callback2<TaggedValue<PageState>>?
        ) {
            // A second launch for a URL that still has a callback gets an immediate FAILED with an
            // empty page state. The first request is left untouched.
            if (pendingCallbacks[params.url] != null) {// 之前的回调还没执行
                callback?.accept(
                    TaggedValue(
                        PageState(""),
                        LinkStatus.FAILED,
                        StringDecoder.decryptString(byteArrayOf(), 64)
                    )
                )
                return
            }
            // A null callback stored here does not block later launches for this URL, because the
            // check above reads null.
            pendingCallbacks[params.url] = callback

            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(
                Base64Decryptor.decodeString(byteArrayOf(), 15),
                params
            )
            // A context that is not an Activity needs NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private fun bindAd(launchParams: LaunchParams, page: PageState) {
            // Gives the page a new renderer, then adds the fallback URL and title as a parameter
            // only when both are non-empty.
            page.page = FullNativeRender()

            val loadUrl = launchParams.fallbackUrl
            val loadTitle = launchParams.title
            val tag = Base64Decryptor.decodeString(byteArrayOf(), 78)
            val builder = StringBuilder()
            StringBuilderHelper.appendDecoded(byteArrayOf(), 194, builder, loadUrl)
            TaggedLogger.log(
                TokenHolder.instance,
                tag,
                StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 195, builder, loadTitle)
            )

            if (!loadUrl.isNullOrEmpty() && !loadTitle.isNullOrEmpty()) {
                page.putParam(loadUrl, loadTitle)
            }
        }
    }


    /**
     * 启动参数
     */
    @Parcelize
    data class LaunchParams(
        var url: String,
        var cacheable: Boolean = true,
        var fullscreen: Boolean = false,
        var fallbackUrl: String? = null,
        var title: String? = null,
        var backgroundColor: Int = 0
    ) : Parcelable
}
