/*
 * Supplies one navigation tab, registered with DRouter as a TypedModel service, with its fragment,
 * title, type and selected and unselected icons. createFragment asks FragmentHelper for a fragment
 * by a decoded name using the Router context, and the tab's title is resolved through
 * ResourceStringDecoder against the application resources. getFeatureType forwards to getType, so
 * both report 40004.
 */
package app.binding.mapper6

import androidx.fragment.app.Fragment
import com.cxt.swwfksl.R
import app.ui.mapper.tab.BaseTabProvider
import app.fragment.AppHolder
import app.fragment.FragmentHelper
import binding.model.TypedModel
import app.route.Router
import runtime.text.codec.core.impl.ByteStringDecoder
import app.crypto.resources.ResourceStringDecoder
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter

@Service(function = [TypedModel::class])
@IAARouter
class FeatureEntryService : BaseTabProvider(0), TypedModel {

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used
            ByteStringDecoder.decode(byteArrayOf(), 205)
        }
    }

    fun getFeatureType(): Int {
        return getType()
    }

    override fun createFragment(): Fragment {
        val context = Router.getContext()
        // Falls back to an empty Fragment when the helper returns null, so the tab always receives
        // a non-null fragment.
        return FragmentHelper.createFragment(context, ByteStringDecoder.decode(byteArrayOf(), 16)) ?: Fragment()
    }

    override fun getTitle(): String {
        return ResourceStringDecoder.getString(byteArrayOf(), 171, AppHolder.application.resources, R.string.tab_title)
    }

    override fun getType(): Int {
        return 40004
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_tab
    }

    override fun getSelectedIconRes(): Int {
        return R.drawable.ic_tab_selected
    }
}
