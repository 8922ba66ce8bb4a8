/*
 * Fills a bound layout once its view is inflated. It puts a click listener on the action view, and
 * shows a router-resolved fragment in each of three child containers. Last, it ties the host
 * container to a lifecycle binding.
 */
package app.databinding.generated.mapper

import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BindingFragment
import app.module.base.router.PageRouter
import app.module.base.viewmodel.BaseViewModel
import app.service.lifecycle.LifecycleBinder
import app.service.lifecycle.ViewGroupActivityHost
import app.fragment.FragmentHelper
import app.module.home.tab.page.databinding.AppConfig
import app.module.home.tab.page.lifecycle.ViewModelBase
import app.crypto.Base64Decryptor
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder

class HostFragment : BindingFragment(R.layout.euc) {
    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so fragments of the same activity get the same ViewModelBase
        // instance.
        return ViewModelProvider(requireActivity()).get(ViewModelBase::class.java)
    }

    /**
     * Each binding access casts to AppConfig; the cast throws if the layout's binding is of
     * another type.
     */
    override fun onViewInflated() {
        (getBinding() as AppConfig).actionView.setOnClickListener(
            HostClickListener(this)
        )

        
        val openDelay = (getBinding() as AppConfig).openDelay
        // The route string is decoded here at inflation time.
        val openDelayFragment = PageRouter.getFragment(openDelay.context, Base64Decryptor.decodeString(byteArrayOf(), 222))
        // The child fragment manager keeps the shown fragment under this fragment, placed by the
        // container's id.
        FragmentHelper.showFragment(childFragmentManager, openDelay.id, openDelayFragment)

        
        val secondContainer = (getBinding() as AppConfig).secondContainer
        val secondContainerFragment = PageRouter.getFragment(secondContainer.context, Base64Decryptor.decodeString(byteArrayOf(), 198))
        FragmentHelper.showFragment(childFragmentManager, secondContainer.id, secondContainerFragment)

        
        val thirdContainer = (getBinding() as AppConfig).thirdContainer
        // This container's route uses StringDecoder rather than Base64Decryptor, unlike the two
        // above.
        val thirdContainerFragment = PageRouter.getFragment(thirdContainer.context, StringDecoder.decode(byteArrayOf(), 170))
        FragmentHelper.showFragment(childFragmentManager, thirdContainer.id, thirdContainerFragment)

        
        val binder = LifecycleBinder.instance
        val hostContainer = (getBinding() as AppConfig).hostContainer
        // Passes this fragment's lifecycle, so the binding follows it, and wraps the host
        // container as the view-group host.
        binder.bindLifecycle(lifecycle, LifecycleBinder.videoTitle, LifecycleBinder.tag, ViewGroupActivityHost(hostContainer), 1, Modifying())
    }
}
