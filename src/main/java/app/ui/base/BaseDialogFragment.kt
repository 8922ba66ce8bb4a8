package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.binding.layout.screen.ScreenMetrics

/**
 * Base DialogFragment with ViewBinding support
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    // Optional callback receiving a Boolean
    open var resultCallback: ((Boolean) -> Unit)? = null

    private var _binding: VB? = null
    lateinit var binding: VB

    /**
     * Inflate the binding for this dialog fragment
     */
    abstract fun inflateBinding(): VB

    /**
     * Setup UI components after binding is initialized
     */
    abstract fun setupViews()

    /**
     * Called from onViewCreated before [setupViews]
     */
    abstract fun setupDialogContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBinding()
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Make dialog width 95% of screen
        dialog?.window?.let {
            val metrics = ScreenMetrics.INSTANCE
            val dialogWidth = metrics.screenWidth / 100 * 95
            it.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            it.decorView.setPadding(0, 0, 0, 0)
            it.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        setupDialogContent()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
