/*
 * Opens a routed page on click, using the clicked view's context and a route string decoded at
 * click time.
 */
package app.databinding.generated.mapper

import android.view.View
import app.module.base.router.PageRouter
import com.strings.codec.runtime.StringDecoder

class HostClickListener(
    val host: HostFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        PageRouter.open(view.context, StringDecoder.decode(byteArrayOf(), 164))
    }
}
