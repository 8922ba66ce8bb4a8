/*
 * Walks a Context's wrapper chain to find the Activity behind it, and offers that Activity as a
 * LifecycleOwner when it is a FragmentActivity.
 */
package app.ui.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityLookup {
    fun findActivity(context: Context): Activity? {
        var current: Context? = context

        // The walk stops at an Application or Service, or at a context that is not a wrapper; each
        // of these ends in null.
        while (current != null && current !is Activity) {
            when (current) {
                is Application, is Service -> break
                else -> {
                    current = (current as? ContextWrapper)?.baseContext
                }
            }
        }
        return current as? Activity
    }

    /**
     * A plain Activity that is not a FragmentActivity yields null.
     */
    fun findLifecycleOwner(context: Context): LifecycleOwner? {
        return findActivity(context) as? FragmentActivity
    }
}
