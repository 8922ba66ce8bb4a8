package app.view.lifecycle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.layout.screen.asLifecycleOwner
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.launch

/**
 * View with [ViewModelStoreOwner] interface support to be able to use shared view-models between view tree hierachy
 * Use this view instead of ConstraintLayout
 */
abstract class ViewModelConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ViewModelStoreOwner {

    private val store: ViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store

    @Suppress("LeakingThis")
    private val lifecycleOwnerLazy = lazy {
        findViewTreeLifecycleOwner() ?: context.asLifecycleOwner()!!
    }

    private val lifecycleScopeLazy = lazy {
        findViewTreeLifecycleOwner()?.lifecycleScope ?: context.asLifecycleOwner()!!.lifecycleScope
    }

    private val lifecycleLazy = lazy {
        findViewTreeLifecycleOwner()?.lifecycle ?: context.asLifecycleOwner()!!.lifecycle
    }

    @Suppress("SpellCheckingInspection")
    private val activity: FragmentActivity
        get() = context as FragmentActivity

    val lifecycleScope: LifecycleCoroutineScope
        get() = lifecycleScopeLazy.value

    val lifecycleOwner: LifecycleOwner
        get() = lifecycleOwnerLazy.value

    val lifecycle: Lifecycle
        get() = lifecycleLazy.value

    val fragmentActivity: FragmentActivity
        get() = activity

    /**
     * By using trick like this it's possible to retrieve view model in the same context with reified type argument
     */
    @MainThread
    inline fun <reified VM : ViewModel> viewModels(
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
    ): Lazy<VM> {
        val factoryPromise = factoryProducer ?: { ViewModelProvider.NewInstanceFactory() }

        // Pass viewModelStore implementation by overriding storeProducer lambda
        return ViewModelLazy(viewModelClass = VM::class, storeProducer = { viewModelStore }, factoryProducer = factoryPromise)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Notify visibility each time the owning lifecycle reaches RESUMED
        findViewTreeLifecycleOwner()?.let {
            it.lifecycleScope.launch {
                it.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    Logger2.logNoticeLegacy(StringDecoder.decode(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 207))
                    onVisible()
                }
            }
        }
        onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModelStore.clear()
        onDetach()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> onVisible()
            View.GONE, View.INVISIBLE -> onInvisible()
        }
    }

    /**
     * Called when view has been added to window
     */
    abstract fun onAttach()

    /**
     * Called when view has been detached from window
     */
    abstract fun onDetach()

    /**
     * Called when view become visible
     */
    abstract fun onVisible()

    /**
     * Called when view become invisible or gone
     */
    abstract fun onInvisible()
}
