/*
 * Extension helpers for views: showing and hiding the soft keyboard, scrolling so a target view
 * stays above the keyboard, visibility shortcuts, detaching from a parent, replacing layout params
 * and acting on a view holder's adapter position. The helpers are independent of each other. Only
 * scrollOnKeyboardShow keeps state: a global layout listener that rechecks the visible window
 * frame on every layout pass.
 */
package app.ui.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder

fun View.showKeyboard() {
    (context.getSystemService(StringDecoder.decryptString(byteArrayOf(), 134)) as InputMethodManager)
            .showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    (context.getSystemService(Base64Decryptor.decodeString(byteArrayOf(), 231)) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
}

fun View.scrollOnKeyboardShow(scrollToView: View, onInputMethodManagerShown: (() -> Unit)? = null, onInputMethodManagerHidden: (() -> Unit)? = null) {
    val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)

        // The keyboard counts as shown when it hides more than a quarter of the root view.
        val rootHeight = rootView.height
        // Example: root height 2000 and a visible bottom of 1200 leave 800 hidden, which is more
        // than 500, so the keyboard counts as shown.
        if (rootView.height - rect.bottom > rootHeight / 4) {
            val viewPos = IntArray(2).apply { scrollToView.getLocationInWindow(this) }
            // Scrolls so that the target's bottom edge meets the visible bottom. Example: target
            // top 1100 and height 200 with a visible bottom of 1200 gives a scroll of 100.
            scrollTo(0, viewPos[1] + scrollToView.height - rect.bottom)

            onInputMethodManagerShown?.invoke()
        } else {
            onInputMethodManagerHidden?.invoke()

            scrollTo(0, 0)
        }
    }

    viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.removeFromParent(): Boolean {
    val parent = parent

    // A parent that is not a ViewGroup also yields false.
    return if (parent != null && parent is ViewGroup) {
        parent.removeView(this)
        true
    } else {
        false
    }
}

fun View.updateLayoutParams(update: (ViewGroup.LayoutParams) -> ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
    val layoutParams = layoutParams

    return if (layoutParams != null) {
        val newLayoutParams = update(layoutParams)
        // Whatever update returns is applied, including null.
        this.layoutParams = newLayoutParams
        requestLayout()
        newLayoutParams
    } else {
        null
    }
}

/**
 * Returns the adapter position even when it is NO_POSITION. The function runs only for a valid
 * position.
 */
fun RecyclerView.ViewHolder.runWithAdapterPosition(function: (position: Int) -> Unit) = this.adapterPosition.also {
    if (it != RecyclerView.NO_POSITION) {
        function(it)
    }
}
