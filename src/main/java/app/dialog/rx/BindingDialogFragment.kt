/*
 * Hosts a data-binding layout inside a dialog window and delivers the dialog's outcome through an
 * Rx Observable. The subclass supplies the binding in createBinding while the content view is
 * created, and the result source in createResultSubject, which is built on first use and then
 * shared by setResult and showAsDialog. After the activity is created, a next-frame callback makes
 * this fragment the binding's lifecycle owner and then calls onBindingReady. The inner dialog
 * sizes and styles its window from the fragment's overridable getters.
 */
package app.dialog.rx

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.startup.base.BaseDialogFragment
import app.startup.base.ScreenSize
import app.drawable.shape.RoundRectDrawable
import extensions.context.units.dpToPx
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

/**
 * DialogFragment base that inflates a data binding and attaches its lifecycle owner on the next frame.
 *
 * Subclasses are expected to provide a [ViewDataBinding] instance via [createBinding] and
 * return a [DialogResultObservable] via [createResultSubject].
 */
abstract class BindingDialogFragment<T : Any>() : BaseDialogFragment() {

    private var binding: ViewDataBinding? = null
    /**
     * Built by resultSubjectLazy and reused for every later result or show call while it stays
     * non-null.
     */
    private var resultSubject: DialogResultObservable<T>? = null
    /**
     * Width-to-height ratio; zero or a negative value leaves the height to getLayoutHeight.
     */
    private var aspectRatio: Float = 0f
    /**
     * Created only on the first getBackgroundDrawable call; the 8 dp corner radius is applied only
     * if a context exists at that moment.
     */
    private val backgroundDrawable = lazy {
        RoundRectDrawable(context, -1).also { drawable ->
            context?.let { ctx ->
                drawable.cornerRadius = ctx.dpToPx(8).toFloat()
            }
        }
    }
    /**
     * A negative value makes BindingDialog leave the decor view's elevation unchanged.
     */
    private val elevation = -1
    private val layoutHeight = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Calls createResultSubject only while no subject is held, so setResult and showAsDialog work
     * with the same instance.
     */
    private val resultSubjectLazy: DialogResultObservable<T>?
        get() {
            if (resultSubject == null) {
                resultSubject = createResultSubject()
            }
            return resultSubject
        }

    /**
     * Passes the result on to the observer that subscribed to the latest shown Observable; nothing
     * happens if no observer has subscribed.
     */
    open fun setResult(result: T) {
        resultSubjectLazy?.emitResult(result)
    }

    open fun onBindingReady() = Unit

    /**
     * Unlike onDestroyView, this also drops the reference, so a pending next-frame callback finds
     * no binding.
     */
    fun unbindBinding() {
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
        binding = null
    }

    /**
     * The returned Observable only receives results once subscribed, because its holder for the
     * observer is created on subscription.
     */
    fun showAsDialog(fragmentManager: FragmentManager, tag: String?): Observable<T> {
        return resultSubjectLazy!!.showDialog(fragmentManager, tag, this)
    }

    open fun getAvailableWidth(): Int {
        // Screen width minus a 72 dp margin, e.g. a 1080 px screen at density 3 gives 1080 - 216 =
        // 864. Without a context, 72 raw pixels are subtracted instead.
        return ScreenSize.getScreenWidth() - (context?.dpToPx(72) ?: 72)
    }

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
    }

    fun getAspectRatio(): Float = aspectRatio

    open fun getLayoutHeight(): Int = layoutHeight

    open fun getElevation(): Int = elevation

    open fun configureWindow(window: Window) = Unit

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBinding(inflater, container).also { binding = it }.root
    }

    abstract fun createResultSubject(): DialogResultObservable<T>

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding

    /**
     * Zero means the window's gravity is left unchanged.
     */
    open fun getGravity(): Int = 0

    open fun getBackgroundDrawable(): Drawable = backgroundDrawable.value

    /**
     * Runs after onCreateContentView has stored the binding, so the frame callback can find it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindOnNextFrame()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returns the inner dialog so that its onCreate applies this fragment's window settings.
        return BindingDialog(context, theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keep binding lifecycle aligned with the fragment's view lifecycle.
        binding?.apply {
            unbind()
            this.lifecycleOwner = null
        }
    }

    /**
     * Attaches the binding's lifecycle owner on the next frame, then calls [onBindingReady].
     */
    fun bindOnNextFrame() {
        // The callback runs once, on the next frame. If unbindBinding ran in the meantime, only
        // onBindingReady runs.
        val schedule = Choreographer.getInstance()
        schedule.postFrameCallback {
            binding?.let {
                // Inside let the binding is named it, so this still refers to the fragment.
                it.lifecycleOwner = this
            }
            onBindingReady()
        }
    }

    inner class BindingDialog(
        context: Context?,
        themeResId: Int
    ) : AppCompatDialog(context, themeResId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val fragment = this@BindingDialogFragment
            window?.apply {
                setBackgroundDrawable(fragment.getBackgroundDrawable())
                val width = fragment.getAvailableWidth()
                val height = fragment.getLayoutHeight()
                // Height comes from the ratio when both it and width are positive, e.g. width 864
                // and ratio 1.5 give 576. Otherwise getLayoutHeight is used, which is WRAP_CONTENT
                // by default.
                setLayout(width, if (fragment.getAspectRatio() > 0 && width > 0)
                            (width / fragment.getAspectRatio()).roundToInt()
                            else height
                )

                // Clips the window content to the background's outline, so content does not draw
                // outside the rounded corners.
                setClipToOutline(true)
                if (fragment.getElevation() >= 0) {
                    decorView.elevation = fragment.getElevation().toFloat()
                }
                if (fragment.getGravity() != 0) {
                    setGravity(fragment.getGravity())
                }
                // Runs last, so subclass changes override the settings above.
                fragment.configureWindow(this)
            }
        }

        override fun onStart() {
            super.onStart()
            // Clears the decor view's padding on every start, so the content fills the window.
            window?.decorView?.apply {
                setPadding(0, 0, 0, 0)
            }
        }
    }
}
