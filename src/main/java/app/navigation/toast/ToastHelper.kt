/*
 * Shows short toasts using the hosting activity as the toast context when one is found, otherwise
 * the application context. findActivity unwraps ContextWrapper layers recursively, returning null
 * at an Application or Service and logging the class name for any other context. The fragment
 * variants return silently when the fragment has no activity.
 */
package app.navigation.toast

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder

// Walks the ContextWrapper chain (starting from fallback when given) to the hosting activity.
fun Context.findActivity(fallback: Context? = null): AppCompatActivity? {
    // Only the top-level call uses fallback; the recursive calls pass none, so unwrapping
    // continues from each baseContext.
    with(fallback ?: this) {
        return when (this) {
            is AppCompatActivity -> this
            is Application, is Service -> null
            is ContextWrapper -> baseContext?.findActivity()
            else -> {
                Logger2.logInfoMessage(StringDecoder.decryptString(byteArrayOf(),
                    164
                ) + javaClass.simpleName)
                null
            }
        }
    }
}

fun showToastRes(context: Context, @StringRes messageResId: Int) {
    val activity = context.findActivity()
    // A Service context, for example, yields null here, so the toast uses the application context.
    Toast.makeText(activity ?: context.applicationContext, messageResId, Toast.LENGTH_SHORT)
        .show()
}

fun showToast(context: Context, message: CharSequence) {
    val activity = context.findActivity()
    Toast.makeText(activity ?: context.applicationContext, message, Toast.LENGTH_SHORT).show()
}

fun showFragmentToastRes(fragment: Fragment, @StringRes messageResId: Int) {
    val activity = fragment.activity ?: return
    // Passing the activity as fallback starts the search at the fragment's activity rather than at
    // the receiver.
    val act = activity.findActivity(activity)
    Toast.makeText(act ?: activity.applicationContext, messageResId, Toast.LENGTH_SHORT).show()
}

fun showFragmentToast(fragment: Fragment, message: CharSequence) {
    val activity = fragment.activity ?: return
    val act = activity.findActivity(activity)
    Toast.makeText(act ?: activity.applicationContext, message, Toast.LENGTH_SHORT).show()
}
