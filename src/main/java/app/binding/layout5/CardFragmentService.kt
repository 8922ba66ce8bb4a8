/*
 * Supplies one tab entry to the tab system, with a fixed type code, a title read from string
 * resources, separate icons for the normal and selected states, no badge, and a page fragment
 * built from a decoded route name. The `@Service` annotation registers the class under
 * `TabItemInfo`, so the tab system can find it through service lookup.
 */
package app.binding.layout5

import androidx.fragment.app.Fragment
import app.core.common.tab.TabItemInfo
import app.fragment.AppHolder
import app.fragment.FragmentHelper
import app.route.Router
import app.strings.resources.access.ResourceStringReader
import app.ui.mapper.tab.BaseTabProvider
import com.cxt.swwfksl.R
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.strings.codec.runtime.StringDecoder

@Service(function = [TabItemInfo::class])
@IAARouter
class CardFragmentService : BaseTabProvider(0), TabItemInfo {
    override fun getType(): Int = 30003

    /**
     * Reads `type` from the base class instead of declaring a value of its own.
     */
    override val cardType: Int
        get() = type

    override fun getTitle(): String {
        val resources = AppHolder.application.resources
        // The title is looked up on every call, using the application-wide resources rather than a
        // view context.
        return ResourceStringReader.readString(byteArrayOf(), 171, resources, R.string.i2d)
    }

    override fun getIconRes(): Int {
        return R.drawable.nuy
    }

    override fun getSelectedIconRes(): Int {
        return R.drawable.yoz
    }

    override fun getBadgeCount(): Int {
        // The tab never shows a badge count.
        return 0
    }

    override fun createFragment(): Fragment {
        val fragment =
            FragmentHelper.createFragment(
                Router.getContext(),
                StringDecoder.decryptString(
                    byteArrayOf(),
                    55,
                ),
            )
        // If the helper returns null, an empty `Fragment` is returned, so the tab always has a
        // non-null page.
        return fragment ?: Fragment()
    }

    companion object {
        // Runs the string decoder once when the class is loaded
        init {
            StringDecoder.decryptString(byteArrayOf(), 2)
        }
    }
}
