/*
 * Serves as a base for activities whose layout binding and view model are built from the two type
 * arguments given by a concrete subclass. onCreate creates both by reflection before it sets up
 * the status bar, so subclass code that reads binding or viewModel must run after super.onCreate.
 * The loading methods share one lazily created AnimatedTipView, and its suppressed flag decides
 * whether updateLoading changes the shown text. Open hook methods let subclasses change back-key
 * handling, colours, titles and status-bar setup.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.Base64Decryptor
import app.statusbar.StatusBarConfig
import app.tip.ui.AnimatedTipView
import app.ui.util.getActivityColor
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<T : ViewDataBinding, M : ViewModel> : AppCompatActivity() {
    lateinit var binding: T
    lateinit var viewModel: M
    var resumed: Boolean = true
    private var loadingDialog: AnimatedTipView? = null

    private fun invokeDismissCallback(
        function: () -> Unit,
        di: DialogInterface
    ) {
        function.invoke()
    }

    /**
     * Type arguments are read from the direct superclass, so the cast fails if that superclass is
     * not parameterized, for example when a subclass sits in between. The binding class's static
     * factory taking an inflater, a parent and an attach flag is called with a null parent and
     * false, and its root becomes the content view.
     */
    private fun initBindingAndViewModel() {
        val type = javaClass.genericSuperclass
        val parameterizedType = type as ParameterizedType
        try {
            // 通过反射来创建DataBinding和ViewModel实例
            val clazzBinding = parameterizedType.actualTypeArguments[0] as Class<*>
            val clazzVm: Class<M>
            val clazzBindingMethod = clazzBinding.getDeclaredMethod(
                Base64Decryptor.decodeString(
                    byteArrayOf(
                    ), 184
                ),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // A null receiver works only because the looked-up method is static; the caught
            // reflection failures are printed and leave binding and viewModel uninitialised, so
            // later reads throw.
            val invoke = clazzBindingMethod.invoke(null, layoutInflater, null, false)
            binding = invoke as T
            setContentView(binding.root)
            clazzVm = parameterizedType.actualTypeArguments[1] as Class<M>
            // A ViewModelProvider scoped to this activity returns the same instance of this class
            // across configuration changes.
            viewModel = ViewModelProvider(this).get(clazzVm)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    fun showLoading(message: String? = Base64Decryptor.decodeString(
        byteArrayOf(

        ), 25
    )) {
        // Created once and reused, so repeated calls only change the message on the same view.
        if (loadingDialog == null) {
            loadingDialog = AnimatedTipView(
                this
            )
        }
        loadingDialog!!.showMessage(message)
    }

    fun hideLoading() {
        // Clearing suppressed first means updateLoading calls are ignored until reloadLoading sets
        // it again.
        loadingDialog?.suppressed = false
        dismissLoading()
    }

    fun showAlertDialog(
        message: String = StringDecoder.decryptString(
            byteArrayOf(
            ), 170
        ),
        title: String = "",
        cancelable: Boolean = true,
        positiveText: String? = StringDecoder.decryptString(
            byteArrayOf(

            ), 16
        ),
        positiveClick: (() -> Unit)? = null,
        negativeText: String? = "",
        negativeClick: (() -> Unit)? = null,
        dismissClick: (() -> Unit)? = null
    ) {
        val builder = MessageDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(cancelable)
        // A button is added only for non-empty text; negativeText defaults to empty, so by default
        // only the positive button appears.
        if (!positiveText.isNullOrEmpty()) {
            builder.setPositiveButtonText(
                positiveText,
                object : PositiveCallback {
                    override fun onClick() {
                        positiveClick?.invoke()
                    }
                })
        }
        if (!negativeText.isNullOrEmpty()) {
            builder.setNegativeButton(
                negativeText,
                object : NegativeCallback {
                    override fun onClick() {
                        negativeClick?.invoke()
                    }
                })
        }
        val dialog = builder.create()
        if (dismissClick != null) {
            dialog.setOnDismissListener { di ->
                invokeDismissCallback(dismissClick, di)
            }
        }
        dialog.show()
    }

    fun updateLoading(message: String) {
        // Text changes only while suppressed is true, that is after reloadLoading and before
        // hideLoading; a null dialog also skips the update.
        if (loadingDialog?.suppressed == true) {
            loadingDialog?.update(message)
        }
    }

    fun dismissLoading() {
        loadingDialog?.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBindingAndViewModel()
        // The dark-font setting is applied first so a configureStatusBar override can change it
        // before commit applies everything.
        var statusBarConfig = StatusBarConfig.of(this)
        statusBarConfig.setDarkFont(
            isStatusBarDarkFont(),
            0.2f
        )
        statusBarConfig = configureStatusBar(statusBarConfig)
        statusBarConfig.commit()
        supportActionBar?.hide()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key so the default handling never runs; other keys, or
        // a false hook, fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && shouldInterceptBack()) {
            // 拦截返回事件，不执行任何操作
            return true
        }

        return super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun onRestart() {
        super.onRestart()
        // Starts true because onRestart is not called on the first start; onStop clears it and it
        // is set again when the stopped activity comes back.
        resumed = true
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    open fun shouldInterceptBack(): Boolean {
        // 在子类中重写这个方法以控制是否拦截后退按钮事件
        return false
    }

    open fun getBackgroundColor(): Int {
        return getActivityColor(
            R.color.white
        )
    }

    /**
     * Clears suppressed so showLoading runs as usual, then sets it so later updateLoading calls
     * change this dialog's text.
     */
    fun reloadLoading(message: String? = StringDecoder.decryptString(
        byteArrayOf(
        ), 238
    )) {
        loadingDialog?.suppressed = false
        showLoading(message)
        loadingDialog?.suppressed = true
    }

    open fun onToastMessage(message: String) {}

    open fun onLoadingMessage(message: String) {}

    open fun getPageTitle(): String {
        return title.toString()
    }

    open fun getEmptyView(): View? {
        return null
    }

    open fun isStatusBarDarkFont(): Boolean {
        return false
    }

    /**
     * Receives the config after the dark-font setting and must return the one to commit; the
     * default returns it unchanged.
     */
    open fun configureStatusBar(statusBarConfig: StatusBarConfig) =
        statusBarConfig

    open fun onPreRender() {}

    /** Whether the page shows a title bar of its own. */
    open fun hasTitleBar(): Boolean = false
}
