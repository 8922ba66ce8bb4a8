/*
 * Hosts a child page: on first visibility it shows a progress view, asks an activity-scoped
 * FragmentLoaderViewModel for the fragment named by getPageName, and swaps the returned fragment
 * into the binding's container. Subclasses supply the page name and may turn on the placeholder
 * view, which is set once when the binding is inflated.
 */
package app.ui.detail.host

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.crypto.Base64Decryptor
import app.databinding.detail.PayOrder
import app.feedback.FragmentNavigator
import app.feedback.LogHelper
import app.model.Resource
import app.startup.base.AgreementItem
import com.strings.codec.runtime.StringDecoder

abstract class BasePageFragment : AgreementItem<PayOrder>() {

    /**
     * Scoped to the activity, so every page fragment in the same activity shares one loader; lazy
     * so requireActivity is only called once the fragment is attached.
     */
    private val viewModel: FragmentLoaderViewModel by lazy {
        ViewModelProvider(requireActivity())[FragmentLoaderViewModel::class.java]
    }

    private fun showProgress() { binding.progressView.visibility = View.VISIBLE }
    private fun hideProgress() { binding.progressView.visibility = View.GONE }

    private fun loadContent() {
        LogHelper.logWarning(Base64Decryptor.decode(byteArrayOf(), 212), StringDecoder.decode(byteArrayOf(), 104) + getPageName())
        showProgress()
        viewModel.loadFragment(requireActivity(), getPageName()) { resource ->
            showResult(resource)
        }
    }

    /**
     * A non-null payload hides progress and replaces the container's child; otherwise progress
     * stays visible, the error view is hidden and the message view shows the result message, or
     * empty text when it is null.
     */
    private fun showResult(result: Resource<Fragment>) {
        val fragment = result.payload
        if (fragment != null) {
            hideProgress()
            FragmentNavigator.replaceFragment(childFragmentManager, fragment, binding.container.id)
        } else {
            showProgress()
            binding.errorView.visibility = View.GONE
            binding.messageView.text = result.message ?: ""
        }
    }

    /**
     * Loading waits for the first time the page becomes visible rather than running at view
     * creation.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        loadContent()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PayOrder {
        val viewBinding = PayOrder.inflate(inflater, container, false)
        if (shouldShowPlaceholder()) {
            viewBinding.placeholderView.visibility = View.VISIBLE
        } else {
            viewBinding.placeholderView.visibility = View.GONE
        }
        return viewBinding
    }

    abstract fun getPageName(): String

    open fun shouldShowPlaceholder(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        val argumentKey: String = Base64Decryptor.decode(byteArrayOf(), 75)
    }
}
