package app.host.fragment

import androidx.fragment.app.Fragment
import app.autosize.config.lazy.SafeLazy
import app.host.fragment.model.ShareMessage
import app.host.fragment.prefs.PreferenceStore
import app.model.Callback
import app.model.Resource
import com.strings.codec.runtime.StringDecoder
import app.util.text.crypto.decode.TextDecoder

class FragmentProvider private constructor() : SafeLazy<FragmentNavigator>(), FragmentNavigator {
    
    override fun create(): FragmentNavigator = FragmentRouter()
    
    override fun isReady(): Boolean {
                        return getOrCreate().isReady()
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
    
    override fun subscribeFlag(callback: Callback<Boolean>): Unit {
        return getOrCreate().subscribeFlag(callback)
    }
    
    override fun requestData(id: Int, callback: Callback<Resource<List<ShareMessage>>>): Unit {
        return getOrCreate().requestData(id, callback)
    }
    
    override fun createFragmentByTag(tag: String, name: String): Fragment {
                        PreferenceStore.log(
                            StringDecoder.decryptString(byteArrayOf(), 106),
                            StringDecoder.decryptString(byteArrayOf(), 102)
                        )
                        return getOrCreate().createFragmentByTag(tag, name)
    }
    
    override fun loadData(channel: ShareMessage, count: Int, data: Callback<Resource<List<Any>>>): Unit {
        return getOrCreate().loadData(channel, count, data)
    }
    
    override fun fetchItems(id: Int, callback: Callback<Resource<List<Any>>>): Unit {
                        return getOrCreate().fetchItems(id, callback)
    }
    
    override fun subscribeData(apiKey: Callback<Resource<List<Any>>>): Unit {
                        PreferenceStore.log(
                            TextDecoder.decode(byteArrayOf(), 246),
                            TextDecoder.decode(byteArrayOf(), 61)
                        )
                        getOrCreate().subscribeData(apiKey)
    }
    
    companion object {
        private val instance: FragmentProvider by lazy { FragmentProvider() }
        
        @JvmField
        val fragmentTag: String = StringDecoder.decryptString(byteArrayOf(), 32)
        
        @JvmStatic
        fun get(): FragmentProvider = instance
    }
}
