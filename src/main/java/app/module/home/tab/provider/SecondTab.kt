/*
 * Supplies one tab, registered as a TypedModel service. It gives the title, icons, priority and
 * type, plus a fragment built from a decoded route.
 */
package app.module.home.tab.provider

import androidx.fragment.app.Fragment
import binding.model.TypedModel
import app.fragment.AppHolder
import app.fragment.FragmentHelper
import app.route.Router
import app.crypto.Base64Decryptor
import app.text.res.core.impl.ResourceText
import app.ui.mapper.tab.BaseTabProvider
import com.cxt.swwfksl.R
import com.didi.drouter.annotation.Service
import com.strings.codec.runtime.StringDecoder
import com.mckj.annotations.IAARouter

@Service(function = [TypedModel::class])
@IAARouter
class SecondTab : BaseTabProvider(0), TypedModel {

    override fun getTitle(): String {
        val resources = AppHolder.application.resources
        // The title is read through ResourceText from the application's resources, with
        // R.string.oi6 as the resource.
        return ResourceText.getString(byteArrayOf(), 171, resources, R.string.oi6)
    }
    
    override fun getPriority(): Int = 0
    
    override fun getType(): Int = 30002

    /**
     * The tab id reuses the type, so changing the type changes both.
     */
    override fun getTabId(): Int = getType()
    
    override fun getIconRes(): Int = R.drawable.yjb
    
    override fun getSelectedIconRes(): Int = R.drawable.ngf
    
    override fun createFragment(): Fragment {
        val application = Router.getContext()
        // If the helper returns null, a blank Fragment is returned, so callers always get a page.
        return FragmentHelper.createFragment(application, Base64Decryptor.decodeString(byteArrayOf(), 117)) ?: Fragment()
    }

    companion object {
        // Runs the string decoder once when the class is loaded.
        init {
            // The decoded value is not kept.
            StringDecoder.decode(byteArrayOf(), 3)
        }
    }
}
