/*
 * Plays a looping PAG animation from the app's assets as a splash screen and asks PreloadManager
 * to preload an ad into the binding's ad container. When the launching activity's intent carries
 * PlayMode.PAG, it also shows a child fragment in R.id.bd_. All of this happens in setupViews, and
 * onDestroy posts message 100010 through MessageDispatcher.
 */
package app.splash.pag

import ad.manager.LogSink
import android.view.View
import app.ads.sdk.model.info.AdInfo
import app.ads.sdk.view.AdContainers
import app.crypto.Base64Decryptor
import app.databinding.shape.SplashPagBinding
import app.network.FragmentHelper
import app.preload.impl.PreloadManager
import app.ui.base.BaseFragment
import app.ui.fragment.findFragment
import app.ui.render.options.PlayMode
import app.ui.util.MessageDispatcher
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder
import org.libpag.PAGFile

class PagSplashFragment : BaseFragment<SplashPagBinding>() {
    /**
     * Read lazily from the host activity's intent on first access, so it needs the fragment to be
     * attached. A missing extra, or one of another type, gives null, which fails the PAG check in
     * setupViews.
     */
    private val args: PlayMode? by lazy {
        requireActivity().intent.getSerializableExtra(StringDecoder.decryptString(byteArrayOf(), 31)) as? PlayMode
    }

    // Shows the preloaded ad and runs the callback once it is closed or fails.
    private fun registerListener(function: () -> Unit) {
        PreloadManager.getInstanceHolder().showAd(
            this@PagSplashFragment, Base64Decryptor.decodeString(byteArrayOf(), 80),
            object : LogSink() {
                override fun onAdClosed(adInfo: AdInfo) {
                    super.onAdClosed(adInfo)
                    function()
                }

                override fun onAdFailed(adInfo: AdInfo) {
                    super.onAdFailed(adInfo)
                    function()
                }
            },
        )
    }

    override fun getViewBinding(): SplashPagBinding {
        return SplashPagBinding.inflate(layoutInflater)
    }

    /**
     * 播放 PAG 动画并预加载广告。
     * 启动参数为 PlayMode.PAG 时，在 R.id.bd_ 中显示子 Fragment。
     */
    override fun setupViews() {
        binding.pagView.apply {
            visibility = View.VISIBLE
            composition = PAGFile.Load(
                requireContext().assets,
                Base64Decryptor.decodeString(byteArrayOf(), 160),
            )
            // In libpag a repeat count of 0 makes PAGView loop the animation without end.
            setRepeatCount(0)
            play()
        }
        // 预加载广告
        PreloadManager.getInstanceHolder().preloadWithCallbacks(
            this@PagSplashFragment, StringDecoder.decryptString(byteArrayOf(), 113),
            AdContainers.wrap(binding.adContainer), null, LogSink(),
        )

        if (args == PlayMode.PAG) {
            // The !! throws a NullPointerException if findFragment returns null, which crashes the
            // splash screen.
            FragmentHelper.showFragment(
                childFragmentManager, findFragment(
                    requireContext(), Base64Decryptor.decodeString(byteArrayOf(), 147)
                )!!, R.id.bd_
            )
        }
    }

    override fun initData() {
    }

    companion object {
        @JvmField
        val firstTag = Base64Decryptor.decodeString(byteArrayOf(), 169)

        @JvmField
        val secondTag = Base64Decryptor.decodeString(byteArrayOf(), 255)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted with no payload after the superclass teardown, each time this fragment is
        // destroyed.
        MessageDispatcher.sendEmpty(100010)
    }
}
