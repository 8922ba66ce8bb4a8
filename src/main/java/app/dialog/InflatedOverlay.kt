/*
 * Adds a layout as a hidden child of an activity's decor view and switches its visibility. The
 * decor view must be a FrameLayout, or the cast throws. A click on the overlay hides it unless
 * setHideOnClick(false) was called.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class InflatedOverlay(activity: Activity, @LayoutRes layout: Int, callback: OnInflatedListener? = null) {
    private var hideOnClick = true
    
    /**
     * Inflated during construction, and the listener receives the view after it is attached but
     * while it is still hidden.
     */
    var view: View = activity.window.decorView.let { decor ->
        val parent = (decor as FrameLayout)
        val overlay = LayoutInflater.from(activity).inflate(layout, parent, false)
        overlay.visibility = View.GONE
        overlay.setOnClickListener { onOverlayClick(this, it) }
        parent.addView(overlay)
        callback?.onInflated(overlay)
        overlay
    }

    private fun onOverlayClick(overlay: InflatedOverlay, view: View) {
        if (overlay.hideOnClick) overlay.hide()
    }

    fun isVisible() = view.visibility == View.VISIBLE
    fun isHideOnClick() = hideOnClick
    fun setHideOnClick(yes: Boolean) { hideOnClick = yes }
    open fun hide() { view.visibility = View.INVISIBLE }
    open fun show() { view.visibility = View.VISIBLE }

    interface OnInflatedListener {
        fun onInflated(overlay: View)
    }
}
