/*
 * Shows a fragment already added to its manager, or otherwise replaces the container's content
 * with it, committing with state loss allowed so it can run after state is saved.
 */
package app.lifecycle2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 提供统一的 Fragment 展示与替换逻辑。
 */
object FragmentNavigator {

    fun FragmentManager.showOrReplace(
        targetFragment: Fragment,
        containerViewId: Int,
        tag: String = ""
    ) {
        beginTransaction().apply {
            if (targetFragment.isAdded) show(targetFragment) else {
                if (tag.isEmpty()) replace(containerViewId, targetFragment) else replace(containerViewId, targetFragment, tag)
            }
        }.commitAllowingStateLoss()
    }
}
