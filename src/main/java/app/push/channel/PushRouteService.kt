/*
 * Provides a tab as a TypedModel service whose content, title and icons are resolved each time
 * they are asked for. createFragment builds a fragment for the key from getRouteKey and falls back
 * to a blank Fragment, so the tab always has content. The get*Id and Text helpers only forward to
 * the overridden provider methods.
 */
package app.push.channel

import android.app.Application
import androidx.fragment.app.Fragment
import binding.model.TypedModel
import app.route.Router as AppContext
import app.crypto.Base64Decryptor
import app.crypto.resources.ResourceStringDecoder
import app.fragment.AppHolder
import app.fragment.FragmentHelper
import app.ui.mapper.tab.BaseTabProvider
import com.cxt.swwfksl.R
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.strings.codec.runtime.StringDecoder

/**
 * Because function lists TypedModel, lookups by that interface can return this class.
 */
@Service(
    function = [TypedModel::class]
)
@IAARouter
class PushRouteService : BaseTabProvider(0), TypedModel {

    companion object {
        @JvmField
        val serviceKey = StringDecoder.decryptString(byteArrayOf(), 21)
    }

    fun getRouteKey(): String {
        return Base64Decryptor.decodeString(byteArrayOf(), 198)
    }

    /**
     * Uses the application context from the router, not a hosting activity.
     */
    override fun createFragment(): Fragment {
        val context: Application = AppContext.getContext()
        return FragmentHelper.createFragment(context, getRouteKey()) ?: Fragment()
    }

    /**
     * getTypeId returns this same fixed value.
     */
    override fun getType(): Int {
        return 40005
    }

    override fun getTitle(): String {
        // The title is computed on every call from the application's resources; it is not cached.
        val resources = AppHolder.application.resources
        return ResourceStringDecoder.getString(byteArrayOf(), 171, resources, R.string.zc4)
    }

    override fun getIconRes(): Int {
        return R.drawable.tfw
    }

    override fun getSelectedIconRes(): Int {
        return R.drawable.fbp
    }

    fun getTypeId(): Int {
        return getType()
    }

    fun getIconResId(): Int {
        return getIconRes()
    }

    fun getTitleText(): String {
        return getTitle()
    }

    fun getSelectedIconResId(): Int {
        return getSelectedIconRes()
    }

    fun getChannelName(): String {
        return StringDecoder.decryptString(byteArrayOf(), 56)
    }
}
