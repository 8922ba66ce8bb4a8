package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base Activity with ViewBinding support
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    // Simple name of the concrete activity class
    private val tag: String = javaClass.simpleName

    /**
     * Inflate the binding for this activity
     */
    abstract fun inflateBinding(): VB

    /**
     * Setup UI components after binding is initialized
     */
    abstract fun initViews()

    /**
     * Called from onCreate after [initViews]
     */
    abstract fun setupListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        initViews()
        setupListeners()
    }
}
