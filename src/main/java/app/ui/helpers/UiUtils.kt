package app.ui.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.crypto.Base64Decryptor
import app.fragment.FragmentHelper
import app.fragment.LogHelper
import app.route.Router
import com.strings.codec.runtime.StringDecoder
import kotlin.jvm.internal.Ref

/**
 * Small page helpers: toasts, click actions, and pages opened through the router.
 */
object UiUtils {

    @JvmStatic
    fun showToast(message: String) {
        Toast.makeText(FragmentHelper.application, message, Toast.LENGTH_SHORT).show()
    }

    // Resolves the route and returns the fragment handed to the callback, or null if routing fails.
    @JvmStatic
    fun createFragment(context: Context, route: String): Fragment? {
        return try {
            val fragment = Ref.ObjectRef<Fragment>()
            Router.buildRequest(route).start(context, ResultCallback(fragment))
            fragment.element
        } catch (e: Exception) {
            LogHelper.logError(Base64Decryptor.decrypt(byteArrayOf(), 91), StringDecoder.decode(byteArrayOf(), 18) + e.message)
            null
        }
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) {
        view.setOnClickListener(ClickAction(action, view))
    }

    // Opens a fixed route with the given value passed as a string extra.
    @JvmStatic
    fun savePreference(context: Context, value: String) {
        val request = Router.buildRequest(Base64Decryptor.decrypt(byteArrayOf(), 1))
        val key = StringDecoder.decode(byteArrayOf(), 61)
        request.extras.putString(key, value)
        request.start(context, ErrorCallback)
    }

    @JvmStatic
    fun startActivity(context: Context, route: String) {
        Router.buildRequest(route).start(context, LogCallback)
    }
}

/** Same as [UiUtils.setClickAction], for callers that call it on the view. */
fun View.setClickAction(action: (View) -> Unit) = UiUtils.setClickAction(this, action)
