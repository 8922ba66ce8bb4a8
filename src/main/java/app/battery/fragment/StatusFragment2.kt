/*
 * Shows three status labels whose text color and background tint switch between an active and an
 * inactive palette, driven by an activity-scoped LifecycleLiveDataBinder. initViews binds the view
 * model to the fragment lifecycle, then registers a StatusObserver on stateLiveData, and that
 * observer calls the apply methods on each emission. The view cache is cleared by clearViewCache
 * and again after the view is destroyed.
 */
package app.battery.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.battery.databinding.ItemModel
import ooO0OoO.oOoo0O00.ooO0OoO.oOoo0O00.ooO0Oo0O.lifecycle.LifecycleLiveDataBinder
import app.ui.base2.BindingFragment
import com.cxt.swwfksl.R

class StatusFragment2 : BindingFragment<ItemModel, LifecycleLiveDataBinder>(R.layout.zda) {
    val viewCache52: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache52.clear()
    }

    // Looks the view up under the fragment's root and remembers it once found.
    override fun findViewCached(id: Int): View? {
        val cache = viewCache52
        val cached = cache[id]
        if (cached != null) {
            return cached
        }
        val view = getView()?.findViewById<View>(id) ?: return null
        cache[id] = view
        return view
    }

    fun applyFirstStatus(isActive: Boolean) {
        applyTextColors((binding as ItemModel).firstStatus, isActive)
    }

    fun applySecondStatus(isActive: Boolean) {
        applyTextColors((binding as ItemModel).secondStatus, isActive)
    }

    fun applyThirdStatus(isActive: Boolean) {
        applyTextColors((binding as ItemModel).thirdStatus, isActive)
    }

    /**
     * Resolves all four resources on every call through ResourcesCompat with a null theme, then
     * sets the text color and the tint from the same branch, so a label never shows one state's
     * color with the other state's tint.
     */
    fun applyTextColors(textView: TextView, isActive: Boolean) {
        val inactiveTextColor =
            ResourcesCompat.getColor(textView.resources, R.color.qnv, null)
        val activeTextColor =
            ResourcesCompat.getColor(textView.resources, R.color.white, null)

        val inactiveTint =
            ResourcesCompat.getColorStateList(textView.resources, R.color.dx6, null)
        val activeTint =
            ResourcesCompat.getColorStateList(textView.resources, R.color.xw_, null)

        if (isActive) {
            textView.setTextColor(activeTextColor)
            textView.backgroundTintList = activeTint
        } else {
            textView.setTextColor(inactiveTextColor)
            textView.backgroundTintList = inactiveTint
        }
    }

    override fun createViewModel(): LifecycleLiveDataBinder {
        // Activity scope means every fragment in the same activity that asks this way shares one
        // LifecycleLiveDataBinder and its state.
        return ViewModelProvider(requireActivity())[LifecycleLiveDataBinder::class.java]
    }

    override fun initViews() {
        viewModel.bindLifecycle(lifecycle, (binding as ItemModel).root.context)
        val statusObserver = StatusObserver(this)
        // Observed with the fragment itself as lifecycle owner, so updates stop when the fragment
        // is destroyed, not when only its view is.
        viewModel.stateLiveData.observe(this, statusObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache52.clear()
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }

}
