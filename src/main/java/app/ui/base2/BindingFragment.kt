package app.ui.base2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import app.fragment.LogHelper
import app.fragment.lifecycle.FragmentLifecycleListener

import java.util.concurrent.atomic.AtomicReference

import app.core.ui.viewmodel.ViewModelBase

/**
 * A base generic fragment that integrates Android Data Binding with MVVM architecture.
 *
 * Automatically inflates and binds the layout and manages lifecycle callbacks for
 * easier ViewModel and binding setup.
 *
 * @param VB The View Binding class for this fragment.
 * @param VM The ViewModel type related to this fragment.
 * @property layoutId The layout resource ID to inflate for this fragment.
 */
abstract class BindingFragment<VB : ViewDataBinding, VM : ViewModelBase>(
    @LayoutRes private val layoutId: Int
) : Fragment() {

    /** Indicates whether the fragment has completed its first-time initialization. */
    private var initialized = false

    /** Holds reference to a lifecycle listener, if any. */
    var listenerRef: AtomicReference<Any?> = AtomicReference<Any?>()

    /**
     * Lazy-initialized ViewModel instance to avoid unnecessary creation until accessed.
     */
    val viewModel: VM by lazy { createViewModel() }

    /** The binding instance for the fragment's layout. */
    lateinit var binding: VB

    /** Light (true) or dark (false) system bar icons; null leaves them unchanged. */
    open val statusBarLight: Boolean? get() = null
    private fun applyLightBars(context: Context) {
        statusBarLight?.let { isLight ->
            if (context is Activity) {
                context.window.apply {
                    WindowInsetsControllerCompat(this, decorView).apply {
                        isAppearanceLightStatusBars = isLight
                        isAppearanceLightNavigationBars = isLight
                    }
                }
            }
        }
    }


    private var finishHandled = false

    private fun notifyFinishing() {
        if (!finishHandled) {
            finishHandled = true
            onFinishing()
        }
    }

    /** Called once when the hosting activity is found finishing on pause. */
    open fun onFinishing() {}


    /**
     * Creates and returns the ViewModel instance for this fragment.
     *
     * Must be implemented by subclasses to specify how the ViewModel is obtained.
     *
     * @return The ViewModel instance associated with this fragment.
     */
    abstract fun createViewModel(): VM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyLightBars(context)
    }

    /**
     * Inflates the layout and sets up data binding with this fragment as the lifecycle owner.
     *
     * @return The inflated view for the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setLifecycleOwner(this)
        return binding.root
    }

    /** Called when the fragment is paused. Notifies the listener and detects finishing. */
    override fun onPause() {
        super.onPause()
        val listener: Any? = listenerRef.get()
        if (listener != null) {
            if (listener is FragmentLifecycleListener) {
                listener.onFragmentPause(this)
            }
        }
        try {

            if (requireActivity().isFinishing) {
                notifyFinishing()
            }

        } catch (e: Exception) {
            LogHelper.logMessage(e.toString())
        }
    }


    override fun onResume() {
        super.onResume()
        // If this is the first time we are resuming, call onFirstResume
        if (!initialized) {
            onFirstResume()
            initialized = true
        }
        // regardless, still need to let the listener know we have resumed
        val listener: Any? = listenerRef.get()
        if (listener != null) {

            if (listener is FragmentLifecycleListener) {

                listener.onFragmentResume(this)
            }
        }
    }

    /**
     * Called once on the first resume of this fragment.
     *
     * Subclasses can override this to perform initialization logic that should
     * happen only once. This is distinct from [onCreate], as it waits until the
     * fragment is resumed and in a valid UI state.
     */
    open fun onFirstResume() {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        setupObservers()
    }

    /**
     * Called after view creation to allow subclasses to initialize views.
     */
    abstract fun initViews()

    /**
     * Optional hook for setting up UI event listeners.
     */
    open fun setupListeners() {}

    /**
     * Optional hook for subscribing to ViewModel or LiveData observers.
     */
    open fun setupObservers() {}


    open fun clearViewCache() {}

    open fun findViewCached(viewId: Int): View? = view?.findViewById(viewId)

    override fun onDestroyView() {
        super.onDestroyView()


    }


}
