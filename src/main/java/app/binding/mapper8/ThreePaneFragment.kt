/*
 * Screen fragment that splits its layout into three containers and fills each one with a child
 * fragment built from a decoded route name. Its view model comes from a `ViewModelProvider` scoped
 * to this fragment. All three children are placed through `childFragmentManager` in `initViews`,
 * so this fragment owns them, not its activity.
 */
package app.binding.mapper8

import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BindingFragment
import app.ui.helpers.UiUtils
import app.fragment.showFragment
import app.core.feature.card.page.binding.PayOrder
import app.core.feature.card.page.viewmodel.GroupList
import guard.strings.cipher.core.impl.StringCipher
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder

class ThreePaneFragment : BindingFragment<PayOrder, GroupList>(R.layout.z9n) {
    override fun createViewModel(): GroupList {
        // Scoping the provider to this fragment gives one `GroupList` per fragment instance. The
        // instance is kept across configuration changes and cleared when the fragment is finally
        // destroyed.
        return ViewModelProvider(this)[GroupList::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        val context = binding.root.context

        val firstFragment =
            UiUtils.createFragment(
                context,
                StringDecoder.decryptString(
                    byteArrayOf(),
                    74,
                ),
            )
        // Each container id comes from the binding, so every child goes into its own slot in the
        // layout. The three placements do not depend on each other and run in the order written.
        childFragmentManager.showFragment(
            binding.container1.id,
            firstFragment
        )

        val secondFragment =
            UiUtils.createFragment(
                context,
                StringDecoder.decryptString(
                    byteArrayOf(),
                    223,
                ),
            )
        childFragmentManager.showFragment(
            binding.container2.id,
            secondFragment
        )

        // Unlike the first two, this route name is produced by `StringCipher.decode` instead of
        // `StringDecoder`.
        val thirdFragment =
            UiUtils.createFragment(
                context,
                StringCipher.decode(
                    byteArrayOf(),
                    243,
                ),
            )
        childFragmentManager.showFragment(
            binding.container3.id,
            thirdFragment
        )
    }
}
