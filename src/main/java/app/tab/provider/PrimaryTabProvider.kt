/*
 * Registers a bottom-tab entry as an ITabConfigProvider service. It supplies the tab's type, a
 * resource-backed title, normal and selected icons, and the fragment built when the tab is opened.
 * getItemType returns getType, so both report 10088.
 */
package app.tab.provider

import androidx.fragment.app.Fragment
import app.fragment.AppHolder
import app.fragment.FragmentHelper
import app.route.Router
import app.service.ITabConfigProvider
import guard.strings.cipher.core.impl.StringCipher
import app.text.resource.ResourceStrings
import app.ui.mapper.tab.BaseTabProvider
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter

@IAARouter
@Service(function = [ITabConfigProvider::class])
class PrimaryTabProvider : BaseTabProvider(0), ITabConfigProvider {

    companion object {
        /**
         * Runs once, when the class is first initialized, and the decoded result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 235)
        }
    }

    override fun getItemType(): Int {
        return getType()
    }

    override fun getType(): Int {
        return 10088
    }

    override fun getTitle(): String =
        ResourceStrings.getString(byteArrayOf(), 171, AppHolder.application.resources, R.string.n75)

    override fun getIconRes(): Int = R.drawable.utq

    override fun getSelectedIconRes(): Int = R.drawable.vd0

    /**
     * Falls back to an empty Fragment when the helper returns null, so callers always receive a
     * non-null page.
     */
    override fun createFragment(): Fragment {
        return FragmentHelper.createFragment(Router.getContext(), StringCipher.decrypt(byteArrayOf(), 233))
            ?: Fragment()
    }
}
