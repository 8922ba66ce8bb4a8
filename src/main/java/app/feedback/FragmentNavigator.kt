/*
 * Wraps FragmentManager transactions that put a fragment into a container or remove it, and logs
 * each call through Logger2 first. navigateTo resolves a fragment from an ARouter path and passes
 * it to replaceFragment. replaceFragment calls showFragment with no animations. showFragment shows
 * a fragment that is already added, and otherwise replaces the container's contents with it. Every
 * commit uses commitAllowingStateLoss, so it does not throw after state is saved, but the change
 * can be lost if the activity is recreated.
 */
package app.feedback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.alibaba.android.arouter.launcher.ARouter
import com.strings.codec.runtime.StringDecoder

object FragmentNavigator {

    val fragmentTag = Base64Decryptor.decodeString(byteArrayOf(), 101)

    fun navigateTo(manager: FragmentManager, path: String, containerId: Int) {
        // Anything ARouter returns that is not a Fragment, including null, becomes null here, and
        // the call then does nothing.
        val fragment = ARouter.getInstance().build(path).navigation() as? Fragment
        fragment?.let {
            replaceFragment(manager, it, containerId)
        }
    }

    fun removeFragment(
        manager: FragmentManager,
        fragment: Fragment
    ) {
        Logger2.logVerbose(StringDecoder.decryptString(byteArrayOf(), 214), Base64Decryptor.decodeString(byteArrayOf(), 136) + fragment)
        val transaction = manager.beginTransaction()
        // The transaction is begun either way but committed only for an added fragment; otherwise
        // it is dropped unused.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    fun showFragment(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        Logger2.logVerbose(Base64Decryptor.decodeString(byteArrayOf(), 46), StringDecoder.decryptString(byteArrayOf(), 191) + fragment + Base64Decryptor.decodeString(byteArrayOf(), 253) + containerId)
        val transaction = manager.beginTransaction()

        // Animations only apply to operations added after they are set
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }

        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }

        transaction.commitAllowingStateLoss()
    }

    fun replaceFragment(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        Logger2.logVerbose(StringDecoder.decryptString(byteArrayOf(), 164), Base64Decryptor.decodeString(byteArrayOf(), 43) + fragment + Base64Decryptor.decodeString(byteArrayOf(), 143) + containerId)
        showFragment(manager, fragment, containerId, tag, 0, 0)
    }
}
