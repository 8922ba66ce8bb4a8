/*
 * Resolves color resources with the caller's theme; a fragment uses its host activity's theme, or
 * null when detached.
 */
package app.ui.util

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun Activity.getActivityColor(@ColorRes colorRes: Int) : Int {
    return resources.getColor(colorRes, theme)
}

fun Fragment.getFragmentColor(@ColorRes colorRes: Int) : Int {
    return resources.getColor(colorRes, activity?.theme)
}
