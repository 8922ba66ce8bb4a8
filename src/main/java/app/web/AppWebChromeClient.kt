/*
 * A chrome client that passes progress changes to the default handler. It returns true from the
 * file-chooser hook, which tells the WebView the request is handled here.
 */
package app.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class AppWebChromeClient: WebChromeClient() {
	
	override fun onProgressChanged(view: WebView, progress: Int) {
		super.onProgressChanged(view, progress)
	}
	
	override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
		return true
	}
}
