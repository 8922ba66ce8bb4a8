/*
 * A ConstraintLayout-based view that hosts an inflated WebView, configures it when attached and
 * tears it down when detached. When attached it installs a client that loads links with a matching
 * prefix inside the WebView and sends all other links to an external activity. It also installs a
 * chrome client that shows a spinning image while progress is under 100 and removes it at 100. The
 * image is added to the WebView's parent, and the loadingImage field keeps a second one from being
 * added. When detached it stops, blanks and destroys the WebView, so the webView getter must not
 * be used after that.
 */
package app.webview

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.web.WebPageBinding
import app.crypto.Base64Decryptor
import app.view.lifecycle.ViewModelConstraintLayout
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R

abstract class WebCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewModelConstraintLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout to this view during construction, before onAttach
     * runs.
     */
    private val binding = WebPageBinding.inflate(LayoutInflater.from(context), this, true)
    private var loadingImage: ImageView? = null

    val webView: WebView
        get() = binding.webView

    private fun initWebView() {
        val webView = (binding as WebPageBinding).webView
        webView.webViewClient = object : WebViewClient() {
            // Every path returns true, so the WebView never handles navigation on its own.
            // Matching URLs are loaded explicitly with loadUrl, and others go out as an Intent. If
            // starting that activity throws, for example because no app handles it, the link is
            // dropped and nothing loads.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Links matching neither prefix are handed to another app
                try {
                    if (!url.startsWith(Base64Decryptor.decodeString(byteArrayOf(), 198)) &&
                        !url.startsWith(Base64Decryptor.decodeString(byteArrayOf(), 115))
                    ) {
                        val intent = Intent(Base64Decryptor.decodeString(byteArrayOf(), 55), Uri.parse(url))
                        context.startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    return true
                }
                view.loadUrl(url)
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress < 100) {
                    // Progress is reported many times during one load, and showLoading returns
                    // early once an image exists. If the WebView has no parent, a
                    // NullPointerException is thrown instead of the cast.
                    showLoading((view.parent ?: throw NullPointerException(StringDecoder.decryptString(byteArrayOf(), 181))) as ViewGroup)
                } else {
                    hideLoading((view.parent ?: throw NullPointerException(StringDecoder.decryptString(byteArrayOf(), 82))) as ViewGroup)
                }
            }
        }
        // Turns on JavaScript, DOM storage and file access, and allows mixed content in
        // compatibility mode, with the default cache behaviour.
        webView.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(false)
            displayZoomControls = true
            builtInZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            allowFileAccess = true
        }

    }

    /**
     * The image is 150 by 150 pixels and centred by constraints on all four sides. Those
     * constraints only take effect when the parent is a ConstraintLayout.
     */
    fun showLoading(parent: ViewGroup) {
        if (loadingImage != null) return
        loadingImage = ImageView(parent.context).apply {
            setImageResource(R.drawable.enw)
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = ConstraintLayout.LayoutParams(
                150,
                150
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        parent.addView(loadingImage)

        // Animates a float property of the image from 0 to 360 over 2000 ms and restarts from 0
        // without end.
        val animator = ObjectAnimator.ofFloat(loadingImage, Base64Decryptor.decodeString(byteArrayOf(), 143), 0f, 360f).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
        }
        animator.start()
    }

    fun hideLoading(parent: ViewGroup) {
        loadingImage?.let {
            parent.removeView(it)
            it.animation?.cancel()
        }
    }

    /**
     * The WebView clients and settings are applied again on each attach.
     */
    override fun onAttach() {
        initWebView()
    }

    /**
     * Loading is stopped and the page is replaced with empty content before history is cleared.
     * The WebView is then removed from the root, and destroy is called last because a WebView
     * should be out of the view hierarchy before it is destroyed.
     */
    override fun onDetach() {
        (binding as WebPageBinding).webView.stopLoading()
        (binding as WebPageBinding).webView.loadDataWithBaseURL(null, "", StringDecoder.decryptString(byteArrayOf(), 201), 
            Base64Decryptor.decodeString(byteArrayOf(), 232), null)
        (binding as WebPageBinding).webView.clearHistory()
        (binding as WebPageBinding).root.removeView((binding as WebPageBinding).webView)
        (binding as WebPageBinding).webView.destroy()
    }
}
