package app.startup.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Fragment whose view is the root of the [B] binding the subclass creates in [createBinding];
 * [onFirstVisible] runs the first time the fragment is resumed and shown after its view was made.
 */
abstract class AgreementItem<B : ViewDataBinding> : FragmentBase() {

    lateinit var binding: B

    private var firstVisibleDone = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun onFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!firstVisibleDone && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!firstVisibleDone && !hidden && isResumed) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firstVisibleDone = false
    }
}
