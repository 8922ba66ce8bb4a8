/*
 * Hosts a single Fragment chosen at runtime. When the activity creates its views, it reads a route
 * path from the launching intent's extras and removes one entry from those extras. It then asks
 * ARouter to build that path with the remaining extras, expecting a Fragment back. A Fragment that
 * resolves is placed into the container given by getContentViewId. Missing extras, a missing path
 * or a non-Fragment result all fall back to popping the back stack or finishing. An id-keyed view
 * cache is filled lazily by findCachedView and emptied by obtainRouter.
 */
package com.open.container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.startup.base.CoreActivity
import app.feedback.FragmentNavigator
import app.feedback.LogHelper
import app.feedback.SystemBarStyler
import guard.strings.cipher.core.impl.StringCipher
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter
import com.strings.codec.runtime.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.cxt.app.R

/**
 * 容器Activity，根据路由参数加载并显示Fragment
 */
@Route(path = "/open/activity/container")
open class ContainerActivity : CoreActivity() {

    // 视图缓存
    @JvmField
    var findViewCache = mutableMapOf<Int, View>()

    /**
     * 弹出返回栈，如果没有则结束Activity
     */
    fun popBackStackOrFinish() {
        // With one or more back stack entries only the top entry is popped and the activity stays;
        // with zero entries the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        @JvmField
        val paramKey: String =
            StringCipher.decode(
                byteArrayOf(),
                85
            )
    }

    override fun onBeforeCreate(savedInstanceState: Bundle?) {
        // The transparent bar styling is applied to the window before the rest of creation runs.
        SystemBarStyler.applyTransparentBars(window)
        
        // 获取Toolbar
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.xvt)
    }

    override fun initViews() {
        val extras = intent.extras
        val fragment: Fragment?
        if (extras == null) {
            LogHelper.logError(
                StringCipher.decode(
                    byteArrayOf(),
                    172
                ),
                StringDecoder.decryptString(
                    byteArrayOf(),
                    195
                )
            )
            fragment = null
        } else {
            // A missing entry yields null here and leads to the same fallback as having no extras
            // at all.
            val path = extras.getString(
                StringDecoder.decryptString(
                    byteArrayOf(),
                    73
                )
            )
            if (path == null) {
                LogHelper.logError(
                    StringCipher.decode(
                        byteArrayOf(),
                        58
                    ),
                    StringDecoder.decryptString(
                        byteArrayOf(),
                        24
                    )
                )
                fragment = null
            } else {
                LogHelper.logWarning(
                    StringDecoder.decryptString(
                        byteArrayOf(),
                        150
                    ),
                    StringDecoder.decryptString(
                        byteArrayOf(),
                        159
                    ) + path
                )
                // 从Bundle中移除指定的键
                extras.remove(
                    StringCipher.decode(
                        byteArrayOf(),
                        208
                    )
                )
                // 获取路由实例并导航到目标Fragment
                val router = ArouterRouter.getInstance()
                // The extras, minus the removed entry, become the destination's arguments; the
                // safe cast means a route that resolves to nothing or to a non-Fragment leaves
                // fragment null, which ends in popBackStackOrFinish below.
                fragment = router.build(path).with(extras).navigation() as? Fragment
            }
        }
        LogHelper.logWarning(
            StringCipher.decode(
                byteArrayOf(),
                255
            ),
            StringCipher.decode(
                byteArrayOf(),
                255
            ) + fragment
        )
        // 如果Fragment不为空，交给FragmentNavigator显示；否则弹出返回栈或结束Activity
        if (fragment != null) {
            // The new Fragment replaces whatever occupies the container id returned by
            // getContentViewId.
            FragmentNavigator.replaceFragment(supportFragmentManager, fragment, getContentViewId())
        } else {
            popBackStackOrFinish()
        }
    }

    override fun obtainRouter() {
        // Here this override only empties the view cache, so later lookups go back to
        // findViewById.
        findViewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = findViewCache[id]
        // Only non-null results are stored, so an id that is not found is searched again on every
        // call instead of being cached as absent.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                findViewCache[id] = view
            }
        }
        return view
    }

    /**
     * The window's content root is the default container; subclasses may override this to host the
     * Fragment in another view.
     */
    open fun getContentViewId(): Int {
        return android.R.id.content
    }

}
