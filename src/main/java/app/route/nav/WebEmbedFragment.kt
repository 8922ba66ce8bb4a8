/*
 * Hosts an embedded web screen reached by its route path. It reads title, URL and source from its
 * arguments and shows the title in a toolbar whose navigation button finishes the host activity.
 * On first creation it asks the router for a child fragment carrying the URL and source and adds
 * it to the container. Views looked up by id are cached until the view is destroyed.
 */
package app.route.nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.crypto.Base64Decryptor
import app.startup.base.AgreementItem
import app.startup.base.BaseViewFragment
import app.startup.base.CoreActivity
import app.open.core.databinding.WebDialogBinding as AppConfig
import com.strings.codec.runtime.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter

@Route(path = "/pipe/sense/web/embed")
class WebEmbedFragment : AgreementItem<AppConfig>() {

    private val viewCache = mutableMapOf<Int, View>()

    private fun onNavigateUp(view: WebEmbedFragment, callback: View) {
        val activity = view.activity
        (activity as? CoreActivity)?.finishActivity()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AppConfig {
        val appConfig = AppConfig.inflate(inflater, container, false)
        return appConfig
    }

    @JvmField
    var title = "";
    @JvmField
    var url = "";

    @JvmField
    var source = "";

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If arguments is null, the chain yields null and toString() turns it into the text
        // "null"; a missing key gives the empty default.
        title = arguments?.getString(Base64Decryptor.decodeString(byteArrayOf(), 87), "").toString()
        url = arguments?.getString(Base64Decryptor.decodeString(byteArrayOf(), 104), "").toString()
        source = arguments?.getString(Base64Decryptor.decodeString(byteArrayOf(), 125), "").toString()

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { view -> WebEmbedFragment@ onNavigateUp(this, view) }
        // On restore, the child fragment manager brings back the earlier child, so adding it again
        // would stack a second one.
        if (savedInstanceState != null) return

        // A null navigation result throws NullPointerException; a result that is not a
        // BaseViewFragment fails the cast below.
        val providerEmbed = ArouterRouter.getInstance().build(Base64Decryptor.decodeString(byteArrayOf(), 35))
            .withString(Base64Decryptor.decodeString(byteArrayOf(), 4), url)
            .withString(StringDecoder.decryptString(byteArrayOf(), 72), source)
            .navigation() ?: throw NullPointerException(Base64Decryptor.decodeString(byteArrayOf(), 87))

        val fragment = providerEmbed as BaseViewFragment
        val fragmentManager = childFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        beginTransaction.add(binding.container.id, fragment, StringDecoder.decryptString(byteArrayOf(), 60))
        beginTransaction.commit()

    }

    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // A missing view makes the whole method return null without caching anything.
            view?.findViewById(id) ?: return@findCachedView null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
