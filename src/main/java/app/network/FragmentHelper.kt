/*
 * Removes, shows or replaces fragments, committing each transaction with commitAllowingStateLoss,
 * so a change made after state is saved can be lost on restore. showFragment forwards to
 * showFragmentAnimated with no animations. Each public method first passes a message built from
 * runtime-decoded strings to TokenHolder.info, then builds and commits its transaction.
 */
package app.network

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.app.crypto.strings.StringDecryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder

object FragmentHelper {

    @JvmField
    val TAG = StringDecryptor.decrypt(byteArrayOf(), 51)

    /** Remove a fragment from a container (non-destructive if not added). */
    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        TokenHolder.info(StringDecoder.decryptString(byteArrayOf(), 67), StringDecoder.decryptString(byteArrayOf(), 0) + fragment)
        // When the fragment is not added, this transaction is never committed and nothing changes.
        val transaction = fragmentManager.beginTransaction()
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /** Unhide or replace a fragment in a container. */
    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        TokenHolder.info(StringDecoder.decryptString(byteArrayOf(), 252),
            StringBuilderHelper.buildMessage(byteArrayOf(), 142,
                StringBuilder().append(StringDecryptor.decrypt(byteArrayOf(), 8)).append(fragment), containerId))
        // Zero for both animation ids means no custom animations are set.
        showFragmentAnimated(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    /** Show fragment with animation. */
    fun showFragmentAnimated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        animIn: Int = 0,
        animOut: Int = 0
    ) {
        TokenHolder.info(StringDecoder.decryptString(byteArrayOf(), 2),
            StringBuilderHelper.buildTaggedMessage(byteArrayOf(), 54,
                StringBuilder().append(StringDecoder.decryptString(byteArrayOf(), 54)).append(fragment), containerId))
        val transaction = fragmentManager.beginTransaction()
        // Animations only apply to operations added after this call
        if (animIn != 0 && animOut != 0) {
            transaction.setCustomAnimations(animIn, animOut)
        }
        // An added fragment is only made visible, so containerId and tag are ignored; otherwise
        // replace removes every fragment currently in the container.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else if (tag.isEmpty()) {
            transaction.replace(containerId, fragment)
        } else {
            transaction.replace(containerId, fragment, tag)
        }
        transaction.commitAllowingStateLoss()
    }
}
