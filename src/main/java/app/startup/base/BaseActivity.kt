/*
 * Base activity that splits creation into a pre-create hook, a continue check and view setup, and
 * runs a one-time release hook. onCreate calls onBeforeCreate, then shouldContinue; a false result
 * finishes the screen and skips initViews, and isValidFlag keeps reporting that outcome. Release
 * runs on the first of onPause while finishing, or onDestroy. findCachedView keeps findViewById
 * results in viewCache until obtainRouter clears it.
 */
package app.startup.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity : AppCompatActivity(), IBase {

    val viewCache = mutableMapOf<Int, View>()
    open fun obtainRouter() {
        viewCache.clear()
    }

    /**
     * Only non-null lookups are stored, so an id missing from the layout is searched again on
     * every call.
     */
    open fun findCachedView(resId: Int): View? {
        var cached = viewCache[resId]
        if (cached == null) {
            cached = findViewById(resId)
            if (cached != null) {
                viewCache[resId] = cached
            }
        }
        return cached
    }

    var pendingResult: AtomicReference<Any> = AtomicReference()

    open fun finishScreen() {
        //正常finish
        finish()
    }

    /**
     * 是否继续加载页面
     */
    open fun shouldContinue(): Boolean {
        return true
    }

    private var isValid = true

    abstract fun initViews()

    open fun getTag(): String {
        return ""
    }

    open fun onBeforeCreate(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeCreate(savedInstanceState)
        // Stored so later code can check isValidFlag and skip work once the screen is finishing.
        isValid = shouldContinue()
        if (isValid.not()) {
            finishScreen()
            //在finish后不在调用任何回调
            return
        }
        initViews()
    }

    open fun onRelease() {

    }

    private var isCleanedUp = false

    /**
     * Pausing while finishing and then being destroyed calls this twice, and isCleanedUp makes
     * onRelease run only on the first call.
     */
    private fun releaseOnce() {
        if (isCleanedUp.not()) {
            isCleanedUp = true
            onRelease()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseOnce()
    }

    override fun onPause() {
        super.onPause()
        if (this.isFinishing) {
            releaseOnce()
        }
    }

    // The extension is imported under an alias so this member does not resolve to itself
    val lifecycleScope: CoroutineScope
        get() = ownerLifecycleScope

    /**
     * 是否需要继续执行
     */
    fun isValidFlag(): Boolean {
        return isValid
    }

    /**
     * [finish]快捷方法
     */
    open fun finishActivity() {
        finish()
    }
}
