package app.module.page.single.launch

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Makes the fragment that a page names: a route path (starting with '/') through the router, otherwise a
 * fragment class name. Null when nothing answers to the name.
 */
object FragmentFinder {

    @JvmStatic
    fun findFragment(context: Context, name: String): Fragment? {
        if (name.isEmpty()) return null
        return try {
            if (name.startsWith("/")) {
                ARouter.getInstance().build(name).navigation(context) as? Fragment
            } else {
                FragmentFactory().instantiate(context.classLoader, name)
            }
        } catch (e: Exception) {
            null
        }
    }
}
