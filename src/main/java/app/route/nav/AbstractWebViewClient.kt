/*
 * Tracks whether the current page load hit a main-frame error and reports it when the page
 * finishes. Both URL-override callbacks clear the flag as a navigation starts, and both error
 * callbacks set it. onPageFinished passes the flag to the onPageResult hook and then notifies the
 * listener.
 */
package app.route.nav

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class AbstractWebViewClient(private var listener: WebViewHandler?) : WebViewClient() {

    fun setListener(listener: WebViewHandler?) {
        this.listener = listener
    }

    /**
     * Shared by all callbacks of one load; it stays true until the next override callback resets
     * it.
     */
    private var errorState: Boolean = false

    fun setErrorState(isError: Boolean) {
        this.errorState = isError
    }

    fun getListener(): WebViewHandler? {
        return listener
    }

    open fun onPageResult(view: WebView, url: String, hasError: Boolean) {}

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        if (view == null) return
        if (url == null) return

        // The subclass hook runs before the listener is told that the page loaded.
        onPageResult(view, url, hasError())
        listener?.onPageLoaded(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        setErrorState(true)
    }

    fun hasError(): Boolean = errorState

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        setErrorState(false)

        // A null view or URL returns true, so the WebView does not load it itself.
        if (view == null) return true
        if (url == null) return true

        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
        // Only main-frame errors are forwarded to the deprecated super callback
        if (req.isForMainFrame) {
            super.onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())
            // The super call goes to WebViewClient, not to the overload above, so the flag must
            // also be set here.
            setErrorState(true)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        setErrorState(false)

        return super.shouldOverrideUrlLoading(view, request)
    }

}
