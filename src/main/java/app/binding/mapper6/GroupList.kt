/*
 * Hosts a child fragment inside R.id.fragment_container and binds a lifecycle listener to the
 * layout's container view. The child is looked up by a decoded key through FragmentProvider and
 * shown only when one is found. findCachedViewById keeps looked-up views in viewCache, which
 * onDestroyView and clearFindViewByIdCache empty so views from a destroyed hierarchy are not
 * handed out again.
 */
package app.binding.mapper6

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.R
import app.fragment.FragmentHelper
import app.service.lifecycle.LifecycleBinder
import app.service.lifecycle.ViewGroupActivityHost
import app.binding.layout3.FrameLayoutBinding
import app.ui.base2.BindingFragment
import app.feature.ui.model.BatteryViewModel
import app.feature.ui.model.ViewModelBase
import app.feature.ui.registry.FragmentProvider
import com.strings.codec.runtime.StringDecoder

class GroupList : BindingFragment<FrameLayoutBinding>(R.layout.fragment_group_list) {
    // Views looked up by id, kept until the view is destroyed
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun createViewModel(): ViewModelBase {
        // ViewModelProvider(this) scopes the model to this fragment, so repeated calls return the
        // same BatteryViewModel instance.
        return ViewModelProvider(this).get(BatteryViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun initViews() {
        val fragment = FragmentProvider.getFragment(StringDecoder.decode(byteArrayOf(), 95))
        if (fragment != null) {
            FragmentHelper.showFragment(childFragmentManager, R.id.fragment_container, fragment)
        }
        //绑定生命周期监听对象
        LifecycleBinder.bindLifecycle(
            lifecycle,
            LifecycleBinder.videoTitle, LifecycleBinder.tag,
            ViewGroupActivityHost(binding.container), 1
        ) {
        }
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    override fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // Returns null without caching when the view is not created or the id is absent, so a
            // later call retries the lookup.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

}
