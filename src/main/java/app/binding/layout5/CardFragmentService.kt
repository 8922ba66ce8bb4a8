package app.binding.layout5

import androidx.fragment.app.Fragment
import app.core.common.tab.TabItemInfo
import app.fragment.AppHolder
import app.fragment.FragmentHelper
import app.route.Router
import app.strings.resources.access.ResourceStringReader
import app.ui.tab.provider.base.BaseTabProvider
import com.cxt.swwfksl.R
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.strings.codec.runtime.StringDecoder

@Service(function = [TabItemInfo::class])
@IAARouter
class CardFragmentService : BaseTabProvider(0), TabItemInfo {
    override val type: Int
        get() = 30003

    override val cardType: Int
        get() = type

    override val title: String
        get() {
            val resources = AppHolder.application.resources
            return ResourceStringReader.readString(byteArrayOf(), 171, resources, R.string.i2d)
        }

    override val unselectedIcon: Int
        get() {
            return R.drawable.nuy
        }

    override val selectedIcon: Int
        get() {
            return R.drawable.yoz
        }

    override val badgeCount: Int
        get() {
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
        return fragment ?: Fragment()
    }

    companion object {
        // Runs the string decoder once when the class is loaded
        init {
            StringDecoder.decryptString(byteArrayOf(), 2)
        }
    }
}
