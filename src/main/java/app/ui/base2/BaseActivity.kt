/*
 * Base activity that lays content out under a transparent status bar, binds a layout and leaves
 * setup and view model creation to subclasses. Window flags are set before super.onCreate, then
 * the constructor's layout is bound, and only afterwards does initViews run, so binding is ready
 * there. viewModel is built by createViewModel on first access, not during onCreate. Pauses and
 * resumes are relayed to pendingCallback when it holds a FragmentLifecycleListener.
 */
package app.ui.base2

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.fragment.lifecycle.FragmentLifecycleListener
import app.core.ui.viewmodel.ViewModelBase
import app.config.loader.AppConstants
import app.config.loader.ConfigLoader
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity<VB : ViewDataBinding, VM : ViewModelBase>(@LayoutRes val layoutResId: Int) : AppCompatActivity() {

    protected val viewModel: VM by lazy { createViewModel() }
    protected lateinit var binding: VB
    private var finishHandled = false


    override fun onCreate(savedInstanceState: Bundle?){
        //状态栏透明，内容延伸到状态栏下方，刘海屏使用短边模式
        lifecycle
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // Cutout mode exists only from API 28; short-edge mode lets content extend into a notch on
        // the short sides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResId)
        initViews(savedInstanceState)
    }

    abstract fun initViews(savedInstanceState: Bundle?)


    abstract fun createViewModel(): VM


    /**
     * Only a FragmentLifecycleListener stored here receives onPause and onResume; other values or
     * null are ignored.
     */
    var pendingCallback = AtomicReference<Any?>()


    override fun onPause() {
        super.onPause()
        pendingCallback.get()?.let {
            if (it is FragmentLifecycleListener) {
                it.onPause(this)
            }
        }
        if (isFinishing && !finishHandled) {
            finishHandled = true
        }
    }

    override fun onResume() {
        super.onResume()
        pendingCallback.get()?.let {
            if (it is FragmentLifecycleListener) {
                it.onResume(this)
            }
        }
    }


    override fun getResources(): Resources {
        // A missing or null key counts as true, keeping system font scaling; only an explicit
        // false pins fontScale to 1.0.
        return if ((ConfigLoader.configMap[AppConstants.KEY] as Boolean?) ?: true) {
            super.getResources()//使用系统的字体缩放
        } else {
            createConfigurationContext(super.getResources().configuration)
                .resources.apply {
                    configuration.fontScale = 1.0f //倍率
                    // 密度也需要不变
                    displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
                }
        }//修复字体大小随系统调整问题
    }




}
