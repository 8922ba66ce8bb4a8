/*
 * Shows a dialog that hosts a routed web page as a child fragment. Once the activity is created,
 * it reads title, url and subtitle from the fragment arguments and puts the title on the toolbar.
 * It then asks Router for a fragment built from those three values and adds it into the binding's
 * container. Every dismissal reports result 1 through setResult.
 */
package app.dialog.web

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.crypto.Base64Decryptor
import app.open.core.databinding.WebDialogBinding
import app.dialog.rx.CachedViewFragment
import app.feedback.SystemBarStyler
import app.route.nav.Router
import com.strings.codec.runtime.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.cxt.swwfksl.R
import kotlin.jvm.JvmStatic

@Route(path = "/open/dialog/web")
open class WebDialogFragment: CachedViewFragment() {

    /**
     * Assigned in createBinding; onActivityCreated reads toolbar and container from it, so it
     * relies on createBinding having run first or the lateinit access throws.
     */
    private lateinit var binding: WebDialogBinding
    @JvmField
    var title: String = ""
    @JvmField
    var url: String = ""
    @JvmField
    var subtitle: String = ""

    override fun getAvailableWidth(): Int = -1
    override fun getTheme(): Int = R.style.s9r
 override fun getGravity(): Int = 49

    override fun getLayoutHeight(): Int = -1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WebDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { SystemBarStyler.applyTransparentBars(it) }

        // Read once per activity creation, so values set on the fields before this point are
        // replaced.
        val args = arguments
        title = args?.getString(Base64Decryptor.decodeString(byteArrayOf(), 202), "").toString()
        url = args?.getString(StringDecoder.decryptString(byteArrayOf(), 15), "").toString()
        subtitle = args?.getString(Base64Decryptor.decodeString(byteArrayOf(), 202), "").toString()

        binding.toolbar.title = title
        // The toolbar's navigation button closes the dialog through dismiss, which ends in
        // onDismiss below.
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // The subtitle travels to the web fragment as the route's extra value, alongside url and
        // title.
        val webFragment = Router.getFragment(requireContext(), Router.RouteParams(url, title, extra = subtitle))

        // Uses the child manager so the web fragment lives inside this dialog; commit schedules
        // the add rather than running it at once.
        childFragmentManager.apply {
            beginTransaction().apply {
                add(binding.container.id, webFragment, StringDecoder.decryptString(byteArrayOf(), 97))
                commit()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super on every dismissal, whether from the toolbar button or any other path.
        setResult(1)
    }

    companion object {
        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 0x41)

        @JvmStatic
        fun newInstance(): WebDialogFragment = WebDialogFragment()
    }
}
