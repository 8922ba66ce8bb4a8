package app.base.common.framework.core.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.startup.base.BaseViewFragment

/**
 * Fragment whose view is the root of the [VB] binding the subclass creates in [createViewBinding].
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseViewFragment() {

    lateinit var viewBinding: VB

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = createViewBinding(inflater, container)
        return viewBinding.root
    }
}
