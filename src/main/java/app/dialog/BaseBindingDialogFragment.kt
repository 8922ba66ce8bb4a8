/*
 * Builds dialog fragments whose content comes from the data-binding class given as the subclass's
 * type argument. onCreateView finds that class by reflection, calls its static inflate factory and
 * stores the result in binding. onViewCreated then makes the dialog non-cancelable when asked,
 * applies the window background, gravity, size and animations from the open properties, and sets
 * isViewCreated. Subclasses tune the dialog by overriding those properties. A DialogCallback set
 * on the fragment is told on dismissal and then cleared.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.crypto.Base64Decryptor
import app.ui.util.getFragmentColor
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialogFragment<Binding : ViewDataBinding> : DialogFragment(), View.OnClickListener {
    /**
     * Assigned only in inflateBinding, so reading it before onCreateView or after a failed
     * inflation throws because it is lateinit.
     */
    lateinit var binding: Binding
    /**
     * When true, the default, onViewCreated makes the dialog non-cancelable, so neither the back
     * key nor an outside tap dismisses it.
     */
    open val shouldInterceptBack = true
    /**
     * Lazy, so the fragment color is looked up on first use in applyWindowLayout, once the
     * fragment is attached.
     */
    open val backgroundDrawable: Drawable by lazy {
        ColorDrawable(getFragmentColor(R.color.zxw))
    }
    /**
     * Zero keeps the window's own animation style, because applyWindowLayout writes only nonzero
     * values.
     */
    open val windowAnimations: Int = 0
    open val gravity: Int = Gravity.CENTER
    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT
    open val width: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * True from the end of onViewCreated until onDestroyView.
     */
    var isViewCreated = false
        private set

    var dialogCallback: DialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    open override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    open override fun onDestroyView() {
        isViewCreated = false
        super.onDestroyView()
    }

    open override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Clearing after the call means each assigned callback gets onDismissed at most once.
        dialogCallback?.onDismissed()
        dialogCallback = null
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldInterceptBack) {
            configureDialog()
        }
        applyWindowLayout()
        isViewCreated = true
    }

    override fun onClick(view: View) {}
    
    private fun configureDialog() {
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener())
        }
    }

    
    private fun applyWindowLayout() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(backgroundDrawable)

            val lp = window.attributes
            lp.gravity = gravity
            lp.width = width
            lp.height = height
            if (windowAnimations != 0) lp.windowAnimations = windowAnimations

            // Assigning the attributes back is what makes the window apply the changed layout
            // params.
            window.attributes = lp
        }
    }

    // Resolves the Binding type argument of the subclass and creates the binding through its static factory
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        val genericSuperclass = javaClass.genericSuperclass
            ?: throw java.lang.NullPointerException(StringDecoder.decryptString(byteArrayOf(), 189))
        // Only the direct superclass is inspected, so a subclass of a concrete subclass fails this
        // cast, and the exception is not caught below.
        val type = genericSuperclass as ParameterizedType
        return try {
            val bindingType = type.actualTypeArguments[0]
                ?: throw java.lang.NullPointerException(Base64Decryptor.decodeString(byteArrayOf(), 220))
            // A type argument that is a type variable rather than a class also fails here with an
            // uncaught ClassCastException.
            val inflateMethod = (bindingType as Class<*>).getDeclaredMethod(
                Base64Decryptor.decodeString(byteArrayOf(), 189),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                java.lang.Boolean.TYPE
            )
            // The receiver is null because the factory is static, and attachToParent is false so
            // the dialog adds the root itself.
            binding = (inflateMethod.invoke(null, inflater, container, false)
                ?: throw java.lang.NullPointerException(Base64Decryptor.decodeString(byteArrayOf(), 62))) as Binding
            // Ties LiveData observed by the layout to the view lifecycle, so updates stop after
            // onDestroyView.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            null
        }
    }

    abstract class DialogCallback {
        open fun onShow(fragment: BaseBindingDialogFragment<*>, vararg args: Any) {}
        open fun onHide(fragment: BaseBindingDialogFragment<*>, vararg args: Any) {}
        open fun onViewBound(fragment: BaseBindingDialogFragment<*>, vararg args: Any) {}
        open fun onDismissed() {}
    }
    
    private class BackKeyListener: DialogInterface.OnKeyListener {
        /**
         * Returning true for the back key consumes it, and every other key falls through to the
         * dialog.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = keyCode == KeyEvent.KEYCODE_BACK
    }
}
