/*
 * Answers each FragmentNavigator request with a fixed reply. Every override first passes two
 * decoded strings to PreferenceStore.log, then returns null or false, or hands its callback false
 * or a Resource from Resource.Factory.createWithStatus carrying a decoded message. No state is
 * kept between calls, so the methods can be called in any order, and each callback's accept runs
 * on the caller's thread before the method returns.
 */
package app.host.fragment

import androidx.fragment.app.Fragment
import app.crypto.Base64Decryptor
import app.host.fragment.model.ShareMessage
import app.host.fragment.prefs.PreferenceStore
import app.logging.log
import app.model.Callback2
import app.model.Resource
import com.strings.codec.runtime.StringDecoder

class FragmentRouter : FragmentNavigator {
    /**
     * No tag or class name leads to a Fragment here, so callers must handle the null result.
     */
    override fun createFragmentByTag(fragmentTag: String, className: String): Fragment? {
        PreferenceStore.log(Base64Decryptor.decode(byteArrayOf(), 206), StringDecoder.decode(byteArrayOf(), 225))
        return null
    }

    override fun createFragmentByPosition(position: Int, className: String): Fragment? {
        PreferenceStore.log(StringDecoder.decode(byteArrayOf(), 120), Base64Decryptor.decode(byteArrayOf(), 51))
        return null
    }

    override fun sendShareMessage(
        shareMessage: ShareMessage,
        page: Int,
        callback: Callback2<Resource<List<Any>>>
    ) {
        PreferenceStore.log(StringDecoder.decode(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 41))
        // The share message and page are never read; the callback gets a status Resource whatever
        // they hold.
        callback.accept(Resource.Factory.createWithStatus(message = Base64Decryptor.decode(byteArrayOf(), 10)))
    }

    override fun isWidgetEnabled(): Boolean {
        PreferenceStore.log(StringDecoder.decode(byteArrayOf(), 63), Base64Decryptor.decode(byteArrayOf(), 137))
        return false
    }

    override fun requestWidgetState(callback: Callback2<Boolean>) {
        PreferenceStore.log(Base64Decryptor.decode(byteArrayOf(), 179), Base64Decryptor.decode(byteArrayOf(), 228))
        // Reports false through the callback, the same answer isWidgetEnabled returns directly.
        callback.accept(false)
    }

    override fun isAppWidgetEnabled(): Boolean {
        PreferenceStore.log(Base64Decryptor.decode(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 236))
        return false
    }

    override fun loadWidgetList(callback: Callback2<Resource<List<Any>>>) {
        PreferenceStore.log(Base64Decryptor.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 64))
        // Like loadShareMessages and loadDataByPosition, this delivers a status Resource instead
        // of a list of items.
        callback.accept(Resource.Factory.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 63)))
    }

    override fun loadShareMessages(page: Int, callback: Callback2<Resource<List<ShareMessage>>>) {
        PreferenceStore.log(StringDecoder.decode(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 200))
        callback.accept(Resource.Factory.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 175)))
    }

    override fun loadDataByPosition(page: Int, callback: Callback2<Resource<List<Any>>>) {
        PreferenceStore.log(StringDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 142))
        callback.accept(Resource.Factory.createWithStatus(message = Base64Decryptor.decode(byteArrayOf(), 40)))
    }

    override fun isWidgetSupported(): Boolean {
        PreferenceStore.log(StringDecoder.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 100))
        return false
    }

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decode(byteArrayOf(), 68)
    }
}
