/*
 * Registers a second bottom-tab entry as an ITabConfigProvider service with type 10086, its own
 * title string, icons and fragment. getItemType reuses getType, so the adapter item type and the
 * tab type stay equal.
 */
package app.tab.provider

import androidx.fragment.app.Fragment
import app.fragment.AppHolder
import app.fragment.FragmentHelper
import app.route.Router
import app.service.ITabConfigProvider
import app.text.resource.ResourceStrings
import app.ui.mapper.tab.BaseTabProvider
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter

@IAARouter
@Service(function = [ITabConfigProvider::class])
class SecondaryTabProvider : BaseTabProvider(0), ITabConfigProvider {

    companion object {
        /**
         * Executed only on first class initialization, and the return value is ignored.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 147)
        }
    }

    override fun getItemType(): Int {
        return getType()
    }

    override fun getType(): Int {
        return 10086
    }

    override fun getTitle(): String =
        ResourceStrings.getString(byteArrayOf(), 171, AppHolder.application.resources, R.string.mff)

    override fun getIconRes(): Int = R.drawable.xdk

    override fun getSelectedIconRes(): Int = R.drawable.oeq

    /**
     * Always returns zero for this tab.
     */
    override fun getBadgeCount(): Int = 0

    /**
     * A null result from the helper is replaced by a blank Fragment rather than passed on to the
     * caller.
     */
    override fun createFragment(): Fragment {
        return FragmentHelper.createFragment(Router.getContext(), StringDecoder.decode(byteArrayOf(), 148))
            ?: Fragment()
    }
}
