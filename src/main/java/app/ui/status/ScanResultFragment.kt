/*
 * Result screen backed by a BatteryViewModel shared at activity scope, with a per-view id cache
 * that is cleared when the view is destroyed. initViews wires two click actions and fills the
 * percent label once.
 */
package app.ui.status

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.mapper7.viewmodel.BatteryViewModel
import app.binding.mapper8.layout.ScanResultBinding
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import app.fragment.AppHolder
import app.ui.base2.BindingFragment
import app.ui.helpers.setClickAction
import com.cxt.swwfksl.R
import kotlin.random.Random

class ScanResultFragment : BindingFragment<ScanResultBinding, BatteryViewModel>(R.layout.w9w) {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun createViewModel(): BatteryViewModel {
        return ViewModelProvider(requireActivity())[BatteryViewModel::class.java]
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findViewCached(viewId: Int): View? {
        return viewCache.getOrPut(viewId) { view?.findViewById(viewId) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun initViews() {
        binding.container.setClickAction {
            val binding = binding
            // INITIAL_VALUE is 0, the same value as View.VISIBLE, so a click on the container
            // reveals the result view.
            binding.resultView.visibility = INITIAL_VALUE
        }

        binding.titleText.setClickAction {
            requireActivity().finish()
        }

        // A random value from 12.1 up to but not including 19.9, drawn anew each time the view is
        // built.
        val percentage = Random.nextDouble(12.1, 19.9)
        // The number is formatted with a decrypted pattern and a percent sign is appended, then
        // that text is inserted into resource string n71.
        binding.percentText.text = String.format(
            StringBuilderHelper.getString(
                byteArrayOf(), 171, AppHolder.application.resources,
                R.string.n71,
            ),
            String.format(
        Base64Decryptor.decrypt(byteArrayOf(), 241), percentage) + "%"
        )

    }

}
