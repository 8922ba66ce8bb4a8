/*
 * A routed fragment that hosts a web view. On activity creation it copies route parameters into
 * its fields and resolves a WebViewProvider through ARouter. The activity-scoped view model then
 * configures the web view with the provider's delegate before the url loads. Back presses step
 * through web history first and finish the host activity only when no history remains, while a
 * scroll listener reports the page once.
 */
package app.route.nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.crypto.Base64Decryptor
import app.deeplink.RouteRegistry
import app.databinding.generated.EventLogger
import app.navigation.toast.resolveCached
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter
import app.startup.base.BaseFragment
import app.startup.base.CoreActivity
import app.startup.util.AppGlobals
import app.ui.binding.callbacks.ObjectHandler
import app.ui.binding.toolbar.AdError2
import com.alibaba.android.arouter.facade.annotation.Route
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils

@Route(path = "/pipe/sense/web")
class SenseWebFragment : BaseFragment<AdError2>() {
    /**
     * Plain JVM fields; onActivityCreated reads them only after params.fillBundle(this) has run.
     */
    @JvmField var url: String = ""
    @JvmField var pageTitle: String = ""
    @JvmField var needsRefresh: Boolean = false
    @JvmField var sceneKey: String? = StringDecoder.decode(byteArrayOf(), 123)

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; lazy so
     * requireActivity is not called before attachment.
     */
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }
    var navigator: WebViewProvider? = null
    /**
     * Set once the scroll report has fired, so later scrolls skip it.
     */
    private val scrollTriggered = AtomicBoolean(false)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdError2 {
        return AdError2.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no cached parameters the method returns here, and the web view is never configured
        // or loaded.
        val params = resolveCached(AppGlobals.instance(), StringDecoder.decode(byteArrayOf(), 232)) as Router.RouteParams? ?: return
        params.fillBundle(this)

        // Only replace the current provider when the route resolves to one.
        (ArouterRouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 83))
            .navigation() as? WebViewProvider)?.let { navigator = it }

        binding.viewModel = viewModel
        // Falls back to a default key when routing left it null or empty.
        if (sceneKey.isNullOrEmpty()) sceneKey = Base64Decryptor.decodeString(byteArrayOf(), 150)

        val resolvedNavigator = navigator
        // Without a provider the delegate is null, and configureWebView still runs with it.
        val delegate = resolvedNavigator?.createWebView(sceneKey)
        viewModel.configureWebView(binding.webView, pageTitle, delegate, needsRefresh)
        delegate?.attach(requireActivity(), requireActivity(), binding.webView)
        viewModel.postUrl(url)
        binding.retryButton.setOnClickListener { viewModel.reloadUrl(binding.webView) }

        // Loading starts only after configuration and delegate attachment.
        binding.webView.loadUrl(url)
        bindScrollListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown errors are swallowed so onDestroyView always completes.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) {
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.goBackIfPossible(binding.webView)) {
                // Disabled so any later back press goes to other handlers.
                isEnabled = false
                EventLogger.w(StringDecoder.decode(byteArrayOf(), 95))
                (activity as? CoreActivity)?.let { host -> host.lifecycleScope.launch { host.finishActivity() } }
            }
        }
    }

    // Reports the page once, after it has been scrolled past two thirds of the screen height.
    private fun bindScrollListener() {
        binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollTriggered.get()) return@setOnScrollChangeListener
            // Integer arithmetic, e.g. a 1920-pixel-tall screen gives a threshold of 1920 * 2 / 3
            // = 1280.
            if (scrollY >= ScreenUtils.getScreenSize(activity)[1] * 2 / 3) {
                val provider = RouteRegistry.navigate(Base64Decryptor.decodeString(byteArrayOf(), 8)) as ObjectHandler?
                provider?.handle(url)
                scrollTriggered.set(true)
            }
        }
    }
}
