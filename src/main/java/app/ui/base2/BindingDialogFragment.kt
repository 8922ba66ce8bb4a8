package app.ui.base2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.lifecycle.rx.AutoDisposable

/**
 * A base DialogFragment that supports Android Data Binding.
 *
 * This class allows derived dialog fragments to benefit from automatic layout binding
 * and binding lifecycle management, simplifying dialog creation with less boilerplate.
 *
 * It:
 * - Automatically inflates a layout resource and binds it using [DataBindingUtil].
 * - Sets the `LifecycleOwner` on the binding to observe LiveData.
 * - Provides default styling for fullscreen dialogs via [FullScreenDialog].
 * - Allows override of `width`, `height`, and `gravity` values.
 *
 * @param B The binding class that extends [ViewDataBinding].
 * @property layoutRes The layout resource ID to inflate as the dialog content.
 */
open class BindingDialogFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutRes: Int,
) : AppCompatDialogFragment() {

    var resultHolder: AutoDisposable<Int>? = null

    /** The view binding instance tied to this dialog's lifecycle. */
    lateinit var binding: B

    /**
     * Override to define the layout width. By default, it matches the parent.
     */
    open val width: Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Override to define the layout height. By default, it matches the parent.
     */
    open val height: Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Override to define the window gravity. Default is gravity none.
     */
    open val gravity: Int get() = Gravity.NO_GRAVITY

    /**
     * Called to create the dialog. Uses [FullScreenDialog] if context is available.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context
        return if (ctx != null) {
            FullScreenDialog(ctx, theme).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }.also {
                isCancelable = false
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    /**
     * Inflates the view using DataBinding and attaches the lifecycle owner.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Cleans up the binding reference and lifecycle owner on destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    /**
     * Called when the view is created. Delegates post-creation setup to [onContentReady].
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onContentReady()
    }

    /**
     * Hook for subclasses to implement setup logic after the view is created and bound.
     */
    open fun onContentReady() {}

    /**
     * Called when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A fullscreen dialog implementation that supports edge-to-edge layout.
     *
     * @param context The context used for creating the dialog.
     * @param theme The theme resource ID for styling.
     */
    inner class FullScreenDialog(context: Context, theme: Int) :
        AppCompatDialog(context, theme) {

        /**
         * Configures the window when the dialog is created.
         *
         * - Transparent background
         * - Size from [width] and [height]
         * - Draws the system bar backgrounds
         * - Clipping to outline for rounded shapes
         */
        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(width, height)
                setClipToOutline(true)
                if (gravity != Gravity.NO_GRAVITY) {
                    setGravity(gravity)
                }
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }

        /**
         * Lays the content out behind the status bar and, on Android 9+ (P),
         * into the display cutout.
         */
        @Suppress("DEPRECATION")
        override fun onStart() {
            super.onStart()
            window?.apply {
                decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Android 9+ (P): Enable full-screen with notch/cutout
                    attributes = attributes.apply {
                        layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                }
                decorView.setPadding(0, 0, 0, 0)
            }
        }

    }
}
