/*
 * Resolves a page name into a Fragment wrapped in a Resource and hands it to a callback. One
 * specific name is served synchronously from FragmentProvider, while other names are looked up as
 * tabs and their fragment is awaited in a coroutine. A failed lookup, an absent fragment or a
 * thrown error becomes an error Resource with a message instead of reaching the caller.
 */
package app.ui.detail.host

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.crypto.Base64Decryptor
import app.host.fragment.FragmentProvider
import app.model.Callback2
import app.model.Resource
import app.ui.tabs.helper.TabFragmentHelper
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {

    fun loadFragment(
        activity: FragmentActivity,
        pageName: String,
        callback: Callback2<Resource<Fragment>>
    ) {
        // On this path the callback runs before loadFragment returns; for other names it runs
        // later, from the coroutine.
        if (pageName == Base64Decryptor.decode(byteArrayOf(), 122)) {
            deliverFragment(activity, pageName, callback)
        } else {
            // Runs in the activity's lifecycleScope, so the work is tied to the activity's
            // lifecycle rather than the ViewModel's.
            activity.lifecycleScope.launch {
                val resource = fetchFragment(activity, pageName)
                callback.accept(resource)
            }
        }
    }

    private fun deliverFragment(
        activity: FragmentActivity,
        pageName: String,
        callback: Callback2<Resource<Fragment>>
    ) {
        // Fetched from the provider singleton by index 0; a null result becomes an error Resource.
        val fragment = FragmentProvider.getInstance()
            .getFragmentByIndex(0, StringDecoder.decode(byteArrayOf(), 236))
        val resource = if (fragment != null) {
            Resource.FACTORY.createWithPayload(fragment)
        } else {
            Resource.FACTORY.error(message = StringDecoder.decode(byteArrayOf(), 198))
        }
        callback.accept(resource)
    }

    private suspend fun fetchFragment(
        activity: FragmentActivity,
        pageName: String
    ): Resource<Fragment> {
        val tab = TabFragmentHelper.getTabByType(pageName)
        val resource = if (tab == null) {
            Resource.FACTORY.error(message = Base64Decryptor.decode(byteArrayOf(), 211))
        } else try {
            // awaitFirstOrNull takes the first emission of the observable, or null if it completes
            // empty, which falls to the error branch below.
            val fragment = TabFragmentHelper.observeFragment(activity, tab).awaitFirstOrNull()
            if (fragment != null) {
                Resource.FACTORY.createWithPayload(fragment)
            } else {
                Resource.FACTORY.error(message = Base64Decryptor.decode(byteArrayOf(), 158))
            }
        } catch (e: Throwable) {
            // Catching Throwable turns any failure from the tab lookup or the stream into an error
            // Resource after the stack trace is printed.
            e.printStackTrace()
            Resource.FACTORY.error(message = StringDecoder.decode(byteArrayOf(), 105))
        }
        // Fall back to an error result should no resource have been produced
        return resource ?: Resource.FACTORY.error(message = StringDecoder.decode(byteArrayOf(), 112))
    }
    companion object {
        val TAG: String = Base64Decryptor.decode(byteArrayOf(), 116)
    }
}
