/*
 * Exposes a method to a WebView's JavaScript that records a tag marker and then loads a URL into
 * that WebView, built from decoded strings around the given position. PreloadManager's cache check
 * picks the path: a listener is registered whose loaded and refreshed callbacks each record a
 * marker and load a URL, or a listener is unregistered and the URL is loaded at once. Every load
 * is launched on the main dispatcher, because JavaScript interface calls arrive off the UI thread
 * and WebView must be used on the main thread.
 */
package app.ads.webbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.logging.TaggedLogger
import app.session.tags.TagHolder
import app.core.common.util.log.beginMarker
import app.page.state.holder.PageState
import ad.manager.LogSink as AdListener
import app.preload.impl.PreloadManager
import runtime.text.codec.core.impl.ByteStringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the lifecycle owner whose scope runs the loads and the WebView that gets navigated.
 */
class AdBridge(
    private val lifecycleOwner: LifecycleOwner,
    private val webView: WebView
) {

    /**
     * Page JavaScript can call this only after an instance is added through
     * addJavascriptInterface; position becomes decimal text in the URL.
     */
    @JavascriptInterface
    fun onAdShow(position: Int) {
        TagHolder.beginMarker(
            StringDecoder.decode(byteArrayOf(), 20),
            StringBuilderHelper.appendDecoded(byteArrayOf(), 26, StringBuilder(), position)
        )
        // When cached, the page is loaded from the listener callbacks; otherwise right away.
        if (PreloadManager.getInstance().isCached(StringDecoder.decode(byteArrayOf(), 100))) {
            // The anonymous listener captures position, so each callback loads a URL for the same
            // position as the call that registered it.
            PreloadManager.getInstance().preload(lifecycleOwner, ByteStringDecoder.decode(byteArrayOf(), 252), object : AdListener() {
                override fun onAdLoaded(state: PageState) {
                    // lifecycleScope is cancelled when the owner is destroyed, so a late callback
                    // then loads nothing.
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        TagHolder.beginMarker(
                            StringDecoder.decode(byteArrayOf(), 248),
                            ByteStringDecoder.decode(byteArrayOf(), 251)
                        )
                        webView.loadUrl(StringDecoder.decode(byteArrayOf(), 211) + position + StringDecoder.decode(byteArrayOf(), 193))
                    }
                }

                override fun onAdRefreshed(state: PageState) {
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        TagHolder.beginMarker(
                            StringDecoder.decode(byteArrayOf(), 36),
                            StringDecoder.decode(byteArrayOf(), 117)
                        )
                        webView.loadUrl(StringDecoder.decode(byteArrayOf(), 60) + position + StringDecoder.decode(byteArrayOf(), 28))
                    }
                }
            })
        } else {
            // A new listener instance is passed here, not the object registered in the other
            // branch.
            PreloadManager.getInstance().unregisterListener(lifecycleOwner, ByteStringDecoder.decode(byteArrayOf(), 161), AdListener())
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                TagHolder.beginMarker(
                    StringDecoder.decode(byteArrayOf(), 128),
                    ByteStringDecoder.decode(byteArrayOf(), 79)
                )
                // The URL is a decoded prefix, then position, then a decoded suffix, loaded after
                // the marker above.
                webView.loadUrl(ByteStringDecoder.decode(byteArrayOf(), 136) + position + ByteStringDecoder.decode(byteArrayOf(), 209))
            }
        }
    }
}
