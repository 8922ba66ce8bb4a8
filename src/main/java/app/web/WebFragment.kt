/*
 * Takes a PageKey handed over through the shared HandlerStore and finishes the activity when no
 * PageKey is found. Otherwise it sets up the bound WebView with JavaScript, DOM storage, no cache
 * and the app's own clients, then loads the url. Views looked up by id are cached until the view
 * is destroyed.
 */
package app.web

import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.binding.mapper7.WebViewBinding
import app.core.ui.viewmodel.ViewModelBase
import app.crypto.Base64Decryptor
import app.storage.thread.HandlerStore
import app.ui.base2.BindingFragment
import com.cxt.swwfksl.R

class WebFragment : BindingFragment<WebViewBinding, ViewModelBase>(R.layout.uco) {
	
	// view cache
	val viewCache48 = mutableMapOf<Int, View?>()
	
	var url: String? = ""
	
	override fun findViewCached(id: Int): View? {
		// Misses are not cached, so an id missing from the layout is looked up again on every
		// call.
		val cached = viewCache48[id]
		if (cached == null) {
			val view = view?.findViewById<View>(id)
			if (view != null) viewCache48[id] = view
			return view
		}
		return cached
	}
	
	override fun clearViewCache() {
		viewCache48.clear()
	}
	
	override fun createViewModel(): ViewModelBase = ViewModelProvider(this, WebViewModel.Factory()).get(
			WebViewModel::class.java
	)
	
	override fun onDestroyView() {
		super.onDestroyView()
		viewCache48.clear()
	}
	
	override fun initViews() {
		if (HandlerStore.instance == null) {
			HandlerStore.instance = HandlerStore()
		}
		val store = HandlerStore.instance!!
		val storeKey = Base64Decryptor.decodeString(byteArrayOf(), 197)
		// read the stored value, then remove it once it was found
		store.lock.readLock().lock()
		val value = try {
			store.map[storeKey]
		} finally {
			store.lock.readLock().unlock()
		}
		// The entry is taken only once. A second initViews with the same key finds nothing and
		// finishes the activity.
		if (value != null) {
			store.lock.writeLock().lock()
			try {
				store.map.remove(storeKey)
			} finally {
				store.lock.writeLock().unlock()
			}
		}
		if (value !is PageKey) {
			requireActivity().finish()
			return
		}
		url = null
		
		val viewModel = viewModel as WebViewModel
		val binding = binding
		with(binding.webView) {
			settings.apply {
				blockNetworkImage = false
				javaScriptEnabled = true
				domStorageEnabled = true
				// LOAD_NO_CACHE sends each load to the network instead of using cached responses.
				cacheMode = WebSettings.LOAD_NO_CACHE
				mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
			}
			webViewClient = AppWebViewClient()
			webChromeClient = AppWebChromeClient()
		}
		binding.webView.loadUrl(url!!)
	}
	
	companion object {
		init {
			// decoded at class load, the result is not used
			Base64Decryptor.decodeString(byteArrayOf(), 204)
		}
	}
}
