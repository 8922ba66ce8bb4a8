/*
 * Exposes three methods to page JavaScript through WebView's JavascriptInterface mechanism. One
 * returns the app name string resource, one passes a tab index to TabState on the main thread, and
 * one returns the app name, version string and app ID from AppLauncher as a single JSON string.
 */
package app.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.binding3.AppLauncher
import app.crypto.Base64Decryptor
import app.lifecycle2.JsonHelper
import app.ui.mapper.TabState
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class JsBridge(val webView: WebView) {
    val scope = MainScope()

    @JavascriptInterface
    fun getAppName(): String {
        return webView.context.getString(R.string.app_name)
    }

    /**
     * WebView runs JavascriptInterface calls on a background thread, so the TabState update is
     * launched on the main dispatcher; the index is passed through without any range check.
     */
    @JavascriptInterface
    fun switchTab(index: Int)
    {
        val scope = MainScope()
        scope.launch {
            TabState.setSelectedIndex(index)
        }
    }

    @JavascriptInterface
    fun getAppInfo(): String {
        // The map keys come from decoder calls and the values from AppLauncher, and JsonHelper
        // turns the map into the string that JavaScript receives.
        return JsonHelper.toJson4(
            mapOf(
                StringDecoder.decryptString(byteArrayOf(), 49) to AppLauncher.appName,
                StringDecoder.decryptString(byteArrayOf(), 214) to AppLauncher.getVersionString(),
                Base64Decryptor.decodeString(byteArrayOf(), 173) to AppLauncher.instance.getAppId()
            )
        )
    }
}
