/*
 * Shows fragments in a container and creates fragments from route paths; createFragment passes a
 * Ref holder to ResultCallback, which the router fills with the routed fragment.
 */
package app.fragment

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crypto.Base64Decryptor
import app.lifecycle2.FragmentNavigator
import app.route.Router
import kotlin.jvm.internal.Ref

fun FragmentManager.showFragment(containerId: Int, fragment: Fragment?) {
    val currentFragment = findFragmentById(containerId)
    // A fragment already in the container takes precedence, so the argument is used only when the
    // container is empty.
    val targetFragment = currentFragment ?: fragment
    if (targetFragment != null) {
        with(FragmentNavigator) {
            this@showFragment.showOrReplace(targetFragment, containerId)
        }
    }
}

object FragmentHelper {

    val application: Application get() = AppHolder.application

    // 通过路由创建 Fragment
    fun createFragment(context: Context, pagePath: String): Fragment? = try {
        val result = Ref.ObjectRef<Fragment?>()
        Router.buildRequest(pagePath).navigate(context, ResultCallback(result))
        result.element
    } catch (e: Exception) {
        // Any exception becomes a null result after an error log.
        LogHelper.logError(
            Base64Decryptor.decrypt(byteArrayOf(), 109),
            "${Base64Decryptor.decrypt(byteArrayOf(), 161)}${e.message}"
        )
        null
    }
}
