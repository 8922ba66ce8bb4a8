/*
 * A WebView client that sets an error flag when a load fails. The flag is cleared when a
 * navigation passes through the request-based override.
 */
package app.web

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.strings.codec.runtime.StringDecoder

class AppWebViewClient: WebViewClient() {
	// error
	var errorFlag = 0
	
	override fun onPageFinished(view: WebView?, url: String?) {
		super.onPageFinished(view, url)
		if (view == null) return
		if (url == null) return
		
		if (errorFlag != 0) {
		
		}
	}
	
	override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
		super.onReceivedError(view, errorCode, description, failingUrl)
		errorFlag = 1
	}
	
	@TargetApi(23)
	override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
		if (request.isForMainFrame) {
			// Only main-frame failures set the flag, so a failed subresource such as an image
			// leaves it as it is.
			super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
			errorFlag = 1
		}
	}
	
	@TargetApi(24)
	override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
		// Resetting here clears the previous page's error before the next load begins.
		errorFlag = 0
		return super.shouldOverrideUrlLoading(view, request)
	}
	
	override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
		if (url == null) return false
		
		// Returning true keeps the WebView from loading the url itself. That happens only when the
		// url starts with neither decoded prefix, and a null url is never overridden.
		return !url.startsWith(StringDecoder.decode(byteArrayOf(), 112)) && !url.startsWith(StringDecoder.decode(byteArrayOf(), 193))
	}
}
