/*
 * Inflates R.layout.zob into a DetailBindingImpl with a BatteryViewModel, and keeps a per-fragment
 * cache of looked-up views. The cache is emptied both by clearViewCache and after the view is
 * destroyed, so a recreated view hierarchy never gets views from the old one.
 */
package app.battery.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BindingFragment
import app.binding.mapper7.viewmodel.BatteryViewModel
import app.binding.mapper.impl.DetailBindingImpl
import com.cxt.swwfksl.R

class DetailFragment : BindingFragment<DetailBindingImpl, BatteryViewModel>(R.layout.zob) {
    val viewCache53: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache53.clear()
    }

    // Looks the view up under the fragment's root and remembers it once found.
    override fun findViewCached(id: Int): View? {
        val cache = viewCache53
        val cached = cache[id]
        if (cached != null) {
            return cached
        }
        val view = getView()?.findViewById<View>(id) ?: return null
        cache[id] = view
        return view
    }

    override fun initViews() {
    }

    override fun createViewModel(): BatteryViewModel {
        // Scoped to this fragment, so each DetailFragment instance gets its own BatteryViewModel
        // rather than sharing one across the activity.
        return ViewModelProvider(this)[BatteryViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache53.clear()
    }
}
