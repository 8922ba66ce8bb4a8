/*
 * Forwards every FragmentNavigator method to the navigator returned by getOrCreate(), and supplies
 * a FragmentRouter from create() as that navigator. The private constructor and the companion's
 * lazy instance mean callers share one FragmentProvider, obtained through get(). Widget queries,
 * fragment factories and loading calls pass their arguments and callbacks through unchanged.
 * createFragmentByTag and loadWidgetList first write a log entry through PreferenceStore. Loading
 * methods deliver their results through the Callback2 the caller passes, not as return values.
 */
package app.host.fragment

import androidx.fragment.app.Fragment
import app.autosize.config.lazy.SafeLazy
import app.host.fragment.model.ShareMessage
import app.host.fragment.prefs.PreferenceStore
import app.logging.log
import app.model.Callback2
import app.model.Resource
import com.strings.codec.runtime.StringDecoder
import app.util.text.crypto.decode.TextDecoder

class FragmentProvider private constructor() : SafeLazy<FragmentNavigator>(), FragmentNavigator {
    
    /**
     * This is the only place in this class that constructs a FragmentRouter.
     */
    override fun create(): FragmentNavigator = FragmentRouter()
    
    override fun isWidgetEnabled(): Boolean {
                        return getOrCreate().isWidgetEnabled()
    }
    
    override fun isWidgetSupported(): Boolean {
                        return getOrCreate().isWidgetSupported()
    }
    
    override fun isAppWidgetEnabled(): Boolean {
                        return getOrCreate().isAppWidgetEnabled()
    }
    
    override fun createFragmentByPosition(index: Int, tag: String): Fragment {
        return getOrCreate().createFragmentByPosition(index, tag)
    }
    
    override fun requestWidgetState(callback: Callback2<Boolean>): Unit {
        return getOrCreate().requestWidgetState(callback)
    }
    
    override fun loadShareMessages(id: Int, callback: Callback2<Resource<List<ShareMessage>>>): Unit {
        return getOrCreate().loadShareMessages(id, callback)
    }
    
    override fun createFragmentByTag(tag: String, name: String): Fragment {
                        // The log entry is written before the router is called, so it is recorded
                        // even if fragment creation throws.
                        PreferenceStore.log(
                            StringDecoder.decryptString(byteArrayOf(), 106),
                            StringDecoder.decryptString(byteArrayOf(), 102)
                        )
                        return getOrCreate().createFragmentByTag(tag, name)
    }
    
    override fun sendShareMessage(channel: ShareMessage, count: Int, data: Callback2<Resource<List<Any>>>): Unit {
        return getOrCreate().sendShareMessage(channel, count, data)
    }
    
    override fun loadDataByPosition(id: Int, callback: Callback2<Resource<List<Any>>>): Unit {
                        return getOrCreate().loadDataByPosition(id, callback)
    }
    
    override fun loadWidgetList(apiKey: Callback2<Resource<List<Any>>>): Unit {
                        PreferenceStore.log(
                            TextDecoder.decode(byteArrayOf(), 246),
                            TextDecoder.decode(byteArrayOf(), 61)
                        )
                        // This method is Unit, so calling the delegate without return behaves the
                        // same as the forwarding methods that use return.
                        getOrCreate().loadWidgetList(apiKey)
    }
    
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still build a
         * single FragmentProvider.
         */
        private val instance: FragmentProvider by lazy { FragmentProvider() }
        
        @JvmField
        val fragmentTag: String = StringDecoder.decryptString(byteArrayOf(), 32)
        
        @JvmStatic
        fun get(): FragmentProvider = instance
    }
}
