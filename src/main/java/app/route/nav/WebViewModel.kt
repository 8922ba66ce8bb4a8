/*
 * Holds the state and setup logic for a WebView screen and exposes it through three LiveData
 * fields. configureWebView applies settings and picks one of two WebViewClient inner classes based
 * on checkScheme. It also installs a chrome client that posts progress, runs the url argument as
 * script at 100%, and stores the page's file callback before launching a system chooser. The host
 * must forward the activity result to onFileChooserResult so the stored callback is answered and
 * cleared. allowedSchemes is a lowercase whitelist that callers fill and SchemeFilterClient reads;
 * only that client updates loadingState.
 */
package app.route.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.startup.base.AppContextHolder
import app.navigation.toast.findActivity as activity
import app.lifecycle.state.ValueState
import app.base.common.framework.tools.log.Logger
import app.deeplink.DeepLinkHandler
import app.util.codec.text.impl.EncodedStrings
import app.util.strings.join.EncodedJoiner
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

/**
 * WebView 的 ViewModel，负责管理与 WebView 相关的状态和逻辑。
 */
class WebViewModel : ViewModel() {

    // ------------------- LiveData 状态定义 -------------------

    /** 加载状态 */
    val loadingState = MutableLiveData<ValueState<Boolean>>(ValueState.ValueSuccess(true))

    /** 加载进度 */
    val progressState = MutableLiveData<ValueState<Int>>(ValueState.ValueError(StringDecoder.decode(byteArrayOf(), 23)))

    /** 当前 URL 状态 */
    val urlState = MutableLiveData<ValueState<String>>(ValueState.ValueError(EncodedStrings.decode(byteArrayOf(), 20)))

    // ------------------- 内部字段 -------------------

    /**
     * 允许加载的 URL 协议列表。
     */
    val allowedSchemes = mutableListOf<String>()

    /**
     * 文件选择回调，用于接收 Web 页面调用文件选择器的结果。
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * 文件选择请求码，用于标识本次选择文件的请求。
     */
    private val requestCode = 0x9001

    // ------------------- 公共方法 -------------------

    /**
     * 更新当前 URL 状态。
     */
    fun postUrl(url: String) {
        // postValue hands the value to the main thread later, so a reloadUrl called right after
        // may still read the previous URL.
        urlState.postValue(ValueState.ValueSuccess(url))
    }

    /**
     * 尝试返回上一页，如果不能返回则返回 false。
     */
    fun goBackIfPossible(webView: WebView?): Boolean {
        // Returns false both for a null view and for an empty history, so the caller can then
        // handle back itself.
        return if (webView?.canGoBack() == true) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    /**
     * 重新加载当前 URL。
     */
    fun reloadUrl(webView: WebView) {
        // 确保 WebViewClient 进入非错误状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // webViewClient can only be read from API 26 on, so on older devices the error flag is
            // not reset before reloading.
            val client = webView.webViewClient
            if (client is AbstractWebViewClient) {
                client.setErrorState(false)
            }
        }
        // 加载当前 urlState
        urlState.value?.value?.let { url ->
            webView.loadUrl(url)
        }
    }

    /**
     * 执行 JavaScript 脚本，缺少前缀时先补全前缀。
     */
    private fun evaluateJs(script: String?, webView: WebView) {
        // 如果脚本为空，则不执行
        if (script.isNullOrEmpty()) return

        // A script that already starts with the decoded prefix is used unchanged; otherwise
        // EncodedJoiner builds a new string from it, so an already-prefixed value is never
        // prefixed twice.
        val js = if (script.startsWith(EncodedStrings.decode(byteArrayOf(), 47))) {
            script
        } else {
            EncodedJoiner.concat(byteArrayOf(), 75, StringBuilder(), script)
        }

        // The value the script returns is discarded; the callback only logs.
        webView.evaluateJavascript(js) {
            logScriptResult()
        }
    }

    private fun logScriptResult() {
        Logger.log(EncodedStrings.decode(byteArrayOf(), 170) + urlState)
    }

    /**
     * 当 Web 页面调用文件选择器，且用户已经在选择器中完成选择后，需要调用此方法来处理选取结果。
     */
    fun onFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK and CANCELED are handled; any other code leaves fileCallback pending.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // 仅处理本 ViewModel 发起的文件选择请求
                if (requestCode == this.requestCode) {
                    val callback = fileCallback
                    if (callback != null) {
                        // The uri is null when data is null or carries no Uri; for example, a
                        // single picked file gives an array of one Uri, and no data gives null.
                        val uri = if (data != null && resultCode == Activity.RESULT_OK) {
                            data.data
                        } else {
                            null
                        }
                        callback.onReceiveValue(uri?.let { arrayOf(it) })
                    }
                    // Cleared even when no callback was stored, so a later result finds nothing
                    // stale.
                    fileCallback = null
                }
            }
            // 若选择取消，应该通知回调以避免卡住
            Activity.RESULT_CANCELED -> {
                // 将回调置 null，避免卡在等待返回值的状态
                fileCallback?.onReceiveValue(null)
                // Cancel answers and clears the callback whatever the request code is.
                fileCallback = null
            }
            else -> {
                // 其他返回码默认忽略
            }
        }
    }

    /**
     * 启动文件选择器，用于让用户选择文件上传。
     */
    fun openFilePicker(activity: Activity): Boolean {
        // The action, category and MIME type all come from decoded strings; the chooser wrapper
        // below lets the user pick the handling app.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 104)).apply {
            addCategory(EncodedStrings.decode(byteArrayOf(), 31))
            type = EncodedStrings.decode(byteArrayOf(), 62)
        }

        // Returns true once the launch call returns; any exception, such as no app handling the
        // intent, shows a toast and returns false.
        return try {
            activity.startActivityForResult(
                Intent.createChooser(intent, StringDecoder.decode(byteArrayOf(), 209)),
                requestCode
            )
            true
        } catch (e: Exception) {
            // Uses the application context, so the toast does not depend on the activity.
            Toast.makeText(
                AppContextHolder.getApplication(),
                StringDecoder.decode(byteArrayOf(), 161),
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    /**
     * 对 WebView 进行初始化配置。
     */
    fun configureWebView(
        webView: WebView,
        url: String?,
        handler: WebViewHandler?,
        checkScheme: Boolean
    ) {
        val settings: WebSettings = webView.settings
        webView.settings.blockNetworkImage = false
        with(settings) {
            // 开启对 JavaScript 的支持
            javaScriptEnabled = true
            // 启用 DOM 存储
            domStorageEnabled = true
            // 不使用缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
            // 混合内容：仅允许图片等被动内容，阻止不安全脚本
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // 设置 WebViewClient
        webView.webViewClient = when  {
            // When checkScheme is true, URLs are vetted through DeepLinkHandler; otherwise they
            // are filtered against allowedSchemes.
            checkScheme -> UrlCheckClient(handler)
            else -> SchemeFilterClient(handler)
        }
        webView.setDownloadListener(DownloadHandler())

        webView.webChromeClient = object : WebChromeClient() {
            /**
             * 监听网页加载进度，更新 LiveData；加载完成后执行脚本。
             */
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                when  {
                    // Each time progress reaches exactly 100, success is posted and the url
                    // argument given to configureWebView is run as script; a null or empty url
                    // skips the script.
                    newProgress == 100 -> {
                        progressState.postValue(ValueState.ValueSuccess(100))
                        evaluateJs(url, webView)
                    }
                    else -> {
                        // For example, progress 40 posts ValueLoading(40).
                        progressState.postValue(ValueState.ValueLoading(newProgress))
                    }
                }
                super.onProgressChanged(view, newProgress)
            }

            /**
             * 处理文件选择操作。
             */
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Stored before the chooser opens so that onFileChooserResult can answer it.
                fileCallback = filePathCallback
                // The non-null asserts throw if the view or context is null, or if activity()
                // returns null for this context.
                val context: Context = webView!!.context!!
                val activity: AppCompatActivity = context.activity()!!
                openFilePicker(activity)
                // Returns true whatever openFilePicker returned, telling WebView the chooser
                // request is being handled.
                return true
            }
        }
    }

    /**
     * 自定义 WebViewClient，用于拦截 URL 跳转，判断 URL 是否允许加载。
     */
    inner class UrlCheckClient(
        handler: WebViewHandler?
    ) : AbstractWebViewClient(handler) {

        /**
         * 拦截 URLLoading 请求。如果返回 true，表示当前 WebView 不加载该 URL。
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // 如果 view 或 url 为 null，则直接阻断加载（返回 true）
            if (view == null || url == null) return true

            // uriConsumer is shared across calls, so it is reset first; a true left over from the
            // previous URL would otherwise let this one through.
            uriConsumer.reset()
            // 若解析结果为 0 则直接阻断加载
            val result = urlChecker.openUri(url)
            // A result of 0 from openUri blocks the load before the consumer flag is even
            // consulted.
            if (result == 0) return true

            // 若解析成功但不允许打开，则阻断加载
            if (!uriConsumer.allowed) {
                // The flag is false when accept was not called for this URL or when isWebUri
                // rejected the URI.
                return true
            }
            // 否则执行父类默认逻辑
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * 一个简单的 Consumer 实现，用于控制是否允许加载的标记。
         */
        inner class UriConsumer : Consumer<Uri> {
            var allowed = false

            override fun accept(uri: Uri) {
                allowed = urlChecker.isWebUri(uri)
            }

            fun reset() {
                allowed = false
            }
        }

        /**
         * uriConsumer must be initialized before the next line, since DeepLinkHandler receives it
         * at construction; swapping the two lines would hand it null.
         */
        private val uriConsumer = UriConsumer()
        private val urlChecker = DeepLinkHandler(uriConsumer)
    }

    /**
     * 限制协议的 WebViewClient，只允许指定协议的 URL 加载。
     */
    inner class SchemeFilterClient(
        handler: WebViewHandler?
    ) : AbstractWebViewClient(handler) {

        /**
         * 拦截 URLLoading 请求。若协议不在白名单，则不加载；没有协议时不拦截。
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // 如果 view 或 url 为 null，则直接阻断加载（返回 true）
            if (view == null || url == null) return true

            val scheme = Uri.parse(url).scheme ?: return false
            // 如果协议在白名单中则允许加载；否则阻断
            return scheme.lowercase(Locale.getDefault()) !in allowedSchemes
        }

        /**
         * 页面加载完成后的处理。
         */
        override fun onPageResult(
            view: WebView,
            url: String,
            error: Boolean
        ) {
            // The parent handler runs before the state is posted; error true posts ValueError with
            // a decoded message and true, otherwise ValueSuccess(true).
            super.onPageResult(view, url, error)
            if (!error) {
                loadingState.postValue(ValueState.ValueSuccess(true))
            } else {
                loadingState.postValue(ValueState.ValueError(StringDecoder.decode(byteArrayOf(), 141), true))
            }
        }
    }
}
